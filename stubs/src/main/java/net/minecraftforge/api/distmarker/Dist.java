// Stand-in for Forge 36, to run the mod here: only what the mod and the stand-in use.
package net.minecraftforge.api.distmarker;

public enum Dist {
	CLIENT
}
