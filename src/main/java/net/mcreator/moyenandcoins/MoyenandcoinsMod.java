/*
 * Creates the one network channel that all of the mod's messages share, then builds the element
 * set and subscribes this object to the mod event bus. What the elements collect while being built
 * is used later: the item suppliers at item registration, and each element again at client setup.
 */
package net.mcreator.moyenandcoins;

import java.util.function.Supplier;

import net.minecraft.item.Item;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.network.NetworkRegistry;
import net.minecraftforge.fml.network.simple.SimpleChannel;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

/**
 * The mod's entry point: it builds the elements and hooks them to the mod bus for item
 * registration and client setup. The elements add the network messages to PACKET_HANDLER.
 */
@Mod("moyenandcoins")
public class MoyenandcoinsMod {
	public static final Logger LOGGER = LogManager.getLogger(MoyenandcoinsMod.class);
	private static final String PROTOCOL_VERSION = "1";
	/**
	 * Both peers report version "1" and accept only that exact string, so a client and a server
	 * whose versions differ are refused.
	 */
	public static final SimpleChannel PACKET_HANDLER = NetworkRegistry.newSimpleChannel(new ResourceLocation("moyenandcoins", "moyenandcoins"), () -> PROTOCOL_VERSION,
			PROTOCOL_VERSION::equals, PROTOCOL_VERSION::equals);
	public MoyenandcoinsModElements elements;

	public MoyenandcoinsMod() {
		// Building the elements runs discovery and every initElements call, so the item list is
		// already full when registerItems is called.
		elements = new MoyenandcoinsModElements();
		FMLJavaModLoadingContext.get().getModEventBus().register(this);
	}

	@SubscribeEvent
	public void clientLoad(FMLClientSetupEvent event) {
		elements.getElements().forEach(element -> element.clientLoad(event));
	}

	@SubscribeEvent
	public void registerItems(RegistryEvent.Register<Item> event) {
		// Each supplier is called here, so every registry event gets newly built items.
		event.getRegistry().registerAll(elements.getItems().stream().map(Supplier::get).toArray(Item[]::new));
	}
}
