// Stand-in for Forge 36, to run the mod here: only what the mod and the stand-in use.
package net.minecraftforge.eventbus.api;

import java.lang.reflect.Type;

/** An event that only reaches listeners declared for its generic type, such as Register<Item>. */
public class GenericEvent<T> extends Event {
	private final Class<T> type;

	protected GenericEvent(Class<T> type) {
		this.type = type;
	}

	public Type getGenericType() {
		return type;
	}
}
