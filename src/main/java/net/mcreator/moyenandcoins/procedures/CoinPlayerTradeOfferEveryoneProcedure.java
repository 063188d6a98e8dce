/*
 * Lets a player offer the stack in their main hand to every player on the server, for a price
 * taken from a command argument. The offer is accepted only when the hand is not empty and no
 * offer or cooldown is active. It then records the buyer marker, amount, stack, price and message
 * in the player's synced capability, takes the items from the inventory, confirms to the seller
 * and broadcasts the offer. A server-tick timer waits 6000 ticks and hands an unsold stack back. A
 * second 6000-tick timer then resets tradePlayer to an empty string, which is the field the entry
 * check reads before allowing a new offer.
 */
package net.mcreator.moyenandcoins.procedures;

import com.mojang.brigadier.arguments.DoubleArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.Map;

import net.mcreator.moyenandcoins.MoyenandcoinsMod;
import net.mcreator.moyenandcoins.MoyenandcoinsModVariables;
import net.minecraft.block.Blocks;
import net.minecraft.command.CommandSource;
import net.minecraft.command.arguments.MessageArgument;
import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.Util;
import net.minecraft.util.text.ChatType;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.world.IWorld;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.server.ServerLifecycleHooks;
import net.minecraftforge.items.ItemHandlerHelper;

public class CoinPlayerTradeOfferEveryoneProcedure {

	public static void executeProcedure(Map<String, Object> dependencies) {
		// A missing or null dependency aborts before any state changes; the warning appears only
		// when the key is absent.
		if (dependencies.get("world") == null) {
			if (!dependencies.containsKey("world"))
				MoyenandcoinsMod.LOGGER.warn("Failed to load dependency world for procedure CoinPlayerTradeOfferEveryone!");
			return;
		}
		if (dependencies.get("arguments") == null) {
			if (!dependencies.containsKey("arguments"))
				MoyenandcoinsMod.LOGGER.warn("Failed to load dependency arguments for procedure CoinPlayerTradeOfferEveryone!");
			return;
		}
		if (dependencies.get("entity") == null) {
			if (!dependencies.containsKey("entity"))
				MoyenandcoinsMod.LOGGER.warn("Failed to load dependency entity for procedure CoinPlayerTradeOfferEveryone!");
			return;
		}
		IWorld world = (IWorld) dependencies.get("world");
		// The unchecked cast expects the command context under "arguments"; only its "price" and
		// "message" arguments are read.
		CommandContext<CommandSource> arguments = (CommandContext<CommandSource>) dependencies.get("arguments");
		Entity entity = (Entity) dependencies.get("entity");
		// There are three cases. A main hand holding the marker item is refused. An offer is
		// accepted only when tradeItem holds the marker and tradePlayer is the empty string.
		// Anything else means an offer or its cooldown is still running.
		if ((entity instanceof LivingEntity ? ((LivingEntity) entity).func_184614_ca() : ItemStack.field_190927_a).func_77973_b() == Blocks.field_150350_a.func_199767_j()) {
			if (entity instanceof PlayerEntity && !entity.field_70170_p.func_201670_d())
				((PlayerEntity) entity).func_146105_b(new StringTextComponent("You need an item in your main hand to sell."), (false));
		} else if (((entity.getCapability(MoyenandcoinsModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new MoyenandcoinsModVariables.PlayerVariables())).tradeItem.func_77973_b() == Blocks.field_150350_a.func_199767_j())
				&& (((entity.getCapability(MoyenandcoinsModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new MoyenandcoinsModVariables.PlayerVariables())).tradePlayer).equals(""))) {
			{
				// tradePlayer is written first; "Everyone here" is the exact string the cancel
				// procedure matches to choose a broadcast over a message to one player.
				String _setval = "Everyone here";
				entity.getCapability(MoyenandcoinsModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.tradePlayer = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			{
				// The count is stored as a double, so a hand of 16 is recorded as 16.0 and printed
				// that way in both chat lines.
				double _setval = ((entity instanceof LivingEntity) ? ((LivingEntity) entity).func_184614_ca() : ItemStack.field_190927_a).func_190916_E();
				entity.getCapability(MoyenandcoinsModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.tradeItemAmount = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			{
				// The stack is captured before the removal step below. That step reads
				// tradeItemAmount back from the capability, so these writes must come first.
				ItemStack _setval = ((entity instanceof LivingEntity) ? ((LivingEntity) entity).func_184614_ca() : ItemStack.field_190927_a).func_77946_l();
				entity.getCapability(MoyenandcoinsModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.tradeItem = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			// Removes the offered count from the main-hand stack only, the one stored in tradeItem,
			// and not from another stack of the same type.
			if (entity instanceof PlayerEntity) {
				((PlayerEntity) entity).field_71071_by.func_234564_a_(p -> p == ((PlayerEntity) entity).func_184614_ca(),
						(int) (entity.getCapability(MoyenandcoinsModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new MoyenandcoinsModVariables.PlayerVariables())).tradeItemAmount,
						((PlayerEntity) entity).field_71069_bz.func_234641_j_());
			}
			{
				// The price is kept only as a double; a price argument of 5 appears as 5.0$ in the
				// chat lines.
				double _setval = DoubleArgumentType.getDouble(arguments, "price");
				entity.getCapability(MoyenandcoinsModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.tradePrice = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			{
				// The anonymous object wraps the checked CommandSyntaxException inside an
				// expression. A message that fails to parse is stored as an empty string instead
				// of aborting the offer. The same parse runs again for each chat line below rather
				// than reusing this value.
				String _setval = new Object() {
					public String getMessage() {
						try {
							return MessageArgument.func_197124_a(arguments, "message").getString();
						} catch (CommandSyntaxException ignored) {
							return "";
						}
					}
				}.getMessage();
				entity.getCapability(MoyenandcoinsModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.tradeMessage = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			// Amount and item name are read back from the capability, so an entity without it
			// would see the default PlayerVariables values rather than the real offer.
			if (entity instanceof PlayerEntity && !entity.field_70170_p.func_201670_d())
				((PlayerEntity) entity)
						.func_146105_b(new StringTextComponent(
								"You successfully offered " + (entity.getCapability(MoyenandcoinsModVariables.PLAYER_VARIABLES_CAPABILITY, null)
										.orElse(new MoyenandcoinsModVariables.PlayerVariables())).tradeItemAmount
										+ " [" + (entity.getCapability(MoyenandcoinsModVariables.PLAYER_VARIABLES_CAPABILITY, null)
												.orElse(new MoyenandcoinsModVariables.PlayerVariables())).tradeItem.func_200301_q().getString()
										+ "] to \u00A7beveryone here \u00A7rfor \u00A76" + DoubleArgumentType.getDouble(arguments, "price")
										+ "$ \u00A7rwith the message : \u00A77" + (new Object() {
											public String getMessage() {
												try {
													return MessageArgument.func_197124_a(arguments, "message").getString();
												} catch (CommandSyntaxException ignored) {
													return "";
												}
											}
										}.getMessage())),
								(false));
			// The broadcast goes out only on the server side and only when a running server is
			// found; it reaches every player on the list as a system message.
			if (!world.func_201670_d()) {
				MinecraftServer mcserv = ServerLifecycleHooks.getCurrentServer();
				if (mcserv != null)
					mcserv.func_184103_al()
							.func_232641_a_(new StringTextComponent("\u00A7l\u00A79[SELL OFFER]\u00A7r The player \u00A7b" + entity.func_145748_c_().getString()
									+ " \u00A7rwant to sell you " + (entity.getCapability(MoyenandcoinsModVariables.PLAYER_VARIABLES_CAPABILITY, null)
											.orElse(new MoyenandcoinsModVariables.PlayerVariables())).tradeItemAmount
									+ " [" + (entity.getCapability(MoyenandcoinsModVariables.PLAYER_VARIABLES_CAPABILITY, null)
											.orElse(new MoyenandcoinsModVariables.PlayerVariables())).tradeItem.func_200301_q().getString() + "] \u00A7rfor \u00A76"
									+ DoubleArgumentType.getDouble(arguments, "price") + "$ \u00A7rwith the message : \u00A77" + (new Object() {
										public String getMessage() {
											try {
												return MessageArgument.func_197124_a(arguments, "message").getString();
											} catch (CommandSyntaxException ignored) {
												return "";
											}
										}
									}.getMessage())),
									ChatType.SYSTEM, Util.field_240973_b_);
			}
			// After the wait, an unsold item goes back to the seller; after a second wait the seller may trade again
			{
				// Stop is a one-shot tick listener. start registers it on the Forge event bus, and
				// each END phase of a server tick adds one to ticks. So 20 * 300 = 6000 ticks is
				// about 300 seconds at the standard 20 ticks per second.
				class Stop {
					private int ticks = 0;
					private float waitTicks;
					private IWorld world;
					// The seller is found again by UUID when a timer runs, so a seller who respawned
					// or joined again is the one given back the item; while the seller is away, the
					// timers wait.
					private final Entity seller = entity;

					public void start(IWorld world, int waitTicks) {
						this.waitTicks = waitTicks;
						MinecraftForge.EVENT_BUS.register(this);
						this.world = world;
					}

					@SubscribeEvent
					public void tick(TickEvent.ServerTickEvent event) {
						if (event.phase == TickEvent.Phase.END) {
							this.ticks += 1;
							// ticks keeps rising while the seller is offline, so once 6000 has
							// passed, run fires on the first tick the seller is found again.
							if (this.ticks >= this.waitTicks && getSeller() != null)
								run();
						}
					}

					/**
					 * Looks the seller up by UUID in the player list of the server reached through
					 * the captured entity's world; this is null when no such player is online.
					 */
					private Entity getSeller() {
						return seller.field_70170_p.func_73046_m().func_184103_al().func_177451_a(seller.func_110124_au());
					}

					/**
					 * A real stack still in tradeItem means nobody took the offer: it is given
					 * back with its count reset to tradeItemAmount, and both fields are cleared.
					 * If the marker is found instead, for instance after a cancel, nothing is
					 * given, but the cooldown below still starts.
					 */
					private void run() {
						Entity entity = getSeller();
						if ((entity.getCapability(MoyenandcoinsModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MoyenandcoinsModVariables.PlayerVariables()))
								.tradeItem.func_77973_b() != Blocks.field_150350_a.func_199767_j()) {
							if (entity instanceof PlayerEntity) {
								ItemStack _setstack = (entity.getCapability(MoyenandcoinsModVariables.PLAYER_VARIABLES_CAPABILITY, null)
										.orElse(new MoyenandcoinsModVariables.PlayerVariables())).tradeItem;
								_setstack.func_190920_e((int) (entity.getCapability(MoyenandcoinsModVariables.PLAYER_VARIABLES_CAPABILITY, null)
										.orElse(new MoyenandcoinsModVariables.PlayerVariables())).tradeItemAmount);
								ItemHandlerHelper.giveItemToPlayer(((PlayerEntity) entity), _setstack);
							}
							{
								ItemStack _setval = new ItemStack(Blocks.field_150350_a);
								entity.getCapability(MoyenandcoinsModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
									capability.tradeItem = _setval;
									capability.syncPlayerVariables(entity);
								});
							}
							{
								double _setval = 0;
								entity.getCapability(MoyenandcoinsModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
									capability.tradeItemAmount = _setval;
									capability.syncPlayerVariables(entity);
								});
							}
							if (entity instanceof PlayerEntity && !entity.field_70170_p.func_201670_d())
								((PlayerEntity) entity).func_146105_b(new StringTextComponent("No player responded. Your sell got automatically declined"),
										(false));
							if (entity instanceof PlayerEntity && !entity.field_70170_p.func_201670_d())
								((PlayerEntity) entity).func_146105_b(new StringTextComponent("Sell declined, please wait 5 minutes to sell again."),
										(true));
						}
						{
							// CooldownStop is declared inside Stop's run, so its getSeller call
							// uses the enclosing Stop instance and finds the same seller.
							class CooldownStop {
								private int ticks = 0;
								private float waitTicks;
								private IWorld world;

								public void start(IWorld world, int waitTicks) {
									this.waitTicks = waitTicks;
									MinecraftForge.EVENT_BUS.register(this);
									this.world = world;
								}

								@SubscribeEvent
								public void tick(TickEvent.ServerTickEvent event) {
									if (event.phase == TickEvent.Phase.END) {
										this.ticks += 1;
										if (this.ticks >= this.waitTicks && getSeller() != null)
											run();
									}
								}

								/**
								 * Clearing tradePlayer to the empty string is the only step that
								 * reopens the entry check. A seller is therefore blocked for at
								 * least about 600 seconds from the offer, counting both timers.
								 */
								private void run() {
									Entity entity = getSeller();
									{
										String _setval = "";
										entity.getCapability(MoyenandcoinsModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
											capability.tradePlayer = _setval;
											capability.syncPlayerVariables(entity);
										});
									}
									if (entity instanceof PlayerEntity && !entity.field_70170_p.func_201670_d())
										((PlayerEntity) entity).func_146105_b(new StringTextComponent("You can trade again !"), (true));
									// Unregistering ends this listener; the tick condition would
									// otherwise stay true and reset tradePlayer again every tick.
									MinecraftForge.EVENT_BUS.unregister(this);
								}
							}
							// The cooldown starts whether or not the item was returned, adding
							// another 6000 ticks.
							new CooldownStop().start(world, 20 * 300);
						}
						// Without this, ticks would stay at or above waitTicks, and run would
						// repeat every tick, starting a new cooldown timer each time.
						MinecraftForge.EVENT_BUS.unregister(this);
					}
				}
				new Stop().start(world, 20 * 300);
			}
		} else {
			// Reached when tradeItem still holds a stack or tradePlayer is not empty, that is,
			// during an open offer or its cooldown.
			if (entity instanceof PlayerEntity && !entity.field_70170_p.func_201670_d())
				((PlayerEntity) entity).func_146105_b(new StringTextComponent("You are still selling or in selling cooldown"), (false));
		}
	}

}
