// Stand-in for Minecraft 1.16.5 (SRG names), to run the mod here: only what the mod and the stand-in use.
package net.minecraft.client.entity.player;

import net.minecraft.client.Minecraft;
import net.minecraft.client.world.ClientWorld;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;

/** A player's copy on its own client side, with its own inventory and capabilities. */
public class ClientPlayerEntity extends PlayerEntity {
	private final Minecraft mc;

	public ClientPlayerEntity(Minecraft mc, ClientWorld world, String name) {
		super(world, name);
		this.mc = mc;
	}

	/** Closes the screen here and tells the server, which closes its side of the container. */
	@Override
	public void func_71053_j() {
		ServerPlayerEntity player = mc.serverPlayer;
		player.field_71133_b.enqueue(player::func_71128_l);
		super.func_71053_j();
		mc.func_147108_a(null);
	}
}
