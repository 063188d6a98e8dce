// Stand-in for Minecraft 1.16.5 (SRG names), to run the mod here: only what the mod and the stand-in use.
package net.minecraft.client;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.entity.player.ClientPlayerEntity;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.screen.Screen;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.client.world.ClientWorld;
import net.minecraft.entity.player.ServerPlayerEntity;

/**
 * One player's client side: its own world and player copy, and the open screen. Several run in
 * one process here, so func_71410_x() answers the one whose turn it is. Nothing is drawn: the
 * text a screen draws and the textures it misses are kept in drawn.
 */
public class Minecraft {
	private static Minecraft current;
	public final ServerPlayerEntity serverPlayer;
	public final ClientPlayerEntity field_71439_g;
	public final KeyboardListener field_195559_v = new KeyboardListener();
	public final List<String> drawn = new ArrayList<>();
	public final FontRenderer field_71466_p = new FontRenderer(drawn);
	private final TextureManager textureManager = new TextureManager(drawn);
	public Screen field_71462_r;

	public Minecraft(ServerPlayerEntity serverPlayer) {
		this.serverPlayer = serverPlayer;
		this.field_71439_g = new ClientPlayerEntity(this, new ClientWorld(), serverPlayer.func_195047_I_());
	}

	public static Minecraft func_71410_x() {
		return current;
	}

	/** Makes this client the one func_71410_x() answers, and returns it. */
	public Minecraft use() {
		current = this;
		return this;
	}

	public TextureManager func_110434_K() {
		return textureManager;
	}

	public void func_147108_a(Screen screen) {
		if (field_71462_r != null && field_71462_r != screen)
			field_71462_r.func_231164_f_();
		field_71462_r = screen;
		// Fixed 480x270 here; Minecraft uses the scaled window size.
		if (screen != null)
			screen.func_231158_b_(this, 480, 270);
	}
}
