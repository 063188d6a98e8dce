// Stand-in for Forge 36, to run the mod here: only what the mod and the stand-in use.
package net.minecraftforge.common.util;

import java.util.UUID;

import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.server.ServerWorld;

/** A player that no one plays: it is in no player list and is told nothing. */
public class FakePlayer extends ServerPlayerEntity {
	public FakePlayer(ServerWorld world, String name) {
		super(world.func_73046_m(), world, name);
	}

	@Override
	public void func_146105_b(ITextComponent message, boolean actionBar) {
	}

	@Override
	public void func_145747_a(ITextComponent message, UUID sender) {
	}
}
