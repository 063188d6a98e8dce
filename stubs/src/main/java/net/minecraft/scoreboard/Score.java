// Stand-in for Minecraft 1.16.5 (SRG names), to run the mod here: only what the mod and the stand-in use.
package net.minecraft.scoreboard;

public class Score {
	private int points;

	/**
	 * Tells no scoreboard of the change, unlike the game.
	 */
	public void func_96647_c(int points) {
		this.points = points;
	}

	public int func_96652_c() {
		return points;
	}
}
