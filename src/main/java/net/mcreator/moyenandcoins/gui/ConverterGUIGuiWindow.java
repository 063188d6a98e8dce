/*
 * Client-only container screen for ConverterGUIGui.GuiContainerMod. It draws a 176 by 166 panel
 * texture centred in the window, an arrow image over it and three fixed text labels. The
 * constructor copies the world, position and entity from the container and sets the panel size
 * that func_230450_a_ centres on. func_231158_b_ calls func_197967_a with true and func_231164_f_
 * calls it with false, so the two act as a pair over the screen's life.
 */
package net.mcreator.moyenandcoins.gui;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.systems.RenderSystem;

import java.util.HashMap;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screen.inventory.ContainerScreen;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.World;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class ConverterGUIGuiWindow extends ContainerScreen<ConverterGUIGui.GuiContainerMod> {
	private World world;
	private int x, y, z;
	private PlayerEntity entity;
	/**
	 * Refers to the same map object as ConverterGUIGui.guistate, so entries are shared with that
	 * class.
	 */
	private static final HashMap<String, Object> guistate = ConverterGUIGui.guistate;

	public ConverterGUIGuiWindow(ConverterGUIGui.GuiContainerMod container, PlayerInventory inventory, ITextComponent text) {
		super(container, inventory, text);
		this.world = container.world;
		this.x = container.x;
		this.y = container.y;
		this.z = container.z;
		this.entity = container.entity;
		// These are the panel's width and height; func_230450_a_ centres on them and stretches the
		// whole texture to exactly this area.
		this.field_146999_f = 176;
		this.field_147000_g = 166;
	}

	private static final ResourceLocation texture = new ResourceLocation("moyenandcoins:textures/screens/converter_gui.png");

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
		// Centring offset: with field_230708_k_ at 400 and a width of 176, k = (400 - 176) / 2 =
		// 112; for an odd difference, integer division drops the half pixel.
		int k = (this.field_230708_k_ - this.field_146999_f) / 2;
		int l = (this.field_230709_l_ - this.field_147000_g) / 2;
		func_238463_a_(ms, k, l, 0, 0, this.field_146999_f, this.field_147000_g, this.field_146999_f, this.field_147000_g);
		Minecraft.func_71410_x().func_110434_K().func_110577_a(new ResourceLocation("moyenandcoins:textures/screens/arrow_right.png"));
		// The arrow is placed from field_147003_i and field_147009_r rather than from k and l, and
		// its whole texture is drawn at 64 by 16.
		func_238463_a_(ms, this.field_147003_i + 52, this.field_147009_r + 40, 0, 0, 64, 16, 64, 16);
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
		// Coordinates are relative to the panel, and all three labels use the same colour value.
		this.field_230712_o_.func_238421_b_(ms, "Convert Coins", 52, 12, -12829636);
		this.field_230712_o_.func_238421_b_(ms, "50", 15, 41, -12829636);
		this.field_230712_o_.func_238421_b_(ms, "1", 145, 42, -12829636);
	}

	@Override
	public void func_231164_f_() {
		super.func_231164_f_();
		Minecraft minecraft = Minecraft.func_71410_x();
		minecraft.field_195559_v.func_197967_a(false);
	}

	@Override
	public void func_231158_b_(Minecraft minecraft, int width, int height) {
		super.func_231158_b_(minecraft, width, height);
		minecraft.field_195559_v.func_197967_a(true);
	}
}
