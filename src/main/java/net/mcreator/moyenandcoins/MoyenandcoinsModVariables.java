/*
 * Two buses are involved: this object is registered on the Forge bus when it is built, and it
 * subscribes itself to the mod bus, so common setup registers the capability and entity
 * construction can attach it. One storage turns every field into a compound under fixed keys and
 * back again, and it serves both saving and the sync packet. The server sends a player's values in
 * that form. The client reads them into a new instance, then copies them into its own player's
 * capability.
 */
package net.mcreator.moyenandcoins;

import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.nbt.INBT;
import net.minecraft.network.PacketBuffer;
import net.minecraft.util.Direction;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.common.capabilities.CapabilityInject;
import net.minecraftforge.common.capabilities.CapabilityManager;
import net.minecraftforge.common.capabilities.ICapabilityProvider;
import net.minecraftforge.common.util.FakePlayer;
import net.minecraftforge.common.util.LazyOptional;
import net.minecraftforge.event.AttachCapabilitiesEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.network.NetworkEvent;
import net.minecraftforge.fml.network.PacketDistributor;

/**
 * The player capability that holds the coin purse and the pending sell offer. It is attached to
 * every real player, and each change is synced to that player's client.
 */
public class MoyenandcoinsModVariables {
	public MoyenandcoinsModVariables(MoyenandcoinsModElements elements) {
		// Registering here takes the next message id from the elements counter.
		elements.addNetworkMessage(PlayerVariablesSyncMessage.class, PlayerVariablesSyncMessage::buffer, PlayerVariablesSyncMessage::new,
				PlayerVariablesSyncMessage::handler);
		FMLJavaModLoadingContext.get().getModEventBus().register(this);
	}

	@SubscribeEvent
	public void init(FMLCommonSetupEvent event) {
		CapabilityManager.INSTANCE.register(PlayerVariables.class, new PlayerVariablesStorage(), PlayerVariables::new);
	}

	/**
	 * Forge fills this field once the capability is registered; until then it is null.
	 */
	@CapabilityInject(PlayerVariables.class)
	public static Capability<PlayerVariables> PLAYER_VARIABLES_CAPABILITY = null;

	@SubscribeEvent
	public void onAttachCapabilities(AttachCapabilitiesEvent<Entity> event) {
		// Fake players get no provider, so a capability lookup on them gives an empty optional.
		if (event.getObject() instanceof PlayerEntity && !(event.getObject() instanceof FakePlayer))
			event.addCapability(new ResourceLocation("moyenandcoins", "player_variables"), new PlayerVariablesProvider());
	}

	private static class PlayerVariablesProvider implements ICapabilityProvider {
		/**
		 * The method reference reads the capability field when the provider is built, so a
		 * provider made before injection would throw; the instance itself is made on first use and
		 * then shared.
		 */
		private final LazyOptional<PlayerVariables> instance = LazyOptional.of(PLAYER_VARIABLES_CAPABILITY::getDefaultInstance);

		@Override
		public <T> LazyOptional<T> getCapability(Capability<T> cap, Direction side) {
			// Any side, null included, gives the same instance, and every other capability gives
			// an empty optional.
			return cap == PLAYER_VARIABLES_CAPABILITY ? instance.cast() : LazyOptional.empty();
		}
	}

	private static class PlayerVariablesStorage implements Capability.IStorage<PlayerVariables> {
		@Override
		public INBT writeNBT(Capability<PlayerVariables> capability, PlayerVariables instance, Direction side) {
			// Each key written here needs a matching read in readNBT under the same name, or that
			// field is neither saved nor synced.
			CompoundNBT nbt = new CompoundNBT();
			nbt.func_74780_a("Coins", instance.Coins);
			nbt.func_74780_a("coin_wood", instance.coin_wood);
			nbt.func_74780_a("coin_stone", instance.coin_stone);
			nbt.func_74780_a("coin_iron", instance.coin_iron);
			nbt.func_74780_a("coin_gold", instance.coin_gold);
			nbt.func_74780_a("coin_diamond", instance.coin_diamond);
			nbt.func_74780_a("coin_netherite", instance.coin_netherite);
			nbt.func_74757_a("AutoConvert", instance.AutoConvert);
			// The trade stack is nested as its own compound under a single key.
			nbt.func_218657_a("tradeItem", instance.tradeItem.func_77955_b(new CompoundNBT()));
			nbt.func_74780_a("tradeItemAmount", instance.tradeItemAmount);
			nbt.func_74780_a("tradePrice", instance.tradePrice);
			nbt.func_74778_a("tradePlayer", instance.tradePlayer);
			nbt.func_74778_a("tradeMessage", instance.tradeMessage);
			return nbt;
		}

		@Override
		public void readNBT(Capability<PlayerVariables> capability, PlayerVariables instance, Direction side, INBT inbt) {
			// The cast requires a compound. The capability and side arguments are never read,
			// which is why callers pass null.
			CompoundNBT nbt = (CompoundNBT) inbt;
			instance.Coins = nbt.func_74769_h("Coins");
			instance.coin_wood = nbt.func_74769_h("coin_wood");
			instance.coin_stone = nbt.func_74769_h("coin_stone");
			instance.coin_iron = nbt.func_74769_h("coin_iron");
			instance.coin_gold = nbt.func_74769_h("coin_gold");
			instance.coin_diamond = nbt.func_74769_h("coin_diamond");
			instance.coin_netherite = nbt.func_74769_h("coin_netherite");
			instance.AutoConvert = nbt.func_74767_n("AutoConvert");
			instance.tradeItem = ItemStack.func_199557_a(nbt.func_74775_l("tradeItem"));
			instance.tradeItemAmount = nbt.func_74769_h("tradeItemAmount");
			instance.tradePrice = nbt.func_74769_h("tradePrice");
			instance.tradePlayer = nbt.func_74779_i("tradePlayer");
			instance.tradeMessage = nbt.func_74779_i("tradeMessage");
		}
	}

	public static class PlayerVariables {
		public double Coins = 0;
		public double coin_wood = 0;
		public double coin_stone = 0;
		public double coin_iron = 0;
		public double coin_gold = 0;
		public double coin_diamond = 0;
		public double coin_netherite = 0;
		// Nothing in the mod sets it, so deposits always convert 50 coins into one of the next tier.
		public boolean AutoConvert = true;
		public ItemStack tradeItem = ItemStack.field_190927_a;
		public double tradeItemAmount = 0;
		public double tradePrice = 0;
		public String tradePlayer = "";
		public String tradeMessage = "";

		public void syncPlayerVariables(Entity entity) {
			// Only a server player is sent anything, and on the client the call does nothing, so
			// callers must run it on the server after each change.
			if (entity instanceof ServerPlayerEntity)
				MoyenandcoinsMod.PACKET_HANDLER.send(PacketDistributor.PLAYER.with(() -> (ServerPlayerEntity) entity), new PlayerVariablesSyncMessage(this));
		}
	}

	public static class PlayerVariablesSyncMessage {
		public PlayerVariables data;

		public PlayerVariablesSyncMessage(PacketBuffer buffer) {
			this.data = new PlayerVariables();
			// A fresh instance is filled from the packet's compound, so the message never shares
			// state with the client's copy.
			new PlayerVariablesStorage().readNBT(null, data, null, buffer.func_150793_b());
		}

		public PlayerVariablesSyncMessage(PlayerVariables data) {
			this.data = data;
		}

		public static void buffer(PlayerVariablesSyncMessage message, PacketBuffer buffer) {
			buffer.func_150786_a((CompoundNBT) new PlayerVariablesStorage().writeNBT(null, message.data, null));
		}

		// Runs on the client side: the values replace those of the client's own copy.
		public static void handler(PlayerVariablesSyncMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
			NetworkEvent.Context context = contextSupplier.get();
			context.enqueueWork(() -> {
				// If the client player lacks the capability, a throwaway instance takes the values
				// and they are dropped.
				PlayerVariables variables = Minecraft.func_71410_x().field_71439_g.getCapability(PLAYER_VARIABLES_CAPABILITY, null).orElse(new PlayerVariables());
				// Writing and then reading copies the values field by field into the existing
				// object, which the provider keeps, instead of swapping in the message's instance.
				new PlayerVariablesStorage().readNBT(null, variables, null, new PlayerVariablesStorage().writeNBT(null, message.data, null));
			});
			context.setPacketHandled(true);
		}
	}
}
