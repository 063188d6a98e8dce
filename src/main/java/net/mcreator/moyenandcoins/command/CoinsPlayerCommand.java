/*
 * Registers the /coins command tree, which any command source may use because it has no requires
 * check. It offers pay, recalculate, menu, convert and a sell group with accept, decline, review,
 * offer and cancel. Brigadier parses targets, non-negative prices and free text, and each handler
 * then builds a string-keyed dependency map for one procedure's static executeProcedure. The map
 * holds a non-null acting entity plus, depending on the subcommand, the CommandContext, the
 * source's ServerWorld or its x, y and z position. Whatever the procedure does, the handler
 * returns 0.
 */
package net.mcreator.moyenandcoins.command;

import com.mojang.brigadier.arguments.DoubleArgumentType;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;

import java.util.HashMap;
import java.util.Map;

import net.mcreator.moyenandcoins.procedures.CoinPlayerTradeAcceptProcedure;
import net.mcreator.moyenandcoins.procedures.CoinPlayerTradeCancelProcedure;
import net.mcreator.moyenandcoins.procedures.CoinPlayerTradeDeclineProcedure;
import net.mcreator.moyenandcoins.procedures.CoinPlayerTradeOfferEveryoneProcedure;
import net.mcreator.moyenandcoins.procedures.CoinPlayerTradeOfferProcedure;
import net.mcreator.moyenandcoins.procedures.CoinPlayerTradeReviewProcedure;
import net.mcreator.moyenandcoins.procedures.CoinsPlayerConvertProcedure;
import net.mcreator.moyenandcoins.procedures.CoinsPlayerMenuProcedure;
import net.mcreator.moyenandcoins.procedures.CoinsPlayerPayProcedure;
import net.mcreator.moyenandcoins.procedures.CoinsPlayerRecalculateProcedure;
import net.minecraft.command.CommandSource;
import net.minecraft.command.Commands;
import net.minecraft.command.arguments.EntityArgument;
import net.minecraft.command.arguments.MessageArgument;
import net.minecraft.entity.Entity;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.common.util.FakePlayerFactory;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Being an event bus subscriber lets Forge call registerCommands during RegisterCommandsEvent with
 * no explicit listener registration.
 */
@Mod.EventBusSubscriber
public class CoinsPlayerCommand {
	@SubscribeEvent
	public static void registerCommands(RegisterCommandsEvent event) {
		event.getDispatcher()
				.register(LiteralArgumentBuilder.<CommandSource>literal("coins").then(Commands.func_197057_a("pay")
						.then(Commands.func_197056_a("player", EntityArgument.func_197096_c())
								.then(Commands.func_197056_a("amount", DoubleArgumentType.doubleArg(0)).executes(arguments -> {
									ServerWorld world = arguments.getSource().func_197023_e();
									double x = arguments.getSource().func_197036_d().func_82615_a();
									double y = arguments.getSource().func_197036_d().func_82617_b();
									double z = arguments.getSource().func_197036_d().func_82616_c();
									Entity entity = arguments.getSource().func_197022_f();
									// A null entity from the source, such as from the console, is
									// replaced with a Forge fake player for the same world, so
									// "entity" is never null in the map.
									if (entity == null)
										entity = FakePlayerFactory.getMinecraft(world);
									entity.func_174811_aO();
									{
										Map<String, Object> $_dependencies = new HashMap<>();
										// Pay is one of the handlers that also passes the
										// ServerWorld under "world"; the others only get what they
										// put in their own map.
										$_dependencies.put("world", world);
										$_dependencies.put("arguments", arguments);
										$_dependencies.put("entity", entity);
										CoinsPlayerPayProcedure.executeProcedure($_dependencies);
									}
									// The return value is fixed at 0 for every /coins subcommand,
									// so command blocks and result stores see 0 whatever the
									// outcome.
									return 0;
								}))))
						.then(Commands.func_197057_a("recalculate").executes(arguments -> {
							ServerWorld world = arguments.getSource().func_197023_e();
							double x = arguments.getSource().func_197036_d().func_82615_a();
							double y = arguments.getSource().func_197036_d().func_82617_b();
							double z = arguments.getSource().func_197036_d().func_82616_c();
							Entity entity = arguments.getSource().func_197022_f();
							if (entity == null)
								entity = FakePlayerFactory.getMinecraft(world);
							entity.func_174811_aO();
							{
								Map<String, Object> $_dependencies = new HashMap<>();
								$_dependencies.put("entity", entity);
								CoinsPlayerRecalculateProcedure.executeProcedure($_dependencies);
							}
							return 0;
						}))
						.then(Commands.func_197057_a("menu").executes(arguments -> {
							ServerWorld world = arguments.getSource().func_197023_e();
							double x = arguments.getSource().func_197036_d().func_82615_a();
							double y = arguments.getSource().func_197036_d().func_82617_b();
							double z = arguments.getSource().func_197036_d().func_82616_c();
							Entity entity = arguments.getSource().func_197022_f();
							if (entity == null)
								entity = FakePlayerFactory.getMinecraft(world);
							entity.func_174811_aO();
							{
								Map<String, Object> $_dependencies = new HashMap<>();
								// Menu passes the source's position as separate doubles under "x",
								// "y" and "z", taken from the source position at execution time
								// rather than the entity's own position, though the two match when
								// a player runs it.
								$_dependencies.put("x", x);
								$_dependencies.put("y", y);
								$_dependencies.put("z", z);
								$_dependencies.put("entity", entity);
								CoinsPlayerMenuProcedure.executeProcedure($_dependencies);
							}
							return 0;
						}))
						.then(Commands.func_197057_a("convert").executes(arguments -> {
							ServerWorld world = arguments.getSource().func_197023_e();
							double x = arguments.getSource().func_197036_d().func_82615_a();
							double y = arguments.getSource().func_197036_d().func_82617_b();
							double z = arguments.getSource().func_197036_d().func_82616_c();
							Entity entity = arguments.getSource().func_197022_f();
							if (entity == null)
								entity = FakePlayerFactory.getMinecraft(world);
							entity.func_174811_aO();
							{
								Map<String, Object> $_dependencies = new HashMap<>();
								$_dependencies.put("x", x);
								$_dependencies.put("y", y);
								$_dependencies.put("z", z);
								$_dependencies.put("entity", entity);
								CoinsPlayerConvertProcedure.executeProcedure($_dependencies);
							}
							return 0;
						}))
						.then(Commands.func_197057_a("sell")
								.then(Commands.func_197057_a("accept")
										.then(Commands.func_197056_a("player", EntityArgument.func_197096_c()).executes(arguments -> {
											ServerWorld world = arguments.getSource().func_197023_e();
											double x = arguments.getSource().func_197036_d().func_82615_a();
											double y = arguments.getSource().func_197036_d().func_82617_b();
											double z = arguments.getSource().func_197036_d().func_82616_c();
											Entity entity = arguments.getSource().func_197022_f();
											if (entity == null)
												entity = FakePlayerFactory.getMinecraft(world);
											entity.func_174811_aO();
											{
												Map<String, Object> $_dependencies = new HashMap<>();
												$_dependencies.put("world", world);
												$_dependencies.put("arguments", arguments);
												$_dependencies.put("entity", entity);
												CoinPlayerTradeAcceptProcedure.executeProcedure($_dependencies);
											}
											return 0;
										})))
								.then(Commands.func_197057_a("decline")
										.then(Commands.func_197056_a("player", EntityArgument.func_197096_c()).executes(arguments -> {
											ServerWorld world = arguments.getSource().func_197023_e();
											double x = arguments.getSource().func_197036_d().func_82615_a();
											double y = arguments.getSource().func_197036_d().func_82617_b();
											double z = arguments.getSource().func_197036_d().func_82616_c();
											Entity entity = arguments.getSource().func_197022_f();
											if (entity == null)
												entity = FakePlayerFactory.getMinecraft(world);
											entity.func_174811_aO();
											{
												Map<String, Object> $_dependencies = new HashMap<>();
												$_dependencies.put("arguments", arguments);
												$_dependencies.put("entity", entity);
												CoinPlayerTradeDeclineProcedure.executeProcedure($_dependencies);
											}
											return 0;
										})))
								.then(Commands.func_197057_a("review")
										.then(Commands.func_197056_a("player", EntityArgument.func_197096_c()).executes(arguments -> {
											ServerWorld world = arguments.getSource().func_197023_e();
											double x = arguments.getSource().func_197036_d().func_82615_a();
											double y = arguments.getSource().func_197036_d().func_82617_b();
											double z = arguments.getSource().func_197036_d().func_82616_c();
											Entity entity = arguments.getSource().func_197022_f();
											if (entity == null)
												entity = FakePlayerFactory.getMinecraft(world);
											entity.func_174811_aO();
											{
												Map<String, Object> $_dependencies = new HashMap<>();
												$_dependencies.put("arguments", arguments);
												$_dependencies.put("entity", entity);
												CoinPlayerTradeReviewProcedure.executeProcedure($_dependencies);
											}
											return 0;
										})))
								.then(Commands.func_197057_a("offer")
										.then(Commands.func_197056_a("player", EntityArgument.func_197096_c())
												.then(Commands.func_197056_a("price", DoubleArgumentType.doubleArg(0))
														.then(Commands.func_197056_a("message", MessageArgument.func_197123_a()).executes(arguments -> {
															ServerWorld world = arguments.getSource().func_197023_e();
															double x = arguments.getSource().func_197036_d().func_82615_a();
															double y = arguments.getSource().func_197036_d().func_82617_b();
															double z = arguments.getSource().func_197036_d().func_82616_c();
															Entity entity = arguments.getSource().func_197022_f();
															if (entity == null)
																entity = FakePlayerFactory.getMinecraft(world);
															entity.func_174811_aO();
															{
																Map<String, Object> $_dependencies = new HashMap<>();
																$_dependencies.put("world", world);
																$_dependencies.put("arguments", arguments);
																$_dependencies.put("entity", entity);
																CoinPlayerTradeOfferProcedure.executeProcedure($_dependencies);
															}
															return 0;
														}))))
										.then(Commands.func_197057_a("everyone")
												.then(Commands.func_197056_a("price", DoubleArgumentType.doubleArg(0))
														.then(Commands.func_197056_a("message", MessageArgument.func_197123_a()).executes(arguments -> {
															ServerWorld world = arguments.getSource().func_197023_e();
															double x = arguments.getSource().func_197036_d().func_82615_a();
															double y = arguments.getSource().func_197036_d().func_82617_b();
															double z = arguments.getSource().func_197036_d().func_82616_c();
															Entity entity = arguments.getSource().func_197022_f();
															if (entity == null)
																entity = FakePlayerFactory.getMinecraft(world);
															entity.func_174811_aO();
															{
																Map<String, Object> $_dependencies = new HashMap<>();
																$_dependencies.put("world", world);
																$_dependencies.put("arguments", arguments);
																$_dependencies.put("entity", entity);
																CoinPlayerTradeOfferEveryoneProcedure.executeProcedure($_dependencies);
															}
															return 0;
														})))))
								.then(Commands.func_197057_a("cancel").executes(arguments -> {
									ServerWorld world = arguments.getSource().func_197023_e();
									double x = arguments.getSource().func_197036_d().func_82615_a();
									double y = arguments.getSource().func_197036_d().func_82617_b();
									double z = arguments.getSource().func_197036_d().func_82616_c();
									Entity entity = arguments.getSource().func_197022_f();
									if (entity == null)
										entity = FakePlayerFactory.getMinecraft(world);
									entity.func_174811_aO();
									{
										Map<String, Object> $_dependencies = new HashMap<>();
										$_dependencies.put("world", world);
										$_dependencies.put("entity", entity);
										CoinPlayerTradeCancelProcedure.executeProcedure($_dependencies);
									}
									return 0;
								}))));
	}
}
