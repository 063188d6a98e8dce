// Stand-in for Minecraft 1.16.5 (SRG names), to run the mod here: only what the mod and the stand-in use.
package net.minecraft.item;

import net.minecraftforge.registries.ForgeRegistries;

/** The few vanilla items the stand-in has: air, and an apple to sell. */
public class Items {
	public static final Item field_190931_a = register("air");
	public static final Item field_151034_e = register("apple");

	private static Item register(String name) {
		Item item = new Item(new Item.Properties()).setRegistryName("minecraft", name);
		ForgeRegistries.ITEMS.register(item);
		return item;
	}
}
