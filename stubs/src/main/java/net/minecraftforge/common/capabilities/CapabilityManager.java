// Stand-in for Forge 36, to run the mod here: only what the mod and the stand-in use.
package net.minecraftforge.common.capabilities;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import net.minecraftforge.forgespi.language.ModFileScanData;
import org.objectweb.asm.Type;

/** Registers capabilities, and fills the @CapabilityInject fields that wait for each. */
public class CapabilityManager {
	public static final CapabilityManager INSTANCE = new CapabilityManager();
	private final List<ModFileScanData.AnnotationData> injections = new ArrayList<>();

	public void injectCapabilities(List<ModFileScanData> scanData) {
		Type inject = Type.getType(CapabilityInject.class);
		scanData.forEach(data -> data.getAnnotations().stream().filter(annotation -> inject.equals(annotation.getAnnotationType())).forEach(injections::add));
	}

	/**
	 * A type registered twice is not refused here, unlike Forge, which throws, and only annotated
	 * fields are filled, where Forge also calls annotated methods.
	 */
	public <T> void register(Class<T> type, Capability.IStorage<T> storage, Callable<? extends T> factory) {
		Capability<T> capability = new Capability<>(type.getName(), storage, factory);
		for (ModFileScanData.AnnotationData injection : injections) {
			if (!Type.getType(type).equals(injection.getAnnotationData().get("value")))
				continue;
			try {
				Field field = Class.forName(injection.getClassType().getClassName()).getDeclaredField(injection.getMemberName());
				field.setAccessible(true);
				field.set(null, capability);
			} catch (ReflectiveOperationException e) {
				throw new IllegalStateException("Unable to inject capability " + type.getName() + " into " + injection.getMemberName(), e);
			}
		}
	}
}
