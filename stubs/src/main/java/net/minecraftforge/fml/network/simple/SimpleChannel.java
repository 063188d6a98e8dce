// Stand-in for Forge 36, to run the mod here: only what the mod and the stand-in use.
package net.minecraftforge.fml.network.simple;

import io.netty.buffer.Unpooled;

import java.util.HashMap;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.network.PacketBuffer;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.network.NetworkEvent;
import net.minecraftforge.fml.network.PacketDistributor;

/**
 * Messages are written to bytes when sent (their index first), and read back and handled on the
 * other side once the current step is over.
 */
public class SimpleChannel {
	private final ResourceLocation name;
	private final Map<Class<?>, Integer> indexes = new HashMap<>();
	private final Map<Integer, Function<PacketBuffer, ?>> decoders = new HashMap<>();
	private final Map<Integer, BiConsumer<Object, Supplier<NetworkEvent.Context>>> handlers = new HashMap<>();
	private final Map<Integer, BiConsumer<Object, PacketBuffer>> encoders = new HashMap<>();

	public SimpleChannel(ResourceLocation name) {
		this.name = name;
	}

	public <M> void registerMessage(int index, Class<M> messageType, BiConsumer<M, PacketBuffer> encoder, Function<PacketBuffer, M> decoder,
			BiConsumer<M, Supplier<NetworkEvent.Context>> messageConsumer) {
		if (indexes.putIfAbsent(messageType, index) != null || decoders.containsKey(index))
			throw new IllegalArgumentException("Message " + messageType.getName() + " or index " + index + " registered twice on " + name);
		encoders.put(index, (BiConsumer<Object, PacketBuffer>) encoder);
		decoders.put(index, decoder);
		handlers.put(index, (BiConsumer<Object, Supplier<NetworkEvent.Context>>) messageConsumer);
	}

	private PacketBuffer encode(Object message) {
		Integer index = indexes.get(message.getClass());
		if (index == null)
			throw new IllegalArgumentException("Unregistered message " + message.getClass().getName() + " on " + name);
		PacketBuffer buffer = new PacketBuffer(Unpooled.buffer()).writeByte(index);
		encoders.get(index).accept(message, buffer);
		return buffer;
	}

	private void handle(PacketBuffer buffer, NetworkEvent.Context context) {
		// An index with no registered handler fails here with a NullPointerException, unlike
		// Forge, which logs the unknown index and drops the message.
		int index = buffer.readUnsignedByte();
		handlers.get(index).accept(decoders.get(index).apply(buffer), () -> context);
	}

	/** From the client whose turn it is, to its player on the server. */
	public <M> void sendToServer(M message) {
		ServerPlayerEntity sender = Minecraft.func_71410_x().serverPlayer;
		PacketBuffer buffer = encode(message);
		sender.field_71133_b.enqueue(() -> handle(buffer, new NetworkEvent.Context(sender)));
	}

	public <M> void send(PacketDistributor.PacketTarget target, M message) {
		PacketBuffer buffer = encode(message);
		target.player.field_71133_b.enqueue(() -> {
			// Here a player with no client gets nothing, and no bytes leave the process, whereas
			// Forge writes the message to the player's network connection.
			if (target.player.client != null) {
				target.player.client.use();
				handle(buffer, new NetworkEvent.Context(null));
			}
		});
	}
}
