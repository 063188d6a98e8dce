// Stand-in for Forge 36, to run the mod here: only what the mod and the stand-in use.
package net.minecraftforge.registries;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.util.ResourceLocation;

/** Entries by registry name, in the order they were registered; a name is taken once. */
public interface IForgeRegistry<V> {
	void register(V value);

	void registerAll(V... values);

	V getValue(ResourceLocation key);

	Collection<V> getValues();

	static <V extends ForgeRegistryEntry<?>> IForgeRegistry<V> create() {
		Map<ResourceLocation, V> entries = new LinkedHashMap<>();
		return new IForgeRegistry<V>() {
			@Override
			public void register(V value) {
				if (value.getRegistryName() == null)
					throw new IllegalArgumentException("Can't use a null-name for the registry, object " + value);
				if (entries.putIfAbsent(value.getRegistryName(), value) != null)
					throw new IllegalArgumentException("The name " + value.getRegistryName() + " has been registered twice");
			}

			@Override
			public void registerAll(V... values) {
				for (V value : values)
					register(value);
			}

			@Override
			public V getValue(ResourceLocation key) {
				// Unknown names give null here, while Forge's item registry gives air instead.
				return entries.get(key);
			}

			@Override
			public Collection<V> getValues() {
				return entries.values();
			}
		};
	}
}
