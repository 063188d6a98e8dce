// Stand-in for Minecraft 1.16.5 (SRG names), to run the mod here: only what the mod and the stand-in use.
package net.minecraft.nbt;

import io.netty.buffer.ByteBuf;

import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Named values of four kinds (byte, double, string, compound), written to and read from bytes as
 * tag type, name and payload, ended by a 0 type.
 */
public class CompoundNBT implements INBT {
	private final Map<String, Object> values = new LinkedHashMap<>();

	public void func_74774_a(String key, byte value) {
		values.put(key, value);
	}

	/**
	 * Only a stored byte is read here, so a double under the key gives 0; the game's compound
	 * converts any numeric tag.
	 */
	public byte func_74771_c(String key) {
		return values.get(key) instanceof Byte ? (Byte) values.get(key) : 0;
	}

	public void func_74757_a(String key, boolean value) {
		func_74774_a(key, (byte) (value ? 1 : 0));
	}

	public boolean func_74767_n(String key) {
		return func_74771_c(key) != 0;
	}

	public void func_74780_a(String key, double value) {
		values.put(key, value);
	}

	public double func_74769_h(String key) {
		return values.get(key) instanceof Double ? (Double) values.get(key) : 0;
	}

	public void func_74778_a(String key, String value) {
		values.put(key, value);
	}

	public String func_74779_i(String key) {
		return values.get(key) instanceof String ? (String) values.get(key) : "";
	}

	public INBT func_218657_a(String key, INBT value) {
		return (INBT) values.put(key, value);
	}

	public CompoundNBT func_74775_l(String key) {
		return values.get(key) instanceof CompoundNBT ? (CompoundNBT) values.get(key) : new CompoundNBT();
	}

	public void write(ByteBuf buffer) {
		values.forEach((key, value) -> {
			buffer.writeByte(value instanceof Byte ? 1 : value instanceof Double ? 6 : value instanceof String ? 8 : 10);
			writeString(buffer, key);
			if (value instanceof Byte)
				buffer.writeByte((Byte) value);
			else if (value instanceof Double)
				buffer.writeDouble((Double) value);
			else if (value instanceof String)
				writeString(buffer, (String) value);
			else
				((CompoundNBT) value).write(buffer);
		});
		buffer.writeByte(0);
	}

	public static CompoundNBT read(ByteBuf buffer) {
		CompoundNBT compound = new CompoundNBT();
		for (byte type = buffer.readByte(); type != 0; type = buffer.readByte()) {
			String key = readString(buffer);
			compound.values.put(key, type == 1 ? (Object) buffer.readByte() : type == 6 ? (Object) buffer.readDouble() : type == 8 ? readString(buffer) : read(buffer));
		}
		return compound;
	}

	/**
	 * Strings go out as standard UTF-8 after a two-byte length, while the game's NBT uses Java's
	 * modified UTF-8 from DataOutput.writeUTF.
	 */
	private static void writeString(ByteBuf buffer, String text) {
		byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
		buffer.writeShort(bytes.length);
		buffer.writeBytes(bytes);
	}

	private static String readString(ByteBuf buffer) {
		byte[] bytes = new byte[buffer.readUnsignedShort()];
		buffer.readBytes(bytes);
		return new String(bytes, StandardCharsets.UTF_8);
	}
}
