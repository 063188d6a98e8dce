// Stand-in for Minecraft 1.16.5 (SRG names), to run the mod here: only what the mod and the stand-in use.
package net.minecraft.command;

import java.util.function.Consumer;

import net.minecraft.entity.Entity;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.server.ServerWorld;

/** Who runs a command, where, at which permission level, and where its answers go. */
public class CommandSource {
	private final Consumer<ITextComponent> output;
	private final Vector3d pos;
	private final ServerWorld world;
	private final int permissionLevel;
	private final MinecraftServer server;
	private final Entity entity;
	private final boolean feedbackDisabled;

	public CommandSource(Consumer<ITextComponent> output, Vector3d pos, ServerWorld world, int permissionLevel, MinecraftServer server, Entity entity) {
		this(output, pos, world, permissionLevel, server, entity, false);
	}

	private CommandSource(Consumer<ITextComponent> output, Vector3d pos, ServerWorld world, int permissionLevel, MinecraftServer server, Entity entity,
			boolean feedbackDisabled) {
		this.output = output;
		this.pos = pos;
		this.world = world;
		this.permissionLevel = permissionLevel;
		this.server = server;
		this.entity = entity;
		this.feedbackDisabled = feedbackDisabled;
	}

	public CommandSource func_197031_a() {
		return new CommandSource(output, pos, world, permissionLevel, server, entity, true);
	}

	public CommandSource func_197033_a(int level) {
		return new CommandSource(output, pos, world, level, server, entity, feedbackDisabled);
	}

	public boolean func_197034_c(int level) {
		return permissionLevel >= level;
	}

	public ServerWorld func_197023_e() {
		return world;
	}

	public Vector3d func_197036_d() {
		return pos;
	}

	public Entity func_197022_f() {
		return entity;
	}

	public MinecraftServer func_197028_i() {
		return server;
	}

	/**
	 * allowLogging is ignored here; Minecraft, when it is true, also relays the feedback to
	 * operators.
	 */
	public void func_197030_a(ITextComponent message, boolean allowLogging) {
		if (!feedbackDisabled)
			output.accept(message);
	}

	/**
	 * Minecraft colours the error red before sending it; the stub sends it unchanged.
	 */
	public void func_197021_a(ITextComponent message) {
		if (!feedbackDisabled)
			output.accept(message);
	}
}
