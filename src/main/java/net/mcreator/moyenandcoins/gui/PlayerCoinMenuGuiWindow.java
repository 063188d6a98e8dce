/*
 * Client-only screen for PlayerCoinMenuGui.GuiContainerMod that shows a player's coin balance and
 * six coin counts, with three buttons beside each count. func_230450_a_ layers two 232 by 175
 * background textures and six coin icons. func_230451_b_ then prints values read from the entity's
 * player-variables capability next to those icons. func_231158_b_ adds eighteen buttons. Each
 * click sends a PlayerCoinMenuGui.ButtonPressedMessage with its id and the stored x, y, z to the
 * server, and it also runs PlayerCoinMenuGui.handleButtonAction locally with the same arguments.
 */
package net.mcreator.moyenandcoins.gui;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.systems.RenderSystem;

import java.util.HashMap;

import net.mcreator.moyenandcoins.MoyenandcoinsMod;
import net.mcreator.moyenandcoins.MoyenandcoinsModVariables;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screen.inventory.ContainerScreen;
import net.minecraft.client.gui.widget.button.Button;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.world.World;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class PlayerCoinMenuGuiWindow extends ContainerScreen<PlayerCoinMenuGui.GuiContainerMod> {
	private World world;
	private int x, y, z;
	private PlayerEntity entity;
	/**
	 * Refers to the same map object as PlayerCoinMenuGui.guistate, so entries are shared with that
	 * class.
	 */
	private static final HashMap<String, Object> guistate = PlayerCoinMenuGui.guistate;

	public PlayerCoinMenuGuiWindow(PlayerCoinMenuGui.GuiContainerMod container, PlayerInventory inventory, ITextComponent text) {
		super(container, inventory, text);
		// These are copied once from the container. entity is the source of every count shown, and
		// x, y, z are passed unchanged in each button message and local action.
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		// Panel width and height, used for centring in func_230450_a_ and as the drawn size of the
		// first background.
		this.field_146999_f = 232;
		this.field_147000_g = 175;
	}

	private static final ResourceLocation texture = new ResourceLocation("moyenandcoins:textures/screens/player_coin_menu.png");

	@Override
	public void func_230430_a_(MatrixStack ms, int mouseX, int mouseY, float partialTicks) {
		this.func_230446_a_(ms);
		super.func_230430_a_(ms, mouseX, mouseY, partialTicks);
		this.func_230459_a_(ms, mouseX, mouseY);
	}

	@Override
	protected void func_230450_a_(MatrixStack ms, float partialTicks, int gx, int gy) {
		RenderSystem.color4f(1, 1, 1, 1);
		RenderSystem.enableBlend();
		RenderSystem.defaultBlendFunc();
		Minecraft.func_71410_x().func_110434_K().func_110577_a(texture);
		// Centring offset: with field_230708_k_ at 480 and a width of 232, k = (480 - 232) / 2 =
		// 124.
		int k = (this.field_230708_k_ - this.field_146999_f) / 2;
		int l = (this.field_230709_l_ - this.field_147000_g) / 2;
		func_238463_a_(ms, k, l, 0, 0, this.field_146999_f, this.field_147000_g, this.field_146999_f, this.field_147000_g);
		Minecraft.func_71410_x().func_110434_K().func_110577_a(new ResourceLocation("moyenandcoins:textures/screens/player_coin_menu_bg.png"));
		// The second background is drawn after the first, so it lands over it, at the same size
		// but offset one pixel left of field_147003_i.
		func_238463_a_(ms, this.field_147003_i - 1, this.field_147009_r + 0, 0, 0, 232, 175, 232, 175);
		Minecraft.func_71410_x().func_110434_K().func_110577_a(new ResourceLocation("moyenandcoins:textures/screens/wood_coin3.png"));
		// Icons are 16 by 16 in one column at x offset 152. From top to bottom they are wood,
		// stone, iron, gold, diamond and netherite, 24 pixels apart except the last gap, which is
		// 22.
		func_238463_a_(ms, this.field_147003_i + 152, this.field_147009_r + 35, 0, 0, 16, 16, 16, 16);
		Minecraft.func_71410_x().func_110434_K().func_110577_a(new ResourceLocation("moyenandcoins:textures/screens/stone_coin.png"));
		func_238463_a_(ms, this.field_147003_i + 152, this.field_147009_r + 59, 0, 0, 16, 16, 16, 16);
		Minecraft.func_71410_x().func_110434_K().func_110577_a(new ResourceLocation("moyenandcoins:textures/screens/iron_coin.png"));
		func_238463_a_(ms, this.field_147003_i + 152, this.field_147009_r + 83, 0, 0, 16, 16, 16, 16);
		Minecraft.func_71410_x().func_110434_K().func_110577_a(new ResourceLocation("moyenandcoins:textures/screens/gold_coin.png"));
		func_238463_a_(ms, this.field_147003_i + 152, this.field_147009_r + 107, 0, 0, 16, 16, 16, 16);
		Minecraft.func_71410_x().func_110434_K().func_110577_a(new ResourceLocation("moyenandcoins:textures/screens/diamond_coin.png"));
		func_238463_a_(ms, this.field_147003_i + 152, this.field_147009_r + 131, 0, 0, 16, 16, 16, 16);
		Minecraft.func_71410_x().func_110434_K().func_110577_a(new ResourceLocation("moyenandcoins:textures/screens/netherite_coin.png"));
		func_238463_a_(ms, this.field_147003_i + 152, this.field_147009_r + 153, 0, 0, 16, 16, 16, 16);
		RenderSystem.disableBlend();
	}

	@Override
	public boolean func_231046_a_(int key, int b, int c) {
		// Key code 256 is consumed here and returns true, so the superclass never receives it;
		// every other key falls through.
		if (key == 256) {
			this.field_230706_i_.field_71439_g.func_71053_j();
			return true;
		}
		return super.func_231046_a_(key, b, c);
	}

	@Override
	public void func_231023_e_() {
		super.func_231023_e_();
	}

	@Override
	protected void func_230451_b_(MatrixStack ms, int mouseX, int mouseY) {
		// Each value does its own capability lookup. If the capability is absent, orElse falls
		// back to a new PlayerVariables, so its default values are shown instead of failing. The
		// argument is built on every call, even when the capability is present. The (int) cast
		// makes the number print as a whole number.
		this.field_230712_o_.func_238421_b_(ms, "You have : " + ((int) entity.getCapability(MoyenandcoinsModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MoyenandcoinsModVariables.PlayerVariables()).Coins) + " $", 12, 13, -12829636);
		// Counts are drawn at x 169, just right of the icons, each 5 pixels below its icon's top.
		// Each coin type has its own colour value.
		this.field_230712_o_.func_238421_b_(ms, "" + ((int) entity.getCapability(MoyenandcoinsModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MoyenandcoinsModVariables.PlayerVariables()).coin_wood + ""), 169, 40, -9155268);
		this.field_230712_o_.func_238421_b_(ms, "" + ((int) entity.getCapability(MoyenandcoinsModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MoyenandcoinsModVariables.PlayerVariables()).coin_stone + ""), 169, 64, -13816531);
		this.field_230712_o_.func_238421_b_(ms, "" + ((int) entity.getCapability(MoyenandcoinsModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MoyenandcoinsModVariables.PlayerVariables()).coin_iron + ""), 169, 88, -9605779);
		// Diamond is printed before gold here, but the y values 136 and 112 still put each count
		// beside its matching icon.
		this.field_230712_o_.func_238421_b_(ms, "" + ((int) entity.getCapability(MoyenandcoinsModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MoyenandcoinsModVariables.PlayerVariables()).coin_diamond + ""), 169, 136, -16724788);
		this.field_230712_o_.func_238421_b_(ms, "" + ((int) entity.getCapability(MoyenandcoinsModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MoyenandcoinsModVariables.PlayerVariables()).coin_gold + ""), 169, 112, -6711040);
		this.field_230712_o_.func_238421_b_(ms, "" + ((int) entity.getCapability(MoyenandcoinsModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MoyenandcoinsModVariables.PlayerVariables()).coin_netherite + ""), 169, 158, -13431016);
	}

	@Override
	public void func_231164_f_() {
		super.func_231164_f_();
		Minecraft minecraft = Minecraft.func_71410_x();
		// This undoes the func_197967_a(true) call made in func_231158_b_.
		minecraft.field_195559_v.func_197967_a(false);
	}

	@Override
	public void func_231158_b_(Minecraft minecraft, int width, int height) {
		super.func_231158_b_(minecraft, width, height);
		// The buttons are added after the superclass call. Their offsets from field_147003_i and
		// field_147009_r share the icon origin, so each button row lines up with a coin row.
		minecraft.field_195559_v.func_197967_a(true);
		// Button ids follow column * 6 + row. The Take 1 column at x offset 3 holds ids 0 to 5,
		// Take 25 at offset 42 holds 6 to 11, and Take All at offset 87 holds 12 to 17. Rows run
		// in icon order from wood to netherite. For example, id 8 is column 1, row 2: the Take 25
		// button beside the iron coin at y offset 81.
		this.func_230480_a_(new Button(this.field_147003_i + 3, this.field_147009_r + 33, 35, 20, new StringTextComponent("Take 1"), e -> {
			// The message goes to the server and the same action then runs on this side with the
			// same id and position, so both sides process the click.
			MoyenandcoinsMod.PACKET_HANDLER.sendToServer(new PlayerCoinMenuGui.ButtonPressedMessage(0, x, y, z));
			PlayerCoinMenuGui.handleButtonAction(entity, 0, x, y, z);
		}));
		this.func_230480_a_(new Button(this.field_147003_i + 3, this.field_147009_r + 57, 35, 20, new StringTextComponent("Take 1"), e -> {
			MoyenandcoinsMod.PACKET_HANDLER.sendToServer(new PlayerCoinMenuGui.ButtonPressedMessage(1, x, y, z));
			PlayerCoinMenuGui.handleButtonAction(entity, 1, x, y, z);
		}));
		this.func_230480_a_(new Button(this.field_147003_i + 3, this.field_147009_r + 81, 35, 20, new StringTextComponent("Take 1"), e -> {
			MoyenandcoinsMod.PACKET_HANDLER.sendToServer(new PlayerCoinMenuGui.ButtonPressedMessage(2, x, y, z));
			PlayerCoinMenuGui.handleButtonAction(entity, 2, x, y, z);
		}));
		this.func_230480_a_(new Button(this.field_147003_i + 3, this.field_147009_r + 105, 35, 20, new StringTextComponent("Take 1"), e -> {
			MoyenandcoinsMod.PACKET_HANDLER.sendToServer(new PlayerCoinMenuGui.ButtonPressedMessage(3, x, y, z));
			PlayerCoinMenuGui.handleButtonAction(entity, 3, x, y, z);
		}));
		this.func_230480_a_(new Button(this.field_147003_i + 3, this.field_147009_r + 129, 35, 20, new StringTextComponent("Take 1"), e -> {
			MoyenandcoinsMod.PACKET_HANDLER.sendToServer(new PlayerCoinMenuGui.ButtonPressedMessage(4, x, y, z));
			PlayerCoinMenuGui.handleButtonAction(entity, 4, x, y, z);
		}));
		// The last row sits 23 pixels below the one before rather than 24, following the shorter
		// gap above the netherite icon.
		this.func_230480_a_(new Button(this.field_147003_i + 3, this.field_147009_r + 152, 35, 20, new StringTextComponent("Take 1"), e -> {
			MoyenandcoinsMod.PACKET_HANDLER.sendToServer(new PlayerCoinMenuGui.ButtonPressedMessage(5, x, y, z));
			PlayerCoinMenuGui.handleButtonAction(entity, 5, x, y, z);
		}));
		// The Take 25 column starts here: ids 6 to 11, each 40 pixels wide.
		this.func_230480_a_(new Button(this.field_147003_i + 42, this.field_147009_r + 33, 40, 20, new StringTextComponent("Take 25"), e -> {
			MoyenandcoinsMod.PACKET_HANDLER.sendToServer(new PlayerCoinMenuGui.ButtonPressedMessage(6, x, y, z));
			PlayerCoinMenuGui.handleButtonAction(entity, 6, x, y, z);
		}));
		this.func_230480_a_(new Button(this.field_147003_i + 42, this.field_147009_r + 57, 40, 20, new StringTextComponent("Take 25"), e -> {
			MoyenandcoinsMod.PACKET_HANDLER.sendToServer(new PlayerCoinMenuGui.ButtonPressedMessage(7, x, y, z));
			PlayerCoinMenuGui.handleButtonAction(entity, 7, x, y, z);
		}));
		this.func_230480_a_(new Button(this.field_147003_i + 42, this.field_147009_r + 81, 40, 20, new StringTextComponent("Take 25"), e -> {
			MoyenandcoinsMod.PACKET_HANDLER.sendToServer(new PlayerCoinMenuGui.ButtonPressedMessage(8, x, y, z));
			PlayerCoinMenuGui.handleButtonAction(entity, 8, x, y, z);
		}));
		this.func_230480_a_(new Button(this.field_147003_i + 42, this.field_147009_r + 105, 40, 20, new StringTextComponent("Take 25"), e -> {
			MoyenandcoinsMod.PACKET_HANDLER.sendToServer(new PlayerCoinMenuGui.ButtonPressedMessage(9, x, y, z));
			PlayerCoinMenuGui.handleButtonAction(entity, 9, x, y, z);
		}));
		this.func_230480_a_(new Button(this.field_147003_i + 42, this.field_147009_r + 129, 40, 20, new StringTextComponent("Take 25"), e -> {
			MoyenandcoinsMod.PACKET_HANDLER.sendToServer(new PlayerCoinMenuGui.ButtonPressedMessage(10, x, y, z));
			PlayerCoinMenuGui.handleButtonAction(entity, 10, x, y, z);
		}));
		this.func_230480_a_(new Button(this.field_147003_i + 42, this.field_147009_r + 152, 40, 20, new StringTextComponent("Take 25"), e -> {
			MoyenandcoinsMod.PACKET_HANDLER.sendToServer(new PlayerCoinMenuGui.ButtonPressedMessage(11, x, y, z));
			PlayerCoinMenuGui.handleButtonAction(entity, 11, x, y, z);
		}));
		// The Take All column starts here: ids 12 to 17, each 56 pixels wide, reaching x offset
		// 143, just short of the icons at 152.
		this.func_230480_a_(new Button(this.field_147003_i + 87, this.field_147009_r + 33, 56, 20, new StringTextComponent("Take All"), e -> {
			MoyenandcoinsMod.PACKET_HANDLER.sendToServer(new PlayerCoinMenuGui.ButtonPressedMessage(12, x, y, z));
			PlayerCoinMenuGui.handleButtonAction(entity, 12, x, y, z);
		}));
		this.func_230480_a_(new Button(this.field_147003_i + 87, this.field_147009_r + 57, 56, 20, new StringTextComponent("Take All"), e -> {
			MoyenandcoinsMod.PACKET_HANDLER.sendToServer(new PlayerCoinMenuGui.ButtonPressedMessage(13, x, y, z));
			PlayerCoinMenuGui.handleButtonAction(entity, 13, x, y, z);
		}));
		this.func_230480_a_(new Button(this.field_147003_i + 87, this.field_147009_r + 81, 56, 20, new StringTextComponent("Take All"), e -> {
			MoyenandcoinsMod.PACKET_HANDLER.sendToServer(new PlayerCoinMenuGui.ButtonPressedMessage(14, x, y, z));
			PlayerCoinMenuGui.handleButtonAction(entity, 14, x, y, z);
		}));
		this.func_230480_a_(new Button(this.field_147003_i + 87, this.field_147009_r + 105, 56, 20, new StringTextComponent("Take All"), e -> {
			MoyenandcoinsMod.PACKET_HANDLER.sendToServer(new PlayerCoinMenuGui.ButtonPressedMessage(15, x, y, z));
			PlayerCoinMenuGui.handleButtonAction(entity, 15, x, y, z);
		}));
		this.func_230480_a_(new Button(this.field_147003_i + 87, this.field_147009_r + 129, 56, 20, new StringTextComponent("Take All"), e -> {
			MoyenandcoinsMod.PACKET_HANDLER.sendToServer(new PlayerCoinMenuGui.ButtonPressedMessage(16, x, y, z));
			PlayerCoinMenuGui.handleButtonAction(entity, 16, x, y, z);
		}));
		// Id 17 is the last button: Take All on the netherite row.
		this.func_230480_a_(new Button(this.field_147003_i + 87, this.field_147009_r + 152, 56, 20, new StringTextComponent("Take All"), e -> {
			MoyenandcoinsMod.PACKET_HANDLER.sendToServer(new PlayerCoinMenuGui.ButtonPressedMessage(17, x, y, z));
			PlayerCoinMenuGui.handleButtonAction(entity, 17, x, y, z);
		}));
	}
}
