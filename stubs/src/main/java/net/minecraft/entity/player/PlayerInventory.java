// Stand-in for Minecraft 1.16.5 (SRG names), to run the mod here: only what the mod and the stand-in use.
package net.minecraft.entity.player;

import java.util.Arrays;
import java.util.function.Predicate;

import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;

/** 36 slots, the hotbar first (0 to 8); the main hand holds the selected hotbar slot. */
public class PlayerInventory implements IInventory {
	public final PlayerEntity field_70458_d;
	public int field_70461_c;
	private final ItemStack[] stacks = new ItemStack[36];

	public PlayerInventory(PlayerEntity player) {
		this.field_70458_d = player;
		Arrays.fill(stacks, ItemStack.field_190927_a);
	}

	@Override
	public int func_70302_i_() {
		// 36 here; the game's inventory also counts the armour and offhand slots.
		return stacks.length;
	}

	@Override
	public ItemStack func_70301_a(int index) {
		return stacks[index];
	}

	@Override
	public void func_70299_a(int index, ItemStack stack) {
		stacks[index] = stack;
	}

	public ItemStack func_70448_g() {
		return func_70301_a(field_70461_c);
	}

	public boolean func_70431_c(ItemStack stack) {
		for (int i = 0; i < func_70302_i_(); i++)
			if (func_70301_a(i).func_77969_a(stack))
				return true;
		return false;
	}

	/**
	 * Takes up to count items that match from this inventory, then from the crafting grid, and
	 * returns how many were taken; a negative count takes them all.
	 */
	public int func_234564_a_(Predicate<ItemStack> predicate, int count, IInventory craftMatrix) {
		int taken = 0;
		for (IInventory inventory : new IInventory[]{this, craftMatrix}) {
			// A count of 0 gives 0 here; the game then counts the matches without taking them.
			for (int i = 0; i < inventory.func_70302_i_() && (count < 0 || taken < count); i++) {
				ItemStack stack = inventory.func_70301_a(i);
				if (stack.func_190926_b() || !predicate.test(stack))
					continue;
				int take = count < 0 ? stack.func_190916_E() : Math.min(count - taken, stack.func_190916_E());
				stack.func_190918_g(take);
				taken += take;
				if (stack.func_190926_b())
					inventory.func_70299_a(i, ItemStack.field_190927_a);
			}
		}
		return taken;
	}

	/** Adds the stack to stacks of the same item, then to empty slots; what does not fit stays in it. */
	public boolean func_70441_a(ItemStack stack) {
		for (int pass = 0; pass < 2 && !stack.func_190926_b(); pass++) {
			for (int i = 0; i < func_70302_i_() && !stack.func_190926_b(); i++) {
				ItemStack slot = func_70301_a(i);
				if (pass == 0 ? slot.func_77969_a(stack) : slot.func_190926_b()) {
					int moved = Math.min(stack.func_190916_E(), stack.func_77976_d() - slot.func_190916_E());
					if (moved <= 0)
						continue;
					if (slot.func_190926_b())
						func_70299_a(i, new ItemStack(stack.func_77973_b(), moved));
					else
						slot.func_190917_f(moved);
					stack.func_190918_g(moved);
				}
			}
		}
		return stack.func_190926_b();
	}
}
