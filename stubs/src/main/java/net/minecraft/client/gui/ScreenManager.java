// Stand-in for Minecraft 1.16.5 (SRG names), to run the mod here: only what the mod and the stand-in use.
package net.minecraft.client.gui;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screen.Screen;
import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.inventory.container.Container;
import net.minecraft.inventory.container.ContainerType;
import net.minecraft.network.PacketBuffer;
import net.minecraft.util.text.ITextComponent;

/** The screen each container type opens on the client. */
public class ScreenManager {
	private static final Map<ContainerType<?>, IScreenFactory<?, ?>> FACTORIES = new HashMap<>();

	public static <M extends Container, U extends Screen> void func_216911_a(ContainerType<? extends M> type, IScreenFactory<M, U> factory) {
		if (FACTORIES.put(type, factory) != null)
			throw new IllegalStateException("Duplicate registration for " + type.getRegistryName());
	}

	/** The client side of opening a container: its copy is made, then its screen shown. */
	public static <T extends Container> void func_216909_a(ContainerType<T> type, Minecraft mc, int windowId, ITextComponent title, PacketBuffer extraData) {
		IScreenFactory<T, ?> factory = (IScreenFactory<T, ?>) FACTORIES.get(type);
		// Throws here; Minecraft only logs a warning and opens nothing.
		if (factory == null)
			throw new IllegalStateException("Failed to create screen for menu type: " + type.getRegistryName());
		T container = type.create(windowId, mc.field_71439_g.field_71071_by, extraData);
		mc.field_71439_g.field_71070_bA = container;
		mc.func_147108_a(factory.create(container, mc.field_71439_g.field_71071_by, title));
	}

	public interface IScreenFactory<T extends Container, U extends Screen> {
		U create(T container, PlayerInventory inventory, ITextComponent title);
	}
}
