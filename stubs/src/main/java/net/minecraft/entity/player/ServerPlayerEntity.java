// Stand-in for Minecraft 1.16.5 (SRG names), to run the mod here: only what the mod and the stand-in use.
package net.minecraft.entity.player;

import java.util.UUID;

import net.minecraft.client.Minecraft;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.server.ServerWorld;

/** A player on the server; what it is told is printed with its name. */
public class ServerPlayerEntity extends PlayerEntity {
	public final MinecraftServer field_71133_b;
	/** The stand-in's link to this player's client side (its connection, in the game). */
	public Minecraft client;
	private int currentWindowId;

	public ServerPlayerEntity(MinecraftServer server, ServerWorld world, String name) {
		super(world, name);
		this.field_71133_b = server;
	}

	@Override
	protected int func_184840_I() {
		return field_71133_b.func_184103_al().isOp(this) ? 4 : 0;
	}

	@Override
	public void func_146105_b(ITextComponent message, boolean actionBar) {
		// Printed to the server's output here; the game sends it to the player's client.
		field_71133_b.print("[" + func_195047_I_() + (actionBar ? " actionbar] " : "] ") + message.getString());
	}

	@Override
	public void func_145747_a(ITextComponent message, UUID sender) {
		func_146105_b(message, false);
	}

	public int func_71117_bO() {
		currentWindowId = currentWindowId % 100 + 1;
		return currentWindowId;
	}

	/** The server side of closing a screen: the open container is told, and the player's own comes back. */
	public void func_71128_l() {
		field_71070_bA.func_75134_a(this);
		field_71070_bA = field_71069_bz;
	}
}
