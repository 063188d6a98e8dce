// Stand-in for Minecraft 1.16.5 (SRG names), to run the mod here: only what the mod and the stand-in use.
package net.minecraft.block;

import java.util.function.Supplier;

import net.minecraft.item.Item;
import net.minecraft.util.IItemProvider;

public class Block implements IItemProvider {
	private final Supplier<Item> item;

	public Block(Supplier<Item> item) {
		this.item = item;
	}

	@Override
	public Item func_199767_j() {
		return item.get();
	}
}
