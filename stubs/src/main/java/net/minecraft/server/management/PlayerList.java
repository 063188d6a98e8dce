// Stand-in for Minecraft 1.16.5 (SRG names), to run the mod here: only what the mod and the stand-in use.
package net.minecraft.server.management;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.text.ChatType;
import net.minecraft.util.text.ITextComponent;

public class PlayerList {
	private final MinecraftServer server;
	private final List<ServerPlayerEntity> players = new ArrayList<>();
	private final Set<String> ops = new HashSet<>();

	public PlayerList(MinecraftServer server) {
		this.server = server;
	}

	public ServerPlayerEntity join(String name) {
		ServerPlayerEntity player = new ServerPlayerEntity(server, server.func_241755_D_(), name);
		players.add(player);
		return player;
	}

	public void leave(ServerPlayerEntity player) {
		players.remove(player);
	}

	public void addOp(String name) {
		ops.add(name.toLowerCase());
	}

	public boolean isOp(ServerPlayerEntity player) {
		return ops.contains(player.func_195047_I_().toLowerCase());
	}

	public List<ServerPlayerEntity> func_181057_v() {
		return players;
	}

	public ServerPlayerEntity func_152612_a(String name) {
		return players.stream().filter(player -> player.func_195047_I_().equalsIgnoreCase(name)).findFirst().orElse(null);
	}

	public ServerPlayerEntity func_177451_a(UUID uuid) {
		return players.stream().filter(player -> player.func_110124_au().equals(uuid)).findFirst().orElse(null);
	}

	/**
	 * The chat type is ignored in this stub, and the server console gets no copy; the game's list
	 * also logs the message on the server.
	 */
	public void func_232641_a_(ITextComponent message, ChatType type, UUID sender) {
		players.forEach(player -> player.func_145747_a(message, sender));
	}
}
