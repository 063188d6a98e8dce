/*
 * Handles a sell-offer command: the caller offers the stack in their main hand to a target player
 * for a price, with a message. An offer is made only when the caller is not the target, holds an
 * item, and has neither a stored trade item nor a named trade partner in their per-player
 * capability. The stack is then recorded there and taken out of the inventory, and both players
 * are told. A server-tick timer of 6000 ticks follows: if the stored item is still present, it is
 * handed back and cleared, and a second 6000-tick timer then clears the partner name, which ends
 * the cooldown. The fields tradeItem and tradePlayer together act as the lock that keeps one offer
 * or cooldown per seller at a time.
 */
package net.mcreator.moyenandcoins.procedures;

import com.mojang.brigadier.arguments.DoubleArgumentType;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.mcreator.moyenandcoins.MoyenandcoinsMod;
import net.mcreator.moyenandcoins.MoyenandcoinsModVariables;
import net.minecraft.block.Blocks;
import net.minecraft.command.arguments.EntityArgument;
import net.minecraft.command.arguments.MessageArgument;
import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.world.IWorld;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.items.ItemHandlerHelper;

public class CoinPlayerTradeOfferProcedure {

	/**
	 * Reads world, arguments and entity (the caller) from dependencies. A missing or null entry
	 * stops the procedure, but a warning is logged only when the key is absent, not when it is
	 * mapped to null.
	 */
	public static void executeProcedure(java.util.Map<String, Object> dependencies) {
		if (dependencies.get("world") == null) {
			if (!dependencies.containsKey("world"))
				MoyenandcoinsMod.LOGGER.warn("Failed to load dependency world for procedure CoinPlayerTradeOffer!");
			return;
		}
		if (dependencies.get("arguments") == null) {
			if (!dependencies.containsKey("arguments"))
				MoyenandcoinsMod.LOGGER.warn("Failed to load dependency arguments for procedure CoinPlayerTradeOffer!");
			return;
		}
		if (dependencies.get("entity") == null) {
			if (!dependencies.containsKey("entity"))
				MoyenandcoinsMod.LOGGER.warn("Failed to load dependency entity for procedure CoinPlayerTradeOffer!");
			return;
		}
		IWorld world = (IWorld) dependencies.get("world");
		// The "player", "price" and "message" arguments are all read from this command context.
		// The target is resolved again from it on each use, including when the timers fire.
		com.mojang.brigadier.context.CommandContext<net.minecraft.command.CommandSource> arguments = (com.mojang.brigadier.context.CommandContext<net.minecraft.command.CommandSource>) dependencies.get("arguments");
		Entity entity = (Entity) dependencies.get("entity");
		// The target is compared by reference with the caller. A resolve failure prints the trace
		// and yields null, which never equals the non-null caller.
		if (new Object() {
			public Entity getEntity() {
				try {
					return net.minecraft.command.arguments.EntityArgument.func_197088_a(arguments, "player");
				} catch (CommandSyntaxException e) {
					e.printStackTrace();
				}
				return null;
			}
		}.getEntity() == entity) {
			if (entity instanceof PlayerEntity && !entity.field_70170_p.func_201670_d())
				((PlayerEntity) entity).func_146105_b(new net.minecraft.util.text.StringTextComponent(("You can't just sell to yourself, silly !")), (false));
		} else if ((((entity instanceof LivingEntity) ? ((LivingEntity) entity).func_184614_ca() : ItemStack.field_190927_a).func_77973_b() == Blocks.field_150350_a
				.func_199767_j())) {
			// Reached when the main hand holds air. A non-living caller gets the empty stack,
			// whose item is also air, so it lands here too.
			if (entity instanceof PlayerEntity && !entity.field_70170_p.func_201670_d())
				((PlayerEntity) entity).func_146105_b(new net.minecraft.util.text.StringTextComponent("You need an item in your main hand to sell."), (false));
		} else if (((entity.getCapability(MoyenandcoinsModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new MoyenandcoinsModVariables.PlayerVariables())).tradeItem.func_77973_b() == Blocks.field_150350_a.func_199767_j()) && ((entity
						.getCapability(MoyenandcoinsModVariables.PLAYER_VARIABLES_CAPABILITY, null)
						.orElse(new MoyenandcoinsModVariables.PlayerVariables())).tradePlayer.equals(""))) {
			{
				// Both lock fields are clear here: tradeItem is air and tradePlayer is the empty
				// string. Each field below is written through its own capability lookup and
				// followed by syncPlayerVariables.
				final String _setval = new Object() {
					public Entity getEntity() {
						try {
							return EntityArgument.func_197088_a(arguments, "player");
						} catch (CommandSyntaxException e) {
							e.printStackTrace();
						}
						return null;
					}
				}.getEntity().func_145748_c_().getString();
				entity.getCapability(MoyenandcoinsModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.tradePlayer = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			{
				// The count is kept as a double, e.g. a held stack of 16 gives 16.0, which is also
				// how it prints in the chat messages.
				final double _setval = ((entity instanceof LivingEntity) ? ((LivingEntity) entity).func_184614_ca() : ItemStack.field_190927_a).func_190916_E();
				entity.getCapability(MoyenandcoinsModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.tradeItemAmount = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			{
				// A copy is stored, so shrinking the held stack during the removal below leaves
				// the stored one intact.
				final ItemStack _setval = ((entity instanceof LivingEntity) ? ((LivingEntity) entity).func_184614_ca() : ItemStack.field_190927_a).func_77946_l();
				entity.getCapability(MoyenandcoinsModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.tradeItem = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			// The items are removed only after tradeItemAmount is stored, because the removal reads
			// it back from the capability. Only the main-hand stack matches, so the stack taken is
			// the one stored in tradeItem, not another of the same type.
			if (entity instanceof PlayerEntity) {
				((PlayerEntity) entity).field_71071_by.func_234564_a_((stack) -> (stack == ((PlayerEntity) entity).func_184614_ca()),
						(int) ((entity.getCapability(MoyenandcoinsModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new MoyenandcoinsModVariables.PlayerVariables())).tradeItemAmount),
						((PlayerEntity) entity).field_71069_bz.func_234641_j_());
			}
			{
				// The price is stored as parsed, e.g. 2.5 prints as 2.5$ in the notices.
				final double _setval = DoubleArgumentType.getDouble(arguments, "price");
				entity.getCapability(MoyenandcoinsModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.tradePrice = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			{
				// A message argument that fails to parse becomes the empty string instead of
				// aborting the offer.
				final String _setval = new Object() {
					public String getMessage() {
						try {
							return MessageArgument.func_197124_a(arguments, "message").getString();
						} catch (CommandSyntaxException e) {
							return "";
						}
					}
				}.getMessage();
				entity.getCapability(MoyenandcoinsModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.tradeMessage = _setval;
					capability.syncPlayerVariables(entity);
				});
			}
			// Sent to the seller in chat, since false selects chat and not the action bar.
			// Section-sign codes colour the target name, price and message, with a reset after
			// each.
			if (entity instanceof PlayerEntity && !entity.field_70170_p.func_201670_d())
				((PlayerEntity) entity).func_146105_b(new net.minecraft.util.text.StringTextComponent("You successfully offered "
						+ (entity.getCapability(MoyenandcoinsModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new MoyenandcoinsModVariables.PlayerVariables())).tradeItemAmount
						+ " [" + (entity.getCapability(MoyenandcoinsModVariables.PLAYER_VARIABLES_CAPABILITY, null)
								.orElse(new MoyenandcoinsModVariables.PlayerVariables())).tradeItem.func_200301_q().getString() + "] to " + "\u00A7b"
						+ new Object() {
							public Entity getEntity() {
								try {
									return EntityArgument.func_197088_a(arguments, "player");
								} catch (CommandSyntaxException e) {
									e.printStackTrace();
								}
								return null;
							}
						}.getEntity().func_145748_c_().getString()
						+ " " + "\u00A7r" + "for " + "\u00A76" + DoubleArgumentType.getDouble(arguments, "price") + "$" + " " + "\u00A7r" + "with the message : " + "\u00A77"
						+ new Object() {
							public String getMessage() {
								try {
									return MessageArgument.func_197124_a(arguments, "message").getString();
								} catch (CommandSyntaxException e) {
									return "";
								}
							}
						}.getMessage()),
						(false));
			// The buyer notice goes only to a target that resolves to a player on the server side.
			// The argument is resolved afresh for each check and again for the send.
			if (new Object() {
				public Entity getEntity() {
					try {
						return EntityArgument.func_197088_a(arguments, "player");
					} catch (CommandSyntaxException e) {
						e.printStackTrace();
					}
					return null;
				}
			}.getEntity() instanceof PlayerEntity && !new Object() {
				public Entity getEntity() {
					try {
						return EntityArgument.func_197088_a(arguments, "player");
					} catch (CommandSyntaxException e) {
						e.printStackTrace();
					}
					return null;
				}
			}.getEntity().field_70170_p.func_201670_d()) {
				((PlayerEntity) new Object() {
					public Entity getEntity() {
						try {
							return EntityArgument.func_197088_a(arguments, "player");
						} catch (CommandSyntaxException e) {
							e.printStackTrace();
						}
						return null;
					}
				}.getEntity()).func_146105_b(new net.minecraft.util.text.StringTextComponent(
						"The player " + "\u00A7b" + entity.func_145748_c_().getString() + " " + "\u00A7r" + "want to sell you "
								+ (entity.getCapability(MoyenandcoinsModVariables.PLAYER_VARIABLES_CAPABILITY, null)
										.orElse(new MoyenandcoinsModVariables.PlayerVariables())).tradeItemAmount
								+ " ["
								+ (entity.getCapability(MoyenandcoinsModVariables.PLAYER_VARIABLES_CAPABILITY, null)
										.orElse(new MoyenandcoinsModVariables.PlayerVariables())).tradeItem.func_200301_q().getString()
								+ "] " + "\u00A7r" + "for " + "\u00A76" + DoubleArgumentType.getDouble(arguments, "price") + "$" + " " + "\u00A7r"
								+ "with the message : " + "\u00A77" + new Object() {
									public String getMessage() {
										try {
											return MessageArgument.func_197124_a(arguments, "message").getString();
										} catch (CommandSyntaxException e) {
											return "";
										}
									}
								}.getMessage()),
						(false));
			}
			// A second, short notice to the target, shown in the action bar because the flag is
			// true.
			if (new Object() {
				public Entity getEntity() {
					try {
						return EntityArgument.func_197088_a(arguments, "player");
					} catch (CommandSyntaxException e) {
						e.printStackTrace();
					}
					return null;
				}
			}.getEntity() instanceof PlayerEntity && !new Object() {
				public Entity getEntity() {
					try {
						return EntityArgument.func_197088_a(arguments, "player");
					} catch (CommandSyntaxException e) {
						e.printStackTrace();
					}
					return null;
				}
			}.getEntity().field_70170_p.func_201670_d())
				((PlayerEntity) new Object() {
					public Entity getEntity() {
						try {
							return EntityArgument.func_197088_a(arguments, "player");
						} catch (CommandSyntaxException e) {
							e.printStackTrace();
						}
						return null;
					}
				}.getEntity())
						.func_146105_b(new net.minecraft.util.text.StringTextComponent(("Sell offer !")), (true));
			// Expiry timer. It counts server ticks and runs once when the count reaches waitTicks
			// while the seller is online.
			new Object() {
				private int ticks = 0;
				private float waitTicks;
				private IWorld world;
				// The seller is found again by UUID when a timer runs, so a seller who respawned or
				// joined again is the one given back the items; while the seller is away, the
				// timers wait.
				private final Entity seller = entity;

				// Registering on the Forge event bus is what lets tick receive events; without it
				// the timer never runs. The 1200 * 5 passed below is 6000 ticks, five minutes at
				// the standard 20 ticks per second.
				public void start(IWorld world, int waitTicks) {
					this.waitTicks = waitTicks;
					MinecraftForge.EVENT_BUS.register(this);
					this.world = world;
				}

				@SubscribeEvent
				public void tick(TickEvent.ServerTickEvent event) {
					// ServerTickEvent fires at both the start and the end of each tick. Counting
					// only the END phase adds one per tick.
					if (event.phase == TickEvent.Phase.END) {
						this.ticks += 1;
						// ticks keeps growing past waitTicks while the seller is offline, so run
						// fires on the first tick end after they return.
						if (this.ticks >= this.waitTicks && getSeller() != null)
							run();
					}
				}

				// Looks the seller up in the server player list by UUID. The result is null when
				// no player with that UUID is online.
				private Entity getSeller() {
					return seller.field_70170_p.func_73046_m().func_184103_al().func_177451_a(seller.func_110124_au());
				}

				private void run() {
					Entity entity = getSeller();
					// If tradeItem is already air when the timer fires, the refund and notices are
					// skipped, but the cooldown timer below still starts.
					if (!((entity.getCapability(MoyenandcoinsModVariables.PLAYER_VARIABLES_CAPABILITY, null)
							.orElse(new MoyenandcoinsModVariables.PlayerVariables())).tradeItem.func_77973_b() == Blocks.field_150350_a.func_199767_j())) {
						if (entity instanceof PlayerEntity) {
							// The stored stack itself, not a copy, is resized to tradeItemAmount
							// (e.g. 16.0 becomes 16) and given back. giveItemToPlayer drops on the
							// ground whatever does not fit in the inventory.
							ItemStack _setstack = ((entity.getCapability(MoyenandcoinsModVariables.PLAYER_VARIABLES_CAPABILITY, null)
									.orElse(new MoyenandcoinsModVariables.PlayerVariables())).tradeItem);
							_setstack.func_190920_e((int) ((entity.getCapability(MoyenandcoinsModVariables.PLAYER_VARIABLES_CAPABILITY, null)
									.orElse(new MoyenandcoinsModVariables.PlayerVariables())).tradeItemAmount));
							ItemHandlerHelper.giveItemToPlayer(((PlayerEntity) entity), (_setstack));
						}
						{
							// Resetting tradeItem to air and the amount to 0 releases one half of
							// the lock. tradePlayer stays set, so new offers are still refused
							// until the cooldown ends.
							final ItemStack _setval = new ItemStack(Blocks.field_150350_a, 1);
							entity.getCapability(MoyenandcoinsModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
								capability.tradeItem = _setval;
								capability.syncPlayerVariables(entity);
							});
						}
						{
							final double _setval = 0;
							entity.getCapability(MoyenandcoinsModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
								capability.tradeItemAmount = _setval;
								capability.syncPlayerVariables(entity);
							});
						}
						// The buyer is named as stored in tradePlayer, since a buyer who has left can no
						// longer be looked up.
						if (entity instanceof PlayerEntity && !entity.field_70170_p.func_201670_d())
							((PlayerEntity) entity).func_146105_b(new net.minecraft.util.text.StringTextComponent("The player "
									+ (entity.getCapability(MoyenandcoinsModVariables.PLAYER_VARIABLES_CAPABILITY, null)
											.orElse(new MoyenandcoinsModVariables.PlayerVariables())).tradePlayer
									+ " didn't respond. Your sell got automatically declined"), (false));
						// The 5 minutes named here match the 6000-tick cooldown timer started
						// below.
						if (entity instanceof PlayerEntity && !entity.field_70170_p.func_201670_d())
							((PlayerEntity) entity).func_146105_b(new net.minecraft.util.text.StringTextComponent(("Sell declined, please wait 5 minutes to sell again.")),
									(true));
						// The target is resolved again from the command context at this point. If
						// that fails, getEntity returns null, the instanceof check is false, and
						// the target gets no message.
						if (new Object() {
							public Entity getEntity() {
								try {
									return EntityArgument.func_197088_a(arguments, "player");
								} catch (CommandSyntaxException e) {
									e.printStackTrace();
								}
								return null;
							}
						}.getEntity() instanceof PlayerEntity && !new Object() {
							public Entity getEntity() {
								try {
									return EntityArgument.func_197088_a(arguments, "player");
								} catch (CommandSyntaxException e) {
									e.printStackTrace();
								}
								return null;
							}
						}.getEntity().field_70170_p.func_201670_d())
							((PlayerEntity) new Object() {
								public Entity getEntity() {
									try {
										return EntityArgument.func_197088_a(arguments, "player");
									} catch (CommandSyntaxException e) {
										e.printStackTrace();
									}
									return null;
								}
							}.getEntity()).func_146105_b(
									new net.minecraft.util.text.StringTextComponent("You didn't respond to " + entity.func_145748_c_().getString() + " sell offer."),
									(false));
						if (new Object() {
							public Entity getEntity() {
								try {
									return EntityArgument.func_197088_a(arguments, "player");
								} catch (CommandSyntaxException e) {
									e.printStackTrace();
								}
								return null;
							}
						}.getEntity() instanceof PlayerEntity && !new Object() {
							public Entity getEntity() {
								try {
									return EntityArgument.func_197088_a(arguments, "player");
								} catch (CommandSyntaxException e) {
									e.printStackTrace();
								}
								return null;
							}
						}.getEntity().field_70170_p.func_201670_d())
							((PlayerEntity) new Object() {
								public Entity getEntity() {
									try {
										return EntityArgument.func_197088_a(arguments, "player");
									} catch (CommandSyntaxException e) {
										e.printStackTrace();
									}
									return null;
								}
							}.getEntity()).func_146105_b(new net.minecraft.util.text.StringTextComponent(("Sell ignored")), (true));
					}
					// Cooldown timer of another 6000 ticks. It calls the enclosing timer's
					// getSeller, so it too waits while the seller is offline.
					new Object() {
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

						private void run() {
							Entity entity = getSeller();
							{
								// tradeItem is air here on both paths through the expiry timer, so
								// clearing tradePlayer reopens the offer branch for this seller.
								final String _setval = "";
								entity.getCapability(MoyenandcoinsModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
									capability.tradePlayer = _setval;
									capability.syncPlayerVariables(entity);
								});
							}
							if (entity instanceof PlayerEntity && !entity.field_70170_p.func_201670_d())
								((PlayerEntity) entity).func_146105_b(new net.minecraft.util.text.StringTextComponent("You can trade again !"), (true));
							// Each timer unregisters itself after running, so it fires only once.
							MinecraftForge.EVENT_BUS.unregister(this);
						}
					}.start(world, 1200 * 5);
					// The expiry timer unregisters only after it has started the cooldown timer.
					MinecraftForge.EVENT_BUS.unregister(this);
				}
			}.start(world, 1200 * 5);
		} else {
			// Reached when tradeItem is not air or tradePlayer is not empty, meaning an offer is
			// pending or the cooldown has not yet cleared the name.
			if (entity instanceof PlayerEntity && !entity.field_70170_p.func_201670_d())
				((PlayerEntity) entity).func_146105_b(new net.minecraft.util.text.StringTextComponent("You are still selling or in selling cooldown"), (false));
		}
	}
}
