// Stand-in for Forge 36, to run the mod here: only what the mod and the stand-in use.
package net.minecraftforge.fml.network;

import io.netty.buffer.Unpooled;

import net.minecraft.client.gui.ScreenManager;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.inventory.container.Container;
import net.minecraft.inventory.container.INamedContainerProvider;
import net.minecraft.network.PacketBuffer;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.ITextComponent;

public class NetworkHooks {
	/**
	 * Opens the provider's container for the player on the server, then on its client, where the
	 * container type makes its copy from the position sent along and shows its screen.
	 */
	public static void openGui(ServerPlayerEntity player, INamedContainerProvider containerSupplier, BlockPos pos) {
		if (player.field_71070_bA != player.field_71069_bz)
			player.func_71128_l();
		int windowId = player.func_71117_bO();
		Container container = containerSupplier.createMenu(windowId, player.field_71071_by, player);
		if (container == null)
			return;
		player.field_71070_bA = container;
		PacketBuffer extraData = new PacketBuffer(Unpooled.buffer()).func_179255_a(pos);
		ITextComponent title = containerSupplier.func_145748_c_();
		player.field_71133_b.enqueue(() -> {
			if (player.client != null)
				ScreenManager.func_216909_a(container.func_216957_a(), player.client.use(), windowId, title, extraData);
		});
	}
}
