/*
 * Registers the operator-only /coinsmod command tree and hands each fully parsed call to a coin
 * procedure. Brigadier parses get, add, reset, remove and recalculate, each followed by a players
 * argument and, except for get, a numeric amount and/or a true/false DoNotMessage flag. Each
 * executes handler resolves a non-null acting entity and packs it, with the parsed CommandContext,
 * into a string-keyed map. It then calls the matching procedure's static executeProcedure with
 * that map and reports 0 to Brigadier.
 */
package net.mcreator.moyenandcoins.command;

import com.mojang.brigadier.arguments.BoolArgumentType;
import com.mojang.brigadier.arguments.DoubleArgumentType;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;

import java.util.HashMap;
import java.util.Map;

import net.mcreator.moyenandcoins.procedures.CoinsModCommandAddProcedure;
import net.mcreator.moyenandcoins.procedures.CoinsModCommandGetProcedure;
import net.mcreator.moyenandcoins.procedures.CoinsModCommandRecalculateProcedure;
import net.mcreator.moyenandcoins.procedures.CoinsModCommandRemoveProcedure;
import net.mcreator.moyenandcoins.procedures.CoinsModCommandSetProcedure;
import net.minecraft.command.CommandSource;
import net.minecraft.command.Commands;
import net.minecraft.command.arguments.EntityArgument;
import net.minecraft.entity.Entity;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.common.util.FakePlayerFactory;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber
public class CoinsModCommand {
	@SubscribeEvent
	public static void registerCommands(RegisterCommandsEvent event) {
		event.getDispatcher()
				.register(LiteralArgumentBuilder.<CommandSource>literal("coinsmod").requires(s -> s.func_197034_c(3))
						.then(Commands.func_197057_a("get")
								.then(Commands.func_197056_a("players", EntityArgument.func_197094_d()).executes(arguments -> {
									ServerWorld world = arguments.getSource().func_197023_e();
									double x = arguments.getSource().func_197036_d().func_82615_a();
									double y = arguments.getSource().func_197036_d().func_82617_b();
									double z = arguments.getSource().func_197036_d().func_82616_c();
									Entity entity = arguments.getSource().func_197022_f();
									// A source with no entity, such as the server console, yields
									// null here, so a Forge fake player for the source's world
									// stands in and the procedures never get a null entity.
									if (entity == null)
										entity = FakePlayerFactory.getMinecraft(world);
									entity.func_174811_aO();
									{
										// The map is the only thing the procedure receives: get
										// passes the CommandContext under "arguments" and the
										// acting entity under "entity", and no world or
										// coordinates.
										Map<String, Object> $_dependencies = new HashMap<>();
										$_dependencies.put("arguments", arguments);
										$_dependencies.put("entity", entity);
										CoinsModCommandGetProcedure.executeProcedure($_dependencies);
									}
									// Brigadier gets 0 every time, whatever the procedure did, so
									// the command's numeric result never reflects success or how
									// many players it affected.
									return 0;
								})))
						.then(Commands.func_197057_a("add")
								.then(Commands.func_197056_a("players", EntityArgument.func_197094_d())
										.then(Commands.func_197056_a("number", DoubleArgumentType.doubleArg(0))
												.then(Commands.func_197056_a("DoNotMessage", BoolArgumentType.bool()).executes(arguments -> {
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
														CoinsModCommandAddProcedure.executeProcedure($_dependencies);
													}
													return 0;
												})))))
						.then(Commands.func_197057_a("reset")
								.then(Commands.func_197056_a("players", EntityArgument.func_197094_d())
										.then(Commands.func_197056_a("DoNotMessage", BoolArgumentType.bool()).executes(arguments -> {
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
												CoinsModCommandSetProcedure.executeProcedure($_dependencies);
											}
											return 0;
										}))))
						.then(Commands.func_197057_a("remove")
								.then(Commands.func_197056_a("players", EntityArgument.func_197094_d())
										.then(Commands.func_197056_a("number", DoubleArgumentType.doubleArg(0))
												.then(Commands.func_197056_a("DoNotMessage", BoolArgumentType.bool()).executes(arguments -> {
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
														CoinsModCommandRemoveProcedure.executeProcedure($_dependencies);
													}
													return 0;
												})))))
						.then(Commands.func_197057_a("recalculate")
								.then(Commands.func_197056_a("players", EntityArgument.func_197094_d())
										.then(Commands.func_197056_a("DoNotMessage", BoolArgumentType.bool()).executes(arguments -> {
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
												CoinsModCommandRecalculateProcedure.executeProcedure($_dependencies);
											}
											return 0;
										})))));
	}
}
