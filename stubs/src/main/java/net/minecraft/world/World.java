// Stand-in for Minecraft 1.16.5 (SRG names), to run the mod here: only what the mod and the stand-in use.
package net.minecraft.world;

import net.minecraft.scoreboard.Scoreboard;
import net.minecraft.server.MinecraftServer;

public abstract class World implements IWorld {
	public final boolean field_72995_K;
	private final Scoreboard scoreboard = new Scoreboard();
	private final GameRules gameRules = new GameRules();

	protected World(boolean isRemote) {
		this.field_72995_K = isRemote;
	}

	@Override
	public boolean func_201670_d() {
		return field_72995_K;
	}

	/**
	 * Each world has its own here; Minecraft's server worlds share the server's scoreboard.
	 */
	public Scoreboard func_96441_U() {
		return scoreboard;
	}

	public GameRules func_82736_K() {
		return gameRules;
	}

	public MinecraftServer func_73046_m() {
		return null;
	}
}
