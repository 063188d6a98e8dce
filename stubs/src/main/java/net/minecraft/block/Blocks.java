// Stand-in for Minecraft 1.16.5 (SRG names), to run the mod here: only what the mod and the stand-in use.
package net.minecraft.block;

import net.minecraft.item.Items;

public class Blocks {
	public static final Block field_150350_a = new Block(() -> Items.field_190931_a);
}
