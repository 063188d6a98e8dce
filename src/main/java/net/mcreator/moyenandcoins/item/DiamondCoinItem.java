/*
 * Registers the diamond coin item: initElements adds a supplier that builds the item, and the
 * static holder field is filled with the registered item.
 */
package net.mcreator.moyenandcoins.item;

import net.mcreator.moyenandcoins.MoyenandcoinsModElements;
import net.mcreator.moyenandcoins.itemgroup.CoinsItemGroup;
import net.minecraft.item.Item;
import net.minecraftforge.registries.ObjectHolder;

/**
 * The diamond coin item, also the icon of the coins tab. It has no right-click action.
 */
@MoyenandcoinsModElements.ModElement.Tag
public class DiamondCoinItem extends MoyenandcoinsModElements.ModElement {
	/**
	 * The field is null until Forge injects the registered item; nextTier in the converter reads
	 * it.
	 */
	@ObjectHolder("moyenandcoins:diamond_coin")
	public static final Item block = null;

	public DiamondCoinItem(MoyenandcoinsModElements instance) {
		// Sort id 5 runs this element after gold and before netherite.
		super(instance, 5);
	}

	@Override
	public void initElements() {
		elements.items.add(() -> new ItemCustom());
	}

	public static class ItemCustom extends Item {
		public ItemCustom() {
			super(new Item.Properties().func_200916_a(CoinsItemGroup.tab).func_200917_a(64));
			setRegistryName("diamond_coin");
		}
	}
}
