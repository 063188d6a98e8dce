// Stand-in for Brigadier, to run the mod here: only what the mod and the stand-in's commands use.
package com.mojang.brigadier.exceptions;

import com.mojang.brigadier.StringReader;

/** A refused command: its message, and where in the input it was refused (cursor -1: nowhere). */
public class CommandSyntaxException extends Exception {
	private final String input;
	private final int cursor;

	public CommandSyntaxException(String message) {
		super(message, null, false, false);
		this.input = null;
		this.cursor = -1;
	}

	public CommandSyntaxException(String message, StringReader reader) {
		super(message, null, false, false);
		this.input = reader.getString();
		this.cursor = reader.getCursor();
	}

	/**
	 * getMessage() gives the same here; Brigadier's also adds context.
	 */
	public String getRawMessage() {
		return super.getMessage();
	}

	public String getInput() {
		return input;
	}

	public int getCursor() {
		return cursor;
	}
}
