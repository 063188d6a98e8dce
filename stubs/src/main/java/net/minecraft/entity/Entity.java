// Stand-in for Minecraft 1.16.5 (SRG names), to run the mod here: only what the mod and the stand-in use.
package net.minecraft.entity;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.minecraft.command.CommandSource;
import net.minecraft.util.Direction;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.event.AttachCapabilitiesEvent;

/** Every entity stands at the world spawn, facing south; its capabilities are gathered as it is made. */
public abstract class Entity implements ICapabilityProvider {
	public World field_70170_p;
	private final String name;
	private final UUID uuid = UUID.randomUUID();
	private final List<ICapabilityProvider> capabilities;
	private boolean sneaking;

	protected Entity(World world, String name) {
		this.field_70170_p = world;
		this.name = name;
		AttachCapabilitiesEvent<Entity> event = new AttachCapabilitiesEvent<>(Entity.class, this);
		MinecraftForge.EVENT_BUS.post(event);
		this.capabilities = new ArrayList<>(event.getCapabilities().values());
	}

	@Override
	public <T> LazyOptional<T> getCapability(Capability<T> cap, Direction side) {
		for (ICapabilityProvider provider : capabilities) {
			LazyOptional<T> capability = provider.getCapability(cap, side);
			if (capability.isPresent())
				return capability;
		}
		return LazyOptional.empty();
	}

	public ITextComponent func_145748_c_() {
		return new StringTextComponent(name);
	}

	public String func_195047_I_() {
		return name;
	}

	public UUID func_110124_au() {
		return uuid;
	}

	public boolean func_225608_bj_() {
		return sneaking;
	}

	public void func_226284_e_(boolean sneaking) {
		this.sneaking = sneaking;
	}

	/**
	 * The facing is always south in this stub; the game's entity works it out from its yaw.
	 */
	public Direction func_174811_aO() {
		return Direction.SOUTH;
	}

	/**
	 * These three return fixed coordinates (0.5, 64, 0.5) for every entity in this stub, whereas
	 * the game returns the entity's own position.
	 */
	public double func_226277_ct_() {
		return 0.5;
	}

	public double func_226278_cu_() {
		return 64;
	}

	public double func_226281_cx_() {
		return 0.5;
	}

	protected int func_184840_I() {
		return 0;
	}

	public CommandSource func_195051_bN() {
		ServerWorld world = field_70170_p instanceof ServerWorld ? (ServerWorld) field_70170_p : null;
		return new CommandSource(message -> func_145747_a(message, null), new Vector3d(func_226277_ct_(), func_226278_cu_(), func_226281_cx_()), world,
				func_184840_I(), world == null ? null : world.func_73046_m(), this);
	}

	public void func_145747_a(ITextComponent message, UUID sender) {
	}
}
