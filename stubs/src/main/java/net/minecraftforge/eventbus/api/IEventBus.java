// Stand-in for Forge 36, to run the mod here: only what the mod and the stand-in use.
package net.minecraftforge.eventbus.api;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A bus of @SubscribeEvent methods: a class registers its static ones, an object its own. Each
 * event reaches the methods whose parameter it fits, in the order they were registered; one
 * registered or unregistered while an event is posted takes effect from the next event.
 */
public interface IEventBus {
	void register(Object target);

	void unregister(Object target);

	boolean post(Event event);

	static IEventBus create() {
		List<Object[]> listeners = new CopyOnWriteArrayList<>();
		return new IEventBus() {
			@Override
			public void register(Object target) {
				// A target registered twice here runs twice per event; Forge ignores the second
				// registration.
				boolean isClass = target instanceof Class;
				for (Method method : (isClass ? (Class<?>) target : target.getClass()).getDeclaredMethods()) {
					if (method.isAnnotationPresent(SubscribeEvent.class) && Modifier.isStatic(method.getModifiers()) == isClass) {
						method.setAccessible(true);
						listeners.add(new Object[]{target, method});
					}
				}
			}

			@Override
			public void unregister(Object target) {
				listeners.removeIf(listener -> listener[0] == target);
			}

			@Override
			public boolean post(Event event) {
				for (Object[] listener : listeners) {
					Method method = (Method) listener[1];
					if (!method.getParameterTypes()[0].isInstance(event) || !fitsGenericType(method, event))
						continue;
					try {
						method.invoke(Modifier.isStatic(method.getModifiers()) ? null : listener[0], event);
					} catch (InvocationTargetException e) {
						throw e.getCause() instanceof RuntimeException ? (RuntimeException) e.getCause() : new RuntimeException(e.getCause());
					} catch (IllegalAccessException e) {
						throw new IllegalStateException(e);
					}
				}
				// Always false here; Forge returns whether the event was cancelled.
				return false;
			}

			private boolean fitsGenericType(Method method, Event event) {
				Type parameter = method.getGenericParameterTypes()[0];
				if (!(event instanceof GenericEvent) || !(parameter instanceof ParameterizedType))
					return true;
				Type declared = ((ParameterizedType) parameter).getActualTypeArguments()[0];
				if (declared instanceof ParameterizedType)
					declared = ((ParameterizedType) declared).getRawType();
				return !(declared instanceof Class) || declared == ((GenericEvent<?>) event).getGenericType();
			}
		};
	}
}
