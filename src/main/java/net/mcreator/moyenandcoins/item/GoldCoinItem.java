/*
 * Registers the gold coin item and, on right-click, runs GoldCoinRightClickedProcedure with the
 * player as its only input. initElements adds a supplier that builds a new item each time it is
 * called, and Forge fills the holder field after registration.
 */
package net.mcreator.moyenandcoins.item;

import java.util.HashMap;
import java.util.Map;

import net.mcreator.moyenandcoins.MoyenandcoinsModElements;
import net.mcreator.moyenandcoins.itemgroup.CoinsItemGroup;
import net.mcreator.moyenandcoins.procedures.GoldCoinRightClickedProcedure;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ActionResult;
import net.minecraft.util.Hand;
import net.minecraft.world.World;
import net.minecraftforge.registries.ObjectHolder;

/**
 * The gold coin item; right-clicking it deposits it into the purse (sneaking: every one held).
 */
@MoyenandcoinsModElements.ModElement.Tag
public class GoldCoinItem extends MoyenandcoinsModElements.ModElement {
	/**
	 * The field stays null until registration has injected the item, so nextTier can only match
	 * gold coins after that.
	 */
	@ObjectHolder("moyenandcoins:gold_coin")
	public static final Item block = null;

	public GoldCoinItem(MoyenandcoinsModElements instance) {
		// Sort id 4 places this element after iron and before diamond.
		super(instance, 4);
	}

	@Override
	public void initElements() {
		elements.items.add(() -> new ItemCustom());
	}

	public static class ItemCustom extends Item {
		public ItemCustom() {
			super(new Item.Properties().func_200916_a(CoinsItemGroup.tab).func_200917_a(64));
			setRegistryName("gold_coin");
		}

		@Override
		public ActionResult<ItemStack> func_77659_a(World world, PlayerEntity entity, Hand hand) {
			// The parent's result is taken first and returned unchanged, so the procedure never
			// alters the hand's outcome; the world and hand are not passed on.
			ActionResult<ItemStack> ar = super.func_77659_a(world, entity, hand);
			{
				Map<String, Object> $_dependencies = new HashMap<>();
				$_dependencies.put("entity", entity);
				GoldCoinRightClickedProcedure.executeProcedure($_dependencies);
			}
			return ar;
		}
	}
}
