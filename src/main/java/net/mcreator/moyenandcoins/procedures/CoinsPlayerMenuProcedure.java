/*
 * Recalculates the player's coin values through CoinsPlayerRecalculateProcedure, then opens the
 * PlayerCoinMenu container at the position from the x, y and z dependencies. The coordinates are
 * truncated into a BlockPos, which goes to both NetworkHooks.openGui and the container's buffer.
 * Only a ServerPlayerEntity gets the menu, but the recalculation runs for any entity.
 */
package net.mcreator.moyenandcoins.procedures;

import io.netty.buffer.Unpooled;

import java.util.HashMap;
import java.util.Map;

import net.mcreator.moyenandcoins.MoyenandcoinsMod;
import net.mcreator.moyenandcoins.gui.PlayerCoinMenuGui;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.inventory.container.Container;
import net.minecraft.inventory.container.INamedContainerProvider;
import net.minecraft.network.PacketBuffer;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;
import net.minecraftforge.fml.network.NetworkHooks;

/**
 * Opens the coin menu for the player, after its "You have" total is recalculated.
 */
public class CoinsPlayerMenuProcedure {
	public static void executeProcedure(Map<String, Object> dependencies) {
		if (dependencies.get("x") == null) {
			if (!dependencies.containsKey("x"))
				MoyenandcoinsMod.LOGGER.warn("Failed to load dependency x for procedure CoinsPlayerMenu!");
			return;
		}
		if (dependencies.get("y") == null) {
			if (!dependencies.containsKey("y"))
				MoyenandcoinsMod.LOGGER.warn("Failed to load dependency y for procedure CoinsPlayerMenu!");
			return;
		}
		if (dependencies.get("z") == null) {
			if (!dependencies.containsKey("z"))
				MoyenandcoinsMod.LOGGER.warn("Failed to load dependency z for procedure CoinsPlayerMenu!");
			return;
		}
		if (dependencies.get("entity") == null) {
			if (!dependencies.containsKey("entity"))
				MoyenandcoinsMod.LOGGER.warn("Failed to load dependency entity for procedure CoinsPlayerMenu!");
			return;
		}
		// The coordinates must be stored as Double objects; another boxed type fails this cast
		// with a ClassCastException.
		double x = (double) dependencies.get("x");
		double y = (double) dependencies.get("y");
		double z = (double) dependencies.get("z");
		Entity entity = (Entity) dependencies.get("entity");
		{
			Map<String, Object> $_dependencies = new HashMap<>();
			$_dependencies.put("entity", entity);
			// This runs before the menu is opened, so the values it updates are already in place
			// when the container is created.
			CoinsPlayerRecalculateProcedure.executeProcedure($_dependencies);
		}
		{
			Entity _ent = entity;
			if (_ent instanceof ServerPlayerEntity) {
				// Casting truncates toward zero, so y = 64.9 becomes 64.
				BlockPos _bpos = new BlockPos((int) x, (int) y, (int) z);
				NetworkHooks.openGui((ServerPlayerEntity) _ent, new INamedContainerProvider() {
					@Override
					public ITextComponent func_145748_c_() {
						return new StringTextComponent("PlayerCoinMenu");
					}

					@Override
					public Container createMenu(int id, PlayerInventory inventory, PlayerEntity player) {
						// The container gets its own fresh buffer holding only the position,
						// written when the menu is created.
						return new PlayerCoinMenuGui.GuiContainerMod(id, inventory, new PacketBuffer(Unpooled.buffer()).func_179255_a(_bpos));
					}
				}, _bpos);
			}
		}
	}
}
