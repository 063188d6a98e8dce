// Stand-in for Minecraft 1.16.5 (SRG names), to run the mod here: only what the mod and the stand-in use.
package net.minecraft.entity;

import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

public abstract class LivingEntity extends Entity {
	protected LivingEntity(World world, String name) {
		super(world, name);
	}

	/**
	 * Always empty here; the game returns what the main hand holds.
	 */
	public ItemStack func_184614_ca() {
		return ItemStack.field_190927_a;
	}
}
