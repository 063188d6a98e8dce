// Stand-in for the game, to run the mod here: a console server, not Minecraft's code.
package standin;

import com.mojang.blaze3d.matrix.MatrixStack;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.util.Arrays;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screen.Screen;
import net.minecraft.client.gui.screen.inventory.ContainerScreen;
import net.minecraft.client.gui.widget.button.Button;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.inventory.container.Container;
import net.minecraft.inventory.container.Slot;
import net.minecraft.item.Item;
import net.minecraft.item.ItemGroup;
import net.minecraft.item.ItemStack;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.Hand;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * A server with the mod loaded and the named players joined, each with its own client side.
 * It reads one line at a time: /COMMAND (from the console), PLAYER /COMMAND, op PLAYER,
 * PLAYER hold ITEM COUNT, PLAYER use, PLAYER sneak use, PLAYER screen, PLAYER press BUTTON,
 * PLAYER put SLOT COUNT, PLAYER take SLOT, PLAYER close, PLAYER inv, PLAYER leave, tick COUNT, tabs, quit.
 * After each line, and each tick, the open containers are updated, the network messages
 * delivered and each client's copy of its inventory and container brought up to date.
 */
public class ConsoleServer {
	private final MinecraftServer server;

	public ConsoleServer(PrintStream out, String... players) {
		ModLoader.load();
		server = new MinecraftServer(out);
		for (String name : players) {
			ServerPlayerEntity player = server.func_184103_al().join(name);
			player.client = new Minecraft(player);
			server.print("[Console] " + name + " joined the game");
		}
		endStep();
	}

	public MinecraftServer getServer() {
		return server;
	}

	public static void main(String[] args) throws IOException {
		ConsoleServer console = new ConsoleServer(System.out, args);
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line = in.readLine(); line != null && console.run(line); line = in.readLine())
			;
	}

	/** Runs one line; false once it is quit. */
	public boolean run(String line) {
		List<String> words = Arrays.asList(line.trim().split(" +"));
		try {
			if (line.trim().startsWith("/")) {
				server.func_195571_aL().func_197059_a(server.func_195573_aH(), line.trim());
			} else if (words.get(0).equals("quit")) {
				return false;
			} else if (words.get(0).equals("op") && words.size() == 2) {
				server.func_184103_al().addOp(words.get(1));
				server.print("[Console] Made " + words.get(1) + " a server operator");
			} else if (words.get(0).equals("tick") && words.size() == 2) {
				for (int i = Integer.parseInt(words.get(1)); i > 0; i--) {
					MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.START));
					MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(TickEvent.Phase.END));
					endStep();
				}
			} else if (words.get(0).equals("tabs")) {
				printTabs();
			} else if (server.func_184103_al().func_152612_a(words.get(0)) != null && words.size() > 1) {
				runPlayerLine(server.func_184103_al().func_152612_a(words.get(0)), line.trim().substring(words.get(0).length()).trim(), words.subList(1, words.size()));
			} else {
				server.print("[Console] Unknown line: " + line);
			}
		} catch (RuntimeException e) {
			server.print("[Console] " + line + " failed: " + e);
		}
		endStep();
		return true;
	}

	private void runPlayerLine(ServerPlayerEntity player, String rest, List<String> words) {
		String name = player.func_195047_I_();
		Minecraft client = player.client.use();
		Container container = player.field_71070_bA;
		switch (rest.startsWith("/") ? "/" : words.get(0)) {
			case "/" :
				server.func_195571_aL().func_197059_a(player.func_195051_bN(), rest);
				break;
			case "hold" :
				Item item = ForgeRegistries.ITEMS.getValue(new ResourceLocation(words.get(1)));
				if (item == null)
					throw new IllegalArgumentException("unknown item " + words.get(1));
				player.field_71071_by.func_70299_a(player.field_71071_by.field_70461_c, new ItemStack(item, Integer.parseInt(words.get(2))));
				break;
			case "use" :
			case "sneak" :
				player.func_226284_e_(words.get(0).equals("sneak"));
				player.func_184614_ca().func_77973_b().func_77659_a(player.field_70170_p, player, Hand.MAIN_HAND);
				player.func_226284_e_(false);
				break;
			case "screen" :
				printScreen(name, client);
				break;
			case "press" :
				((Button) client.field_71462_r.field_230710_m_.get(Integer.parseInt(words.get(1)))).func_230930_b_();
				break;
			case "put" :
				put(container.field_75151_b.get(Integer.parseInt(words.get(1))), player.func_184614_ca(), Integer.parseInt(words.get(2)));
				if (player.func_184614_ca().func_190926_b())
					player.field_71071_by.func_70299_a(player.field_71071_by.field_70461_c, ItemStack.field_190927_a);
				break;
			case "take" :
				Slot slot = container.field_75151_b.get(Integer.parseInt(words.get(1)));
				ItemStack taken = slot.func_75211_c().func_77946_l();
				player.field_71071_by.func_70441_a(taken);
				slot.func_75215_d(taken.func_190926_b() ? ItemStack.field_190927_a : taken);
				break;
			case "close" :
				client.field_71439_g.func_71053_j();
				break;
			case "leave" :
				server.func_184103_al().leave(player);
				server.print("[Console] " + name + " left the game");
				break;
			case "inv" :
				for (int i = 0; i < player.field_71071_by.func_70302_i_(); i++)
					if (!player.field_71071_by.func_70301_a(i).func_190926_b())
						server.print("[" + name + " inv] slot " + i + ": " + player.field_71071_by.func_70301_a(i));
				break;
			default :
				server.print("[Console] Unknown line: " + name + " " + rest);
		}
	}

	/** A click that places up to count items of the held stack in the slot, as far as it takes them. */
	private void put(Slot slot, ItemStack held, int count) {
		ItemStack inSlot = slot.func_75211_c();
		if (held.func_190926_b() || !slot.func_75214_a(held) || !inSlot.func_190926_b() && !inSlot.func_77969_a(held))
			return;
		int moved = Math.min(Math.min(count, held.func_190916_E()), Math.min(slot.func_75219_a(), held.func_77976_d()) - inSlot.func_190916_E());
		if (moved <= 0)
			return;
		// A fresh stack of the held item, so unlike a click in the game, the held stack's tag is
		// not carried over.
		ItemStack placed = new ItemStack(held.func_77973_b(), inSlot.func_190916_E() + moved);
		held.func_190918_g(moved);
		slot.func_75215_d(placed);
	}

	/** What the open screen draws, its buttons by number, and the slots that hold something. */
	private void printScreen(String name, Minecraft client) {
		Screen screen = client.field_71462_r;
		if (screen == null) {
			server.print("[" + name + " screen] none");
			return;
		}
		client.drawn.clear();
		screen.func_230430_a_(new MatrixStack(), 0, 0, 0);
		server.print("[" + name + " screen] " + screen.func_231171_q_().getString());
		client.drawn.forEach(drawn -> server.print("[" + name + " screen] " + drawn));
		for (int i = 0; i < screen.field_230710_m_.size(); i++)
			server.print("[" + name + " screen] button " + i + " \"" + screen.field_230710_m_.get(i).func_230458_i_().getString() + "\"");
		if (screen instanceof ContainerScreen)
			for (Slot slot : ((ContainerScreen<?>) screen).func_212873_a_().field_75151_b)
				if (slot.func_75216_d())
					server.print("[" + name + " screen] slot " + slot.field_75222_d + ": " + slot.func_75211_c());
	}

	private void printTabs() {
		for (ItemGroup group : ItemGroup.field_78032_a) {
			server.print("[Console] tab " + group.func_78013_b() + " \"" + group.func_242392_c().getString() + "\", icon " + group.func_78016_d().func_77973_b().getRegistryName());
			for (Item item : ForgeRegistries.ITEMS.getValues())
				if (item.func_77640_w() == group)
					server.print("[Console]   " + item.getRegistryName() + " \"" + new ItemStack(item).func_200301_q().getString() + "\"");
		}
	}

	/** Open containers are updated, messages delivered, and each client's copies brought up to date. */
	private void endStep() {
		server.func_184103_al().func_181057_v().forEach(player -> player.field_71070_bA.func_75142_b());
		server.deliverPending();
		for (ServerPlayerEntity player : server.func_184103_al().func_181057_v()) {
			// Unlike the game, which sends only changed slots, every slot is copied to the client
			// each step.
			for (int i = 0; i < player.field_71071_by.func_70302_i_(); i++)
				player.client.field_71439_g.field_71071_by.func_70299_a(i, player.field_71071_by.func_70301_a(i).func_77946_l());
			Container open = player.field_71070_bA, copy = player.client.field_71439_g.field_71070_bA;
			if (open.field_75152_c != 0 && open.field_75152_c == copy.field_75152_c)
				for (int i = 0; i < open.field_75151_b.size(); i++)
					copy.field_75151_b.get(i).func_75215_d(open.field_75151_b.get(i).func_75211_c().func_77946_l());
		}
	}
}
