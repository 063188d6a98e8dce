/*
 * Builds the "tabcoins" item group once initElements runs and keeps it in the static tab field,
 * which stays null until then. Its icon is a stack of DiamondCoinItem.block, and hasSearchBar
 * returns false.
 */
package net.mcreator.moyenandcoins.itemgroup;

import net.mcreator.moyenandcoins.MoyenandcoinsModElements;
import net.mcreator.moyenandcoins.item.DiamondCoinItem;
import net.minecraft.item.ItemGroup;
import net.minecraft.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@MoyenandcoinsModElements.ModElement.Tag
public class CoinsItemGroup extends MoyenandcoinsModElements.ModElement {

	public static ItemGroup tab;

	public CoinsItemGroup(MoyenandcoinsModElements instance) {
		super(instance, 8);
	}

	@Override
	public void initElements() {
		tab = new ItemGroup("tabcoins") {
			@OnlyIn(Dist.CLIENT)
			@Override
			public ItemStack func_78016_d() {
				return new ItemStack(DiamondCoinItem.block);
			}

			@OnlyIn(Dist.CLIENT)
			public boolean hasSearchBar() {
				return false;
			}
		};
	}

}
