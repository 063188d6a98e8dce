/*
 * The container type is made in the constructor and kept in a static field, which the registry
 * handler names and each container passes to its superclass; client setup binds the type to its
 * window. Each container owns a two-slot handler and adds the player's 36 inventory slots after
 * it. It converts coins on the server tick and hands the handler's stacks back when closed. Sort
 * id 10 places it after the coin items.
 */
package net.mcreator.moyenandcoins.gui;

import java.util.HashMap;

import net.mcreator.moyenandcoins.MoyenandcoinsModElements;
import net.mcreator.moyenandcoins.item.DiamondCoinItem;
import net.mcreator.moyenandcoins.item.GoldCoinItem;
import net.mcreator.moyenandcoins.item.IronCoinItem;
import net.mcreator.moyenandcoins.item.NetheriteCoinItem;
import net.mcreator.moyenandcoins.item.StoneCoinItem;
import net.mcreator.moyenandcoins.item.WoodCoinItem;
import net.minecraft.client.gui.ScreenManager;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.inventory.container.Container;
import net.minecraft.inventory.container.ContainerType;
import net.minecraft.inventory.container.Slot;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.network.PacketBuffer;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.network.IContainerFactory;
import net.minecraftforge.items.ItemHandlerHelper;
import net.minecraftforge.items.ItemStackHandler;
import net.minecraftforge.items.SlotItemHandler;

/**
 * The converter's container: an input slot, an output slot and the player's inventory. 50 coins of
 * one tier in the input become one coin of the next tier in the output.
 */
@MoyenandcoinsModElements.ModElement.Tag
public class ConverterGUIGui extends MoyenandcoinsModElements.ModElement {
	public static HashMap<String, Object> guistate = new HashMap<>();
	private static ContainerType<GuiContainerMod> containerType = null;

	public ConverterGUIGui(MoyenandcoinsModElements instance) {
		super(instance, 10);
		// The type is made before the registry event fires, so containerType is already set when
		// registerContainer runs.
		containerType = new ContainerType<>(new GuiContainerModFactory());
		FMLJavaModLoadingContext.get().getModEventBus().register(new ContainerRegisterHandler());
	}

	private static class ContainerRegisterHandler {
		@SubscribeEvent
		public void registerContainer(RegistryEvent.Register<ContainerType<?>> event) {
			event.getRegistry().register(containerType.setRegistryName("converter_gui"));
		}
	}

	@Override
	public void clientLoad(FMLClientSetupEvent event) {
		ScreenManager.func_216911_a(containerType, ConverterGUIGuiWindow::new);
	}

	public static class GuiContainerModFactory implements IContainerFactory<GuiContainerMod> {
		@Override
		public GuiContainerMod create(int id, PlayerInventory inv, PacketBuffer extraData) {
			return new GuiContainerMod(id, inv, extraData);
		}
	}

	public static class GuiContainerMod extends Container {
		World world;
		PlayerEntity entity;
		int x, y, z;
		private final ItemStackHandler internal = new ItemStackHandler(2);

		public GuiContainerMod(int id, PlayerInventory inv, PacketBuffer extraData) {
			super(containerType, id);
			this.entity = inv.field_70458_d;
			this.world = inv.field_70458_d.field_70170_p;
			// Without extra data the position stays 0, 0, 0.
			if (extraData != null) {
				BlockPos pos = extraData.func_179259_c();
				this.x = pos.func_177958_n();
				this.y = pos.func_177956_o();
				this.z = pos.func_177952_p();
			}
			// Slot 0 is the input, left of the arrow; slot 1 the output, right of it.
			this.func_75146_a(new SlotItemHandler(internal, 0, 33, 40));
			// Returning false for every stack keeps players from placing items here; only the tick
			// conversion fills this slot.
			this.func_75146_a(new SlotItemHandler(internal, 1, 124, 40) {
				@Override
				public boolean func_75214_a(ItemStack stack) {
					return false;
				}
			});
			// The two handler slots must come first, because the tick method finds them at places
			// 0 and 1. The main rows use inventory indexes 9 to 35: row 2, column 8 gives 8 + 3 *
			// 9 = 35, drawn at 152, 120.
			for (int si = 0; si < 3; ++si)
				for (int sj = 0; sj < 9; ++sj)
					this.func_75146_a(new Slot(inv, sj + (si + 1) * 9, 8 + sj * 18, 84 + si * 18));
			// Hotbar indexes 0 to 8 sit in one row at y 142.
			for (int si = 0; si < 9; ++si)
				this.func_75146_a(new Slot(inv, si, 8 + si * 18, 142));
		}

		// Runs on the server every tick: while the input holds 50 coins of a tier below netherite
		// and the output has room, 50 leave the input and one coin of the next tier goes out.
		@Override
		public void func_75142_b() {
			super.func_75142_b();
			Slot input = this.field_75151_b.get(0);
			Slot output = this.field_75151_b.get(1);
			Item next = nextTier(input.func_75211_c().func_77973_b());
			// The loop repeats within one tick. With 120 wood coins and an empty output it passes
			// twice, leaving 20 wood coins and two stone coins. It stops when the input falls
			// below 50, or when the output is full or holds a different item.
			while (next != null && input.func_75211_c().func_190916_E() >= 50 && (!output.func_75216_d()
					|| output.func_75211_c().func_77973_b() == next && output.func_75211_c().func_190916_E() < output.func_75211_c().func_77976_d())) {
				ItemStack rest = input.func_75211_c();
				rest.func_190918_g(50);
				input.func_75215_d(rest.func_190926_b() ? ItemStack.field_190927_a : rest);
				// The output is rebuilt with one more coin than it held, so its count rises by one
				// on each pass.
				output.func_75215_d(new ItemStack(next, output.func_75211_c().func_190916_E() + 1));
			}
		}

		private static Item nextTier(Item coin) {
			Item[] tiers = {WoodCoinItem.block, StoneCoinItem.block, IronCoinItem.block, GoldCoinItem.block, DiamondCoinItem.block, NetheriteCoinItem.block};
			// The loop stops one entry short of the end, so netherite, the last entry, finds no
			// match; anything outside the first five entries also gives null, which ends the tick
			// loop.
			for (int i = 0; i < tiers.length - 1; i++)
				if (coin == tiers[i])
					return tiers[i + 1];
			return null;
		}

		// What is left in the input or output goes back to the player when the screen closes.
		@Override
		public void func_75134_a(PlayerEntity playerIn) {
			super.func_75134_a(playerIn);
			// Only the server side hands out the stacks, and each slot is emptied afterwards so
			// nothing is given twice.
			if (playerIn instanceof ServerPlayerEntity) {
				for (int j = 0; j < internal.getSlots(); ++j) {
					ItemHandlerHelper.giveItemToPlayer(playerIn, internal.getStackInSlot(j));
					internal.setStackInSlot(j, ItemStack.field_190927_a);
				}
			}
		}
	}
}
