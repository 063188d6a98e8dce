// Stand-in for Forge's mod loading, to run the mod here: not Forge's code.
package standin;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import net.minecraft.inventory.container.ContainerType;
import net.minecraft.item.Item;
import net.minecraft.item.Items;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.text.TranslationTextComponent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.CapabilityManager;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.loading.moddiscovery.ModFile;
import net.minecraftforge.fml.loading.moddiscovery.ModFileInfo;
import net.minecraftforge.forgespi.language.ModFileScanData;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.IForgeRegistry;
import net.minecraftforge.registries.ObjectHolder;
import org.objectweb.asm.AnnotationVisitor;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassVisitor;
import org.objectweb.asm.FieldVisitor;
import org.objectweb.asm.Opcodes;
import org.objectweb.asm.Type;

/**
 * Loads the mod once per process, as Forge does at game start: finds it by META-INF/mods.toml,
 * reads the annotations of the classes beside it, builds the @Mod class, registers its
 * @Mod.EventBusSubscriber classes, fires the registry events, fills the @ObjectHolder fields,
 * then runs common and client setup.
 */
public final class ModLoader {
	private static boolean loaded;

	public static synchronized void load() {
		if (loaded)
			return;
		loaded = true;
		try {
			URI modsToml = ModLoader.class.getResource("/META-INF/mods.toml").toURI();
			Matcher modId = Pattern.compile("modId\\s*=\\s*\"([^\"]+)\"").matcher(new String(ModLoader.class.getResourceAsStream("/META-INF/mods.toml").readAllBytes(), StandardCharsets.UTF_8));
			if (!modId.find())
				throw new IllegalStateException("mods.toml names no modId");
			Path root = modsToml.getScheme().equals("jar") ? FileSystems.newFileSystem(modsToml, Map.of()).getPath("/") : Paths.get(modsToml).getParent().getParent();
			ModFileScanData scan = scan(root);
			ModList.get().addModFile(modId.group(1), new ModFileInfo(new ModFile(scan)));
			// The game's own items are registered before any mod is built, as at game start.
			Class.forName(Items.class.getName());
			TranslationTextComponent.loadLanguage("minecraft");
			TranslationTextComponent.loadLanguage(modId.group(1));
			IEventBus modBus = new FMLJavaModLoadingContext(modId.group(1)).getModEventBus();
			CapabilityManager.INSTANCE.injectCapabilities(List.of(scan));
			for (ModFileScanData.AnnotationData annotation : scan.getAnnotations())
				if (annotation.getAnnotationType().equals(Type.getType(Mod.class)) && modId.group(1).equals(annotation.getAnnotationData().get("value")))
					Class.forName(annotation.getClassType().getClassName()).getConstructor().newInstance();
			for (ModFileScanData.AnnotationData annotation : scan.getAnnotations()) {
				// Every class with this annotation is registered here, whatever modid and dist the
				// annotation names; Forge skips classes marked for another mod or the other side.
				if (annotation.getAnnotationType().equals(Type.getType(Mod.EventBusSubscriber.class))) {
					Class<?> subscriber = Class.forName(annotation.getClassType().getClassName());
					(subscriber.getAnnotation(Mod.EventBusSubscriber.class).bus() == Mod.EventBusSubscriber.Bus.MOD ? modBus : MinecraftForge.EVENT_BUS).register(subscriber);
				}
			}
			// Only the item and container registries get a register event here, where Forge fires
			// one for each of its registries.
			modBus.post(new RegistryEvent.Register<>(Item.class, ForgeRegistries.ITEMS));
			modBus.post(new RegistryEvent.Register<>((Class<ContainerType<?>>) (Class<?>) ContainerType.class, ForgeRegistries.CONTAINERS));
			// Class-level @ObjectHolder annotations are passed over here, so only annotated fields
			// are filled; Forge also fills the public static final fields of an annotated class.
			for (ModFileScanData.AnnotationData annotation : scan.getAnnotations())
				if (annotation.getAnnotationType().equals(Type.getType(ObjectHolder.class)) && !annotation.getMemberName().equals(annotation.getClassType().getClassName()))
					fillObjectHolder(Class.forName(annotation.getClassType().getClassName()).getDeclaredField(annotation.getMemberName()), (String) annotation.getAnnotationData().get("value"));
			modBus.post(new FMLCommonSetupEvent());
			// Client setup always follows common setup here, where Forge posts it only on a
			// client.
			modBus.post(new FMLClientSetupEvent());
		} catch (Exception e) {
			throw new IllegalStateException("The mod failed to load", e);
		}
	}

	/** Reads the annotations on every class file under the root and on their fields. */
	private static ModFileScanData scan(Path root) throws IOException {
		ModFileScanData scan = new ModFileScanData();
		try (Stream<Path> files = Files.walk(root)) {
			for (Path file : (Iterable<Path>) files.filter(path -> path.toString().endsWith(".class"))::iterator) {
				new ClassReader(Files.readAllBytes(file)).accept(new ClassVisitor(Opcodes.ASM9) {
					private Type classType;

					@Override
					public void visit(int version, int access, String name, String signature, String superName, String[] interfaces) {
						classType = Type.getObjectType(name);
					}

					@Override
					public AnnotationVisitor visitAnnotation(String descriptor, boolean visible) {
						return collect(descriptor, classType.getClassName());
					}

					@Override
					public FieldVisitor visitField(int access, String name, String descriptor, String signature, Object value) {
						return new FieldVisitor(Opcodes.ASM9) {
							@Override
							public AnnotationVisitor visitAnnotation(String annotationDescriptor, boolean visible) {
								return collect(annotationDescriptor, name);
							}
						};
					}

					private AnnotationVisitor collect(String descriptor, String memberName) {
						Map<String, Object> values = new HashMap<>();
						scan.getAnnotations().add(new ModFileScanData.AnnotationData(Type.getType(descriptor), classType, memberName, values));
						return new AnnotationVisitor(Opcodes.ASM9) {
							@Override
							public void visit(String name, Object value) {
								values.put(name, value);
							}

							@Override
							public void visitEnum(String name, String enumDescriptor, String value) {
								values.put(name, value);
							}
						};
					}
				}, ClassReader.SKIP_CODE | ClassReader.SKIP_DEBUG | ClassReader.SKIP_FRAMES);
			}
		}
		return scan;
	}

	/** Sets a static @ObjectHolder field to the registered object of that name; final fields too, as Forge does. */
	private static void fillObjectHolder(Field field, String name) throws ReflectiveOperationException {
		IForgeRegistry<?> registry = Item.class.isAssignableFrom(field.getType()) ? ForgeRegistries.ITEMS : ForgeRegistries.CONTAINERS;
		Object value = registry.getValue(new ResourceLocation(name));
		// A name with no registered object stops loading here, where Forge logs it and leaves the
		// field as it was.
		if (value == null)
			throw new IllegalStateException("Unable to lookup " + name + " for " + field);
		if (!Modifier.isFinal(field.getModifiers())) {
			field.setAccessible(true);
			field.set(null, value);
			return;
		}
		Field theUnsafe = sun.misc.Unsafe.class.getDeclaredField("theUnsafe");
		theUnsafe.setAccessible(true);
		sun.misc.Unsafe unsafe = (sun.misc.Unsafe) theUnsafe.get(null);
		unsafe.putObject(unsafe.staticFieldBase(field), unsafe.staticFieldOffset(field), value);
	}
}
