/*
 * Building this element registers ButtonPressedMessage and creates the container type, which a
 * registry handler names and client setup binds to its window. The container only records its
 * player, its world and an optional position. A button press travels as four ints. On arrival the
 * handler runs on the main thread with the sending player, and handleButtonAction picks one
 * withdrawal procedure by id and hands it a map that holds only that player. Sort id 9 places it
 * after the coin items and before the converter.
 */
package net.mcreator.moyenandcoins.gui;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

import net.mcreator.moyenandcoins.MoyenandcoinsModElements;
import net.mcreator.moyenandcoins.procedures.DiamondCoinTake5Procedure;
import net.mcreator.moyenandcoins.procedures.DiamondCoinTakeout1Procedure;
import net.mcreator.moyenandcoins.procedures.DiamondCoinTakeoutAllProcedure;
import net.mcreator.moyenandcoins.procedures.GoldCoinTake5Procedure;
import net.mcreator.moyenandcoins.procedures.GoldCoinTakeout1Procedure;
import net.mcreator.moyenandcoins.procedures.GoldCoinTakeoutAllProcedure;
import net.mcreator.moyenandcoins.procedures.IronCoinTake5Procedure;
import net.mcreator.moyenandcoins.procedures.IronCoinTakeout1Procedure;
import net.mcreator.moyenandcoins.procedures.IronCoinTakeoutAllProcedure;
import net.mcreator.moyenandcoins.procedures.NetheriteCoinTake5Procedure;
import net.mcreator.moyenandcoins.procedures.NetheriteCoinTakeout1Procedure;
import net.mcreator.moyenandcoins.procedures.NetheriteCoinTakeoutAllProcedure;
import net.mcreator.moyenandcoins.procedures.StoneCoinTake5Procedure;
import net.mcreator.moyenandcoins.procedures.StoneCoinTakeout1Procedure;
import net.mcreator.moyenandcoins.procedures.StoneCoinTakeoutAllProcedure;
import net.mcreator.moyenandcoins.procedures.WoodCoinTake5Procedure;
import net.mcreator.moyenandcoins.procedures.WoodCoinTakeout1Procedure;
import net.mcreator.moyenandcoins.procedures.WoodCoinTakeoutAllProcedure;
import net.minecraft.client.gui.ScreenManager;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.inventory.container.Container;
import net.minecraft.inventory.container.ContainerType;
import net.minecraft.network.PacketBuffer;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.network.IContainerFactory;
import net.minecraftforge.fml.network.NetworkEvent;

/**
 * The coin menu's container, which holds no slots, and its buttons: a press is sent to the server
 * as a ButtonPressedMessage and runs the withdrawal procedure of that button there.
 */
@MoyenandcoinsModElements.ModElement.Tag
public class PlayerCoinMenuGui extends MoyenandcoinsModElements.ModElement {
	public static HashMap<String, Object> guistate = new HashMap<>();
	/**
	 * The field is static and set by the constructor; both the registry handler and every
	 * container read it.
	 */
	private static ContainerType<GuiContainerMod> containerType = null;

	public PlayerCoinMenuGui(MoyenandcoinsModElements instance) {
		super(instance, 9);
		// This is registered in the constructor, during discovery, so its message id comes before
		// the sync message's id, which is added only after every element is built.
		elements.addNetworkMessage(ButtonPressedMessage.class, ButtonPressedMessage::buffer, ButtonPressedMessage::new, ButtonPressedMessage::handler);
		containerType = new ContainerType<>(new GuiContainerModFactory());
		// containerType is already set when this handler runs, because the registry event comes
		// after construction.
		FMLJavaModLoadingContext.get().getModEventBus().register(new ContainerRegisterHandler());
	}

	private static class ContainerRegisterHandler {
		@SubscribeEvent
		public void registerContainer(RegistryEvent.Register<ContainerType<?>> event) {
			event.getRegistry().register(containerType.setRegistryName("player_coin_menu"));
		}
	}

	@Override
	public void clientLoad(FMLClientSetupEvent event) {
		// Client setup fires only on the client, so the window is bound only there.
		ScreenManager.func_216911_a(containerType, PlayerCoinMenuGuiWindow::new);
	}

	public static class GuiContainerModFactory implements IContainerFactory<GuiContainerMod> {
		@Override
		public GuiContainerMod create(int id, PlayerInventory inv, PacketBuffer extraData) {
			return new GuiContainerMod(id, inv, extraData);
		}
	}

	/**
	 * The container holds no slots, so nothing can be moved on this screen; it only records who
	 * opened it and where.
	 */
	public static class GuiContainerMod extends Container {
		World world;
		PlayerEntity entity;
		int x, y, z;

		public GuiContainerMod(int id, PlayerInventory inv, PacketBuffer extraData) {
			super(containerType, id);
			this.entity = inv.field_70458_d;
			this.world = inv.field_70458_d.field_70170_p;
			if (extraData != null) {
				BlockPos pos = extraData.func_179259_c();
				this.x = pos.func_177958_n();
				this.y = pos.func_177956_o();
				this.z = pos.func_177952_p();
			}
		}
	}

	public static class ButtonPressedMessage {
		int buttonID, x, y, z;

		/**
		 * The four ints are read in the same order that buffer writes them; changing one order
		 * without the other shifts every field.
		 */
		public ButtonPressedMessage(PacketBuffer buffer) {
			this.buttonID = buffer.readInt();
			this.x = buffer.readInt();
			this.y = buffer.readInt();
			this.z = buffer.readInt();
		}

		public ButtonPressedMessage(int buttonID, int x, int y, int z) {
			this.buttonID = buttonID;
			this.x = x;
			this.y = y;
			this.z = z;
		}

		/**
		 * Sixteen bytes are written: the button id first, then x, y and z.
		 */
		public static void buffer(ButtonPressedMessage message, PacketBuffer buffer) {
			buffer.writeInt(message.buttonID);
			buffer.writeInt(message.x);
			buffer.writeInt(message.y);
			buffer.writeInt(message.z);
		}

		public static void handler(ButtonPressedMessage message, Supplier<NetworkEvent.Context> contextSupplier) {
			NetworkEvent.Context context = contextSupplier.get();
			// The work is queued for the main thread because the handler itself is called on the
			// network thread.
			context.enqueueWork(() -> {
				// On the server this is the player who pressed the button, so each procedure acts
				// on that player.
				PlayerEntity entity = context.getSender();
				int buttonID = message.buttonID;
				int x = message.x;
				int y = message.y;
				int z = message.z;
				// handleButtonAction is static and package-private, so code in this package, the
				// window included, can call it too.
				handleButtonAction(entity, buttonID, x, y, z);
			});
			// The packet is marked handled at once; the queued work runs later.
			context.setPacketHandled(true);
		}
	}

	// Ids 0 to 5 take 1 coin, 6 to 11 take 25 and 12 to 17 take all, each in the rows wood, stone,
	// iron, gold, diamond, netherite. The window also runs this on the client, where only the
	// client's copies change until the server's values come back.
	static void handleButtonAction(PlayerEntity entity, int buttonID, int x, int y, int z) {
		// Each id is checked in turn. The ids are distinct, so at most one branch runs, and an id
		// outside 0 to 17 runs none.
		if (buttonID == 0) {
			{
				// Each branch builds its own map that holds only the key "entity"; the procedure
				// gets nothing else, not even the position.
				Map<String, Object> $_dependencies = new HashMap<>();
				$_dependencies.put("entity", entity);
				WoodCoinTakeout1Procedure.executeProcedure($_dependencies);
			}
		}
		if (buttonID == 1) {
			{
				Map<String, Object> $_dependencies = new HashMap<>();
				$_dependencies.put("entity", entity);
				StoneCoinTakeout1Procedure.executeProcedure($_dependencies);
			}
		}
		if (buttonID == 2) {
			{
				Map<String, Object> $_dependencies = new HashMap<>();
				$_dependencies.put("entity", entity);
				IronCoinTakeout1Procedure.executeProcedure($_dependencies);
			}
		}
		if (buttonID == 3) {
			{
				Map<String, Object> $_dependencies = new HashMap<>();
				$_dependencies.put("entity", entity);
				GoldCoinTakeout1Procedure.executeProcedure($_dependencies);
			}
		}
		if (buttonID == 4) {
			{
				Map<String, Object> $_dependencies = new HashMap<>();
				$_dependencies.put("entity", entity);
				DiamondCoinTakeout1Procedure.executeProcedure($_dependencies);
			}
		}
		if (buttonID == 5) {
			{
				Map<String, Object> $_dependencies = new HashMap<>();
				$_dependencies.put("entity", entity);
				NetheriteCoinTakeout1Procedure.executeProcedure($_dependencies);
			}
		}
		// From here the Take5 procedures are called. The id minus 6 gives the row, so id 8 reaches
		// the iron row.
		if (buttonID == 6) {
			{
				Map<String, Object> $_dependencies = new HashMap<>();
				$_dependencies.put("entity", entity);
				WoodCoinTake5Procedure.executeProcedure($_dependencies);
			}
		}
		if (buttonID == 7) {
			{
				Map<String, Object> $_dependencies = new HashMap<>();
				$_dependencies.put("entity", entity);
				StoneCoinTake5Procedure.executeProcedure($_dependencies);
			}
		}
		if (buttonID == 8) {
			{
				Map<String, Object> $_dependencies = new HashMap<>();
				$_dependencies.put("entity", entity);
				IronCoinTake5Procedure.executeProcedure($_dependencies);
			}
		}
		if (buttonID == 9) {
			{
				Map<String, Object> $_dependencies = new HashMap<>();
				$_dependencies.put("entity", entity);
				GoldCoinTake5Procedure.executeProcedure($_dependencies);
			}
		}
		if (buttonID == 10) {
			{
				Map<String, Object> $_dependencies = new HashMap<>();
				$_dependencies.put("entity", entity);
				DiamondCoinTake5Procedure.executeProcedure($_dependencies);
			}
		}
		if (buttonID == 11) {
			{
				Map<String, Object> $_dependencies = new HashMap<>();
				$_dependencies.put("entity", entity);
				NetheriteCoinTake5Procedure.executeProcedure($_dependencies);
			}
		}
		// The TakeoutAll group comes next. The id minus 12 gives the row, so id 17 is netherite.
		if (buttonID == 12) {
			{
				Map<String, Object> $_dependencies = new HashMap<>();
				$_dependencies.put("entity", entity);
				WoodCoinTakeoutAllProcedure.executeProcedure($_dependencies);
			}
		}
		if (buttonID == 13) {
			{
				Map<String, Object> $_dependencies = new HashMap<>();
				$_dependencies.put("entity", entity);
				StoneCoinTakeoutAllProcedure.executeProcedure($_dependencies);
			}
		}
		if (buttonID == 14) {
			{
				Map<String, Object> $_dependencies = new HashMap<>();
				$_dependencies.put("entity", entity);
				IronCoinTakeoutAllProcedure.executeProcedure($_dependencies);
			}
		}
		if (buttonID == 15) {
			{
				Map<String, Object> $_dependencies = new HashMap<>();
				$_dependencies.put("entity", entity);
				GoldCoinTakeoutAllProcedure.executeProcedure($_dependencies);
			}
		}
		if (buttonID == 16) {
			{
				Map<String, Object> $_dependencies = new HashMap<>();
				$_dependencies.put("entity", entity);
				DiamondCoinTakeoutAllProcedure.executeProcedure($_dependencies);
			}
		}
		if (buttonID == 17) {
			{
				Map<String, Object> $_dependencies = new HashMap<>();
				$_dependencies.put("entity", entity);
				NetheriteCoinTakeoutAllProcedure.executeProcedure($_dependencies);
			}
		}
	}
}
