// Stand-in for Forge 36, to run the mod here: only what the mod and the stand-in use.
package net.minecraftforge.items;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.util.text.StringTextComponent;

public class ItemHandlerHelper {
	/** Puts the stack in the player's inventory; what does not fit falls at the player's feet. */
	public static void giveItemToPlayer(PlayerEntity player, ItemStack stack) {
		ItemStack rest = stack.func_77946_l();
		player.field_71071_by.func_70441_a(rest);
		// Unlike Forge, which drops the rest at the player's feet, this stub only prints it.
		if (!rest.func_190926_b() && player.field_70170_p.func_73046_m() != null)
			player.field_70170_p.func_73046_m().print("[" + player.func_195047_I_() + " dropped] " + rest);
	}
}
