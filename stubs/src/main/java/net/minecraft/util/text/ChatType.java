// Stand-in for Minecraft 1.16.5 (SRG names), to run the mod here: only what the mod and the stand-in use.
package net.minecraft.util.text;

public enum ChatType {
	SYSTEM
}
