// Stand-in for Minecraft 1.16.5 (SRG names), to run the mod here: only what the mod and the stand-in use.
package net.minecraft.server;

import java.io.PrintStream;
import java.util.ArrayDeque;
import java.util.Deque;

import net.minecraft.command.CommandSource;
import net.minecraft.command.Commands;
import net.minecraft.server.management.PlayerList;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.fml.server.ServerLifecycleHooks;

/**
 * One world, its players and its commands. What the players are told is printed, without
 * formatting codes; network messages wait until the current step is over.
 */
public class MinecraftServer {
	private final PrintStream out;
	private final Deque<Runnable> pending = new ArrayDeque<>();
	private final ServerWorld world = new ServerWorld(this);
	private final PlayerList playerList = new PlayerList(this);
	private final Commands commands;

	public MinecraftServer(PrintStream out) {
		this.out = out;
		ServerLifecycleHooks.handleServerAboutToStart(this);
		this.commands = new Commands();
	}

	public PlayerList func_184103_al() {
		return playerList;
	}

	public Commands func_195571_aL() {
		return commands;
	}

	public ServerWorld func_241755_D_() {
		return world;
	}

	/** The console's command source: permission level 4, answered on the console. */
	public CommandSource func_195573_aH() {
		// At 0, 0, 0 here; the game places the console at the world spawn.
		return new CommandSource(message -> print("[Console] " + message.getString()), new Vector3d(0, 0, 0), world, 4, this, null);
	}

	public void print(String line) {
		out.println(line.replaceAll("\u00a7.", ""));
	}

	/** Queues a network message's delivery for after the current step. */
	public void enqueue(Runnable delivery) {
		pending.add(delivery);
	}

	/** Delivers the queued messages, and those their handling sends, in order. */
	public void deliverPending() {
		for (Runnable delivery = pending.poll(); delivery != null; delivery = pending.poll())
			delivery.run();
	}
}
