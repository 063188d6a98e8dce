// Stand-in for Minecraft 1.16.5 (SRG names), to run the mod here: only what the mod and the stand-in use.
package net.minecraft.client.renderer.texture;

import java.util.List;

import net.minecraft.util.ResourceLocation;

/** Binding a texture checks that it is there, as assets/NAMESPACE/PATH; a missing one is noted. */
public class TextureManager {
	private final List<String> drawn;

	public TextureManager(List<String> drawn) {
		this.drawn = drawn;
	}

	public void func_110577_a(ResourceLocation texture) {
		if (TextureManager.class.getResource("/assets/" + texture.func_110624_b() + "/" + texture.func_110623_a()) == null)
			drawn.add("missing texture " + texture);
	}
}
