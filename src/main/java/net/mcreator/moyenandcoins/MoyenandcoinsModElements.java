/*
 * Discovery, sorting and initialisation all happen in the constructor, so one instance holds the
 * finished set. A class is kept only if its direct superclass is ModElement and it has a public
 * constructor that takes this class; subclasses of subclasses are skipped. Message ids start at 0
 * and grow by one with each addNetworkMessage call, so client and server must register messages in
 * the same order for the ids to line up.
 */
package net.mcreator.moyenandcoins;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.item.Item;
import net.minecraft.network.PacketBuffer;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.network.NetworkEvent;
import net.minecraftforge.forgespi.language.ModFileScanData;

/**
 * Finds every class tagged @ModElement.Tag in the mod's scan data, builds each with this instance,
 * and runs their initElements in sort id order. Holds the items and network messages they add.
 */
public class MoyenandcoinsModElements {
	public final List<ModElement> elements = new ArrayList<>();
	public final List<Supplier<Item>> items = new ArrayList<>();
	private int messageID = 0;

	public MoyenandcoinsModElements() {
		try {
			ModFileScanData modFileInfo = ModList.get().getModFileById("moyenandcoins").getFile().getScanResult();
			Set<ModFileScanData.AnnotationData> annotations = modFileInfo.getAnnotations();
			for (ModFileScanData.AnnotationData annotationData : annotations) {
				if (annotationData.getAnnotationType().getClassName().equals(ModElement.Tag.class.getName())) {
					Class<?> clazz = Class.forName(annotationData.getClassType().getClassName());
					if (clazz.getSuperclass() == MoyenandcoinsModElements.ModElement.class)
						elements.add((MoyenandcoinsModElements.ModElement) clazz.getConstructor(this.getClass()).newInstance(this));
				}
			}
		} catch (Exception e) {
			// Any class that fails to load or build lands here and ends the scan, because one try
			// spans the whole loop; elements found before it are kept and are still sorted and
			// initialised.
			e.printStackTrace();
		}
		// The sort is ascending by sortid and stable for equal ids, so initElements and item
		// registration follow that order: iron at 3 comes before gold at 4 and diamond at 5.
		Collections.sort(elements);
		elements.forEach(MoyenandcoinsModElements.ModElement::initElements);
		// This is built last, so its sync message takes the id after any message an element added
		// in its constructor.
		MinecraftForge.EVENT_BUS.register(new MoyenandcoinsModVariables(this));
	}

	public <T> void addNetworkMessage(Class<T> messageType, BiConsumer<T, PacketBuffer> encoder, Function<PacketBuffer, T> decoder,
			BiConsumer<T, Supplier<NetworkEvent.Context>> messageConsumer) {
		MoyenandcoinsMod.PACKET_HANDLER.registerMessage(messageID, messageType, encoder, decoder, messageConsumer);
		messageID++;
	}

	public List<ModElement> getElements() {
		return elements;
	}

	public List<Supplier<Item>> getItems() {
		return items;
	}

	public static class ModElement implements Comparable<ModElement> {
		@Retention(RetentionPolicy.RUNTIME)
		public @interface Tag {
		}

		protected final MoyenandcoinsModElements elements;
		protected final int sortid;

		public ModElement(MoyenandcoinsModElements elements, int sortid) {
			this.elements = elements;
			this.sortid = sortid;
		}

		public void initElements() {
		}

		public void clientLoad(FMLClientSetupEvent event) {
		}

		@Override
		public int compareTo(ModElement other) {
			// Example: 3 minus 9 is -6, so sort id 3 comes before sort id 9.
			return this.sortid - other.sortid;
		}
	}
}
