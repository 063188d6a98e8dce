// Stand-in for Minecraft 1.16.5 (SRG names), to run the mod here: only what the mod and the stand-in use.
package net.minecraft.world;

import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.arguments.IntegerArgumentType;
import com.mojang.brigadier.context.CommandContext;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.command.CommandSource;

/** The rules registered so far, and one world's values of them. */
public class GameRules {
	private static final Map<RuleKey<?>, RuleType<?>> field_223623_z = new LinkedHashMap<>();
	private final Map<RuleKey<?>, RuleValue<?>> rules = new HashMap<>();

	public GameRules() {
		field_223623_z.forEach((key, type) -> rules.put(key, type.func_223579_a()));
	}

	public static Map<RuleKey<?>, RuleType<?>> registered() {
		return field_223623_z;
	}

	public static <T extends RuleValue<T>> RuleKey<T> func_234903_a_(String name, Category category, RuleType<T> type) {
		// The category argument is dropped here, unlike Minecraft, whose RuleKey keeps it
		// alongside the name.
		RuleKey<T> key = new RuleKey<>(name);
		if (field_223623_z.put(key, type) != null)
			throw new IllegalStateException("Duplicate game rule registration for " + name);
		return key;
	}

	public <T extends RuleValue<T>> T func_223585_a(RuleKey<T> key) {
		return (T) rules.get(key);
	}

	public enum Category {
		PLAYER
	}

	/**
	 * RuleKey here has no equals or hashCode, so rule maps match keys only by identity, unlike
	 * Minecraft's RuleKey, which compares keys by name.
	 */
	public static final class RuleKey<T extends RuleValue<T>> {
		private final String name;

		public RuleKey(String name) {
			this.name = name;
		}

		public String func_223576_a() {
			return name;
		}
	}

	public static class RuleType<T extends RuleValue<T>> {
		private final Supplier<ArgumentType<?>> argument;
		private final Function<RuleType<T>, T> factory;

		RuleType(Supplier<ArgumentType<?>> argument, Function<RuleType<T>, T> factory) {
			this.argument = argument;
			this.factory = factory;
		}

		public ArgumentType<?> argument() {
			return argument.get();
		}

		public T func_223579_a() {
			return factory.apply(this);
		}
	}

	public abstract static class RuleValue<T extends RuleValue<T>> {
		public abstract void func_223555_a(CommandContext<CommandSource> context, String name);

		public abstract String func_223552_b();
	}

	public static class IntegerValue extends RuleValue<IntegerValue> {
		private int value;

		private static RuleType<IntegerValue> func_223559_b(int defaultValue) {
			return new RuleType<>(IntegerArgumentType::integer, type -> new IntegerValue(defaultValue));
		}

		private IntegerValue(int value) {
			this.value = value;
		}

		@Override
		public void func_223555_a(CommandContext<CommandSource> context, String name) {
			value = IntegerArgumentType.getInteger(context, name);
		}

		@Override
		public String func_223552_b() {
			return Integer.toString(value);
		}
	}
}
