// Stand-in for Forge 36, to run the mod here: only what the mod and the stand-in use.
package net.minecraftforge.common.util;

import net.minecraft.world.server.ServerWorld;

public class FakePlayerFactory {
	public static FakePlayer getMinecraft(ServerWorld world) {
		// Each call makes a new player here; Forge caches one and reuses it.
		return new FakePlayer(world, "[Minecraft]");
	}
}
