// Stand-in for Forge 36, to run the mod here: only what the mod and the stand-in use.
package net.minecraftforge.items;

import net.minecraft.item.ItemStack;

public interface IItemHandler {
	int getSlots();

	ItemStack getStackInSlot(int slot);
}
