/*
 * Takes a requested number of coins from each player picked by a command, where a purse is six
 * coin tiers in a player capability with a factor of 50 between neighbouring tiers. For each
 * player the "Coins" scoreboard score is first rewritten from the tiers, and then the whole purse
 * is compared with the request. If the purse covers the request, the amount is split across the
 * tiers from the top down. Two passes then move negative tiers downward and borrow from higher
 * tiers working upward, and if the purse falls short, every tier is zeroed instead. The score is
 * written again afterwards, the sender and the target get chat lines unless DoNotMessage is set,
 * and the target always gets a short action-bar note.
 */
package net.mcreator.moyenandcoins.procedures;

import com.mojang.brigadier.arguments.BoolArgumentType;
import com.mojang.brigadier.arguments.DoubleArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.text.DecimalFormat;
import java.util.Map;

import net.mcreator.moyenandcoins.MoyenandcoinsMod;
import net.mcreator.moyenandcoins.MoyenandcoinsModVariables;
import net.minecraft.command.CommandSource;
import net.minecraft.command.arguments.EntityArgument;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.scoreboard.ScoreCriteria;
import net.minecraft.scoreboard.ScoreObjective;
import net.minecraft.scoreboard.Scoreboard;
import net.minecraft.util.text.StringTextComponent;

/**
 * Keeps no state of its own between calls: everything it works on comes from the dependency map
 * and the player capabilities it reads and writes.
 */
public class CoinsModCommandRemoveProcedure {
	/**
	 * Needs "arguments" (the command context, read for "players", "number" and "DoNotMessage") and
	 * "entity" (the sender). The selected players are handled one after another, each completely
	 * before the next, and the full requested amount is taken from every one of them rather than
	 * shared out.
	 */
	public static void executeProcedure(Map<String, Object> dependencies) {
		// A key that is present but holds null returns silently, while a missing key logs a
		// warning first; in both cases nothing is changed and no message is sent.
		if (dependencies.get("arguments") == null) {
			if (!dependencies.containsKey("arguments"))
				MoyenandcoinsMod.LOGGER.warn("Failed to load dependency arguments for procedure CoinsModCommandRemove!");
			return;
		}
		// The sender is required even though it is only used to address the confirmation line, so
		// a call without it changes no purse at all.
		if (dependencies.get("entity") == null) {
			if (!dependencies.containsKey("entity"))
				MoyenandcoinsMod.LOGGER.warn("Failed to load dependency entity for procedure CoinsModCommandRemove!");
			return;
		}
		// The cast is unchecked, so a map value of another type only fails here with a
		// ClassCastException, before any player is touched.
		CommandContext<CommandSource> arguments = (CommandContext<CommandSource>) dependencies.get("arguments");
		Entity entity = (Entity) dependencies.get("entity");
		// CoinsToRemove holds what is still to be removed from the current player. It starts at 0
		// and is set only after the balance check passes.
		double CoinsToRemove = 0;
		try {
			// CoinsToRemove is declared outside this loop, so it is shared by all selected
			// players; that is why it is set fresh from "number" for each one and cleared
			// afterwards.
			for (Entity entityiterator : EntityArgument.func_197087_c(arguments, "players")) {
				{
					Entity _ent = entityiterator;
					// The scoreboard belongs to the player's world, and the "Coins" objective is
					// created on demand, so the first use in a world still has an objective to
					// write to.
					Scoreboard _sc = _ent.field_70170_p.func_96441_U();
					ScoreObjective _so = _sc.func_96518_b("Coins");
					if (_so == null)
						_so = _sc.func_199868_a("Coins", ScoreCriteria.field_96641_b, new StringTextComponent("Coins"), ScoreCriteria.RenderType.INTEGER);
					// The score is rebuilt from the coin tiers before anything is removed. Tiers are
					// base 50: wood is 1, stone 50, iron 2,500, gold 125,000, diamond 6,250,000 and
					// netherite 312,500,000. For example, 1 iron, 3 stone and 7 wood give 2,500 +
					// 150 + 7 = 2,657. The total is cast to int, so any fraction is dropped.
					_sc.func_96529_a(_ent.func_195047_I_(), _so).func_96647_c(((int) (((entityiterator.getCapability(MoyenandcoinsModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MoyenandcoinsModVariables.PlayerVariables())).coin_wood
							+ (entityiterator.getCapability(MoyenandcoinsModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MoyenandcoinsModVariables.PlayerVariables())).coin_stone * 50
							+ (entityiterator.getCapability(MoyenandcoinsModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MoyenandcoinsModVariables.PlayerVariables())).coin_iron * Math.pow(50, 2)
							+ (entityiterator.getCapability(MoyenandcoinsModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MoyenandcoinsModVariables.PlayerVariables())).coin_gold * Math.pow(50, 3)
							+ (entityiterator.getCapability(MoyenandcoinsModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MoyenandcoinsModVariables.PlayerVariables())).coin_diamond * Math.pow(50, 4)
							+ (entityiterator.getCapability(MoyenandcoinsModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MoyenandcoinsModVariables.PlayerVariables())).coin_netherite * Math.pow(50, 5)))));
				}
				// The check adds up the tiers again rather than reading the int score, which stops at
				// Integer.MAX_VALUE, so a purse past the int range is not taken for a short one.
				if ((entityiterator.getCapability(MoyenandcoinsModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MoyenandcoinsModVariables.PlayerVariables())).coin_wood
						+ (entityiterator.getCapability(MoyenandcoinsModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MoyenandcoinsModVariables.PlayerVariables())).coin_stone * 50
						+ (entityiterator.getCapability(MoyenandcoinsModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MoyenandcoinsModVariables.PlayerVariables())).coin_iron * Math.pow(50, 2)
						+ (entityiterator.getCapability(MoyenandcoinsModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MoyenandcoinsModVariables.PlayerVariables())).coin_gold * Math.pow(50, 3)
						+ (entityiterator.getCapability(MoyenandcoinsModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MoyenandcoinsModVariables.PlayerVariables())).coin_diamond * Math.pow(50, 4)
						+ (entityiterator.getCapability(MoyenandcoinsModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MoyenandcoinsModVariables.PlayerVariables())).coin_netherite * Math.pow(50, 5) - DoubleArgumentType.getDouble(arguments, "number") >= 0) {
					// The requested amount is taken off one tier at a time, from netherite down to
					// wood. At each tier, floor(CoinsToRemove / 50^k) coins are removed and
					// CoinsToRemove keeps only the remainder. For example, 2,600 removes 0
					// netherite, 0 diamond, 0 gold and 1 iron (leaving 100), then 2 stone (leaving
					// 0), then 0 wood. Tiers can go negative here, and the two passes below repair
					// them.
					CoinsToRemove = DoubleArgumentType.getDouble(arguments, "number");
					{
						// The new value goes into _setval before ifPresent because the lambda can
						// only capture effectively final locals, and CoinsToRemove is reassigned
						// between steps. A player without the capability reads from a new
						// PlayerVariables, and the write is then skipped. syncPlayerVariables runs
						// after every single field write, so it is called many times per player.
						double _setval = (entityiterator.getCapability(MoyenandcoinsModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MoyenandcoinsModVariables.PlayerVariables())).coin_netherite - Math.floor(CoinsToRemove / Math.pow(50, 5));
						entityiterator.getCapability(MoyenandcoinsModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.coin_netherite = _setval;
							capability.syncPlayerVariables(entityiterator);
						});
					}
					// Java's % on doubles keeps the sign of the dividend, so for a request of zero
					// or more the remainder stays in [0, 50^5). For example, 2,600 % 312,500,000
					// is still 2,600, so the diamond and gold steps also take 0.
					CoinsToRemove = CoinsToRemove % Math.pow(50, 5);
					{
						double _setval = (entityiterator.getCapability(MoyenandcoinsModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MoyenandcoinsModVariables.PlayerVariables())).coin_diamond - Math.floor(CoinsToRemove / Math.pow(50, 4));
						entityiterator.getCapability(MoyenandcoinsModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.coin_diamond = _setval;
							capability.syncPlayerVariables(entityiterator);
						});
					}
					// Same pattern one tier lower: after this line less than 6,250,000 is left to
					// remove.
					CoinsToRemove = CoinsToRemove % Math.pow(50, 4);
					{
						double _setval = (entityiterator.getCapability(MoyenandcoinsModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MoyenandcoinsModVariables.PlayerVariables())).coin_gold - Math.floor(CoinsToRemove / Math.pow(50, 3));
						entityiterator.getCapability(MoyenandcoinsModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.coin_gold = _setval;
							capability.syncPlayerVariables(entityiterator);
						});
					}
					// After the gold step less than 125,000 remains; for a request of 2,600
					// nothing has been taken yet.
					CoinsToRemove = CoinsToRemove % Math.pow(50, 3);
					{
						double _setval = (entityiterator.getCapability(MoyenandcoinsModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MoyenandcoinsModVariables.PlayerVariables())).coin_iron - Math.floor(CoinsToRemove / Math.pow(50, 2));
						entityiterator.getCapability(MoyenandcoinsModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.coin_iron = _setval;
							capability.syncPlayerVariables(entityiterator);
						});
					}
					// After iron takes floor(2,600 / 2,500) = 1 coin, this leaves 2,600 % 2,500 =
					// 100 for stone and wood.
					CoinsToRemove = CoinsToRemove % Math.pow(50, 2);
					{
						double _setval = (entityiterator.getCapability(MoyenandcoinsModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MoyenandcoinsModVariables.PlayerVariables())).coin_stone - Math.floor(CoinsToRemove / 50);
						entityiterator.getCapability(MoyenandcoinsModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.coin_stone = _setval;
							capability.syncPlayerVariables(entityiterator);
						});
					}
					// For the running example 100 % 50 = 0, so wood loses nothing once stone has
					// taken 2 coins.
					CoinsToRemove = CoinsToRemove % 50;
					{
						// Wood takes the whole remainder without flooring, so a fractional request
						// such as 30.5 lowers wood by 30.5 and leaves a fractional count.
						double _setval = (entityiterator.getCapability(MoyenandcoinsModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MoyenandcoinsModVariables.PlayerVariables())).coin_wood - CoinsToRemove;
						entityiterator.getCapability(MoyenandcoinsModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.coin_wood = _setval;
							capability.syncPlayerVariables(entityiterator);
						});
					}
					// CoinsToRemove is only a scratch value for this player. Resetting it keeps it
					// from carrying into the normalisation below.
					CoinsToRemove = 0;
					// Move any negative balance down to the next lower coin tier
					if ((entityiterator.getCapability(MoyenandcoinsModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MoyenandcoinsModVariables.PlayerVariables())).coin_netherite < 0) {
						{
							// The lower tier is written before the higher tier is zeroed, because
							// its new value reads the higher tier's debt; zeroing first would make
							// Math.abs read 0 and the debt would disappear. Example: a purse of 50
							// diamond and a request of 312,500,000 leaves netherite at -1, so
							// diamond becomes 50 - 50 × 1 = 0 and netherite becomes 0.
							double _setval = (entityiterator.getCapability(MoyenandcoinsModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MoyenandcoinsModVariables.PlayerVariables())).coin_diamond
									- 50 * Math.abs((entityiterator.getCapability(MoyenandcoinsModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MoyenandcoinsModVariables.PlayerVariables())).coin_netherite);
							entityiterator.getCapability(MoyenandcoinsModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
								capability.coin_diamond = _setval;
								capability.syncPlayerVariables(entityiterator);
							});
						}
						{
							double _setval = 0;
							entityiterator.getCapability(MoyenandcoinsModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
								capability.coin_netherite = _setval;
								capability.syncPlayerVariables(entityiterator);
							});
						}
					}
					// Working from the top down lets a debt just pushed into diamond travel on to
					// gold in the same pass. For example, netherite -1 with 10 diamond gives
					// diamond -40, and this step then lowers gold by 2,000 and zeroes diamond.
					if ((entityiterator.getCapability(MoyenandcoinsModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MoyenandcoinsModVariables.PlayerVariables())).coin_diamond < 0) {
						{
							double _setval = (entityiterator.getCapability(MoyenandcoinsModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MoyenandcoinsModVariables.PlayerVariables())).coin_gold
									- 50 * Math.abs((entityiterator.getCapability(MoyenandcoinsModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MoyenandcoinsModVariables.PlayerVariables())).coin_diamond);
							entityiterator.getCapability(MoyenandcoinsModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
								capability.coin_gold = _setval;
								capability.syncPlayerVariables(entityiterator);
							});
						}
						{
							double _setval = 0;
							entityiterator.getCapability(MoyenandcoinsModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
								capability.coin_diamond = _setval;
								capability.syncPlayerVariables(entityiterator);
							});
						}
					}
					// A gold debt, whether from the tier split or passed down from diamond, is
					// turned into 50 iron per gold coin.
					if ((entityiterator.getCapability(MoyenandcoinsModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MoyenandcoinsModVariables.PlayerVariables())).coin_gold < 0) {
						{
							double _setval = (entityiterator.getCapability(MoyenandcoinsModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MoyenandcoinsModVariables.PlayerVariables())).coin_iron
									- 50 * Math.abs((entityiterator.getCapability(MoyenandcoinsModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MoyenandcoinsModVariables.PlayerVariables())).coin_gold);
							entityiterator.getCapability(MoyenandcoinsModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
								capability.coin_iron = _setval;
								capability.syncPlayerVariables(entityiterator);
							});
						}
						{
							double _setval = 0;
							entityiterator.getCapability(MoyenandcoinsModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
								capability.coin_gold = _setval;
								capability.syncPlayerVariables(entityiterator);
							});
						}
					}
					// An iron debt becomes a stone debt at 50 stone per iron coin before iron is
					// cleared.
					if ((entityiterator.getCapability(MoyenandcoinsModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MoyenandcoinsModVariables.PlayerVariables())).coin_iron < 0) {
						{
							double _setval = (entityiterator.getCapability(MoyenandcoinsModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MoyenandcoinsModVariables.PlayerVariables())).coin_stone
									- 50 * Math.abs((entityiterator.getCapability(MoyenandcoinsModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MoyenandcoinsModVariables.PlayerVariables())).coin_iron);
							entityiterator.getCapability(MoyenandcoinsModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
								capability.coin_stone = _setval;
								capability.syncPlayerVariables(entityiterator);
							});
						}
						{
							double _setval = 0;
							entityiterator.getCapability(MoyenandcoinsModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
								capability.coin_iron = _setval;
								capability.syncPlayerVariables(entityiterator);
							});
						}
					}
					// This pass does not look at wood, so a debt that lands there is covered by
					// the borrowing pass that follows.
					if ((entityiterator.getCapability(MoyenandcoinsModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MoyenandcoinsModVariables.PlayerVariables())).coin_stone < 0) {
						{
							double _setval = (entityiterator.getCapability(MoyenandcoinsModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MoyenandcoinsModVariables.PlayerVariables())).coin_wood
									- 50 * Math.abs((entityiterator.getCapability(MoyenandcoinsModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MoyenandcoinsModVariables.PlayerVariables())).coin_stone);
							entityiterator.getCapability(MoyenandcoinsModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
								capability.coin_wood = _setval;
								capability.syncPlayerVariables(entityiterator);
							});
						}
						{
							double _setval = 0;
							entityiterator.getCapability(MoyenandcoinsModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
								capability.coin_stone = _setval;
								capability.syncPlayerVariables(entityiterator);
							});
						}
					}
					// Cover negative balances by breaking coins of the next higher tier
					if ((entityiterator.getCapability(MoyenandcoinsModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MoyenandcoinsModVariables.PlayerVariables())).coin_wood < 0) {
						{
							// Example: 1 iron and a request of 30 give wood -30. Stone becomes 0 -
							// ceil(0.6) = -1 and wood becomes -30 + 50 = 20. The next step sees
							// stone -1, so iron becomes 1 - ceil(0.02) = 0 and stone becomes 49.
							// The result is 49 stone and 20 wood, which is 2,470 = 2,500 - 30.
							double _setval = (entityiterator.getCapability(MoyenandcoinsModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MoyenandcoinsModVariables.PlayerVariables())).coin_stone
									- Math.ceil(Math.abs((entityiterator.getCapability(MoyenandcoinsModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MoyenandcoinsModVariables.PlayerVariables())).coin_wood / 50));
							entityiterator.getCapability(MoyenandcoinsModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
								capability.coin_stone = _setval;
								capability.syncPlayerVariables(entityiterator);
							});
						}
						{
							// Wood is rewritten after stone because the stone value is computed
							// from wood's debt. Rounding up with ceil leaves wood at 0 or more and
							// below 50; for example, -51 borrows 2 stone and ends at 49.
							double _setval = (entityiterator.getCapability(MoyenandcoinsModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MoyenandcoinsModVariables.PlayerVariables())).coin_wood
									+ 50 * Math.ceil(Math.abs((entityiterator.getCapability(MoyenandcoinsModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MoyenandcoinsModVariables.PlayerVariables())).coin_wood / 50));
							entityiterator.getCapability(MoyenandcoinsModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
								capability.coin_wood = _setval;
								capability.syncPlayerVariables(entityiterator);
							});
						}
					}
					// Stone may have been driven negative by the wood step just above, which is
					// why this pass climbs upward, from the lowest tier to the highest.
					if ((entityiterator.getCapability(MoyenandcoinsModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MoyenandcoinsModVariables.PlayerVariables())).coin_stone < 0) {
						{
							double _setval = (entityiterator.getCapability(MoyenandcoinsModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MoyenandcoinsModVariables.PlayerVariables())).coin_iron
									- Math.ceil(Math.abs((entityiterator.getCapability(MoyenandcoinsModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MoyenandcoinsModVariables.PlayerVariables())).coin_stone / 50));
							entityiterator.getCapability(MoyenandcoinsModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
								capability.coin_iron = _setval;
								capability.syncPlayerVariables(entityiterator);
							});
						}
						{
							double _setval = (entityiterator.getCapability(MoyenandcoinsModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MoyenandcoinsModVariables.PlayerVariables())).coin_stone
									+ 50 * Math.ceil(Math.abs((entityiterator.getCapability(MoyenandcoinsModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MoyenandcoinsModVariables.PlayerVariables())).coin_stone / 50));
							entityiterator.getCapability(MoyenandcoinsModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
								capability.coin_stone = _setval;
								capability.syncPlayerVariables(entityiterator);
							});
						}
					}
					// Iron borrows from gold in the same way, ceil(|iron| / 50) gold coins, each
					// worth 50 iron.
					if ((entityiterator.getCapability(MoyenandcoinsModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MoyenandcoinsModVariables.PlayerVariables())).coin_iron < 0) {
						{
							double _setval = (entityiterator.getCapability(MoyenandcoinsModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MoyenandcoinsModVariables.PlayerVariables())).coin_gold
									- Math.ceil(Math.abs((entityiterator.getCapability(MoyenandcoinsModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MoyenandcoinsModVariables.PlayerVariables())).coin_iron / 50));
							entityiterator.getCapability(MoyenandcoinsModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
								capability.coin_gold = _setval;
								capability.syncPlayerVariables(entityiterator);
							});
						}
						{
							double _setval = (entityiterator.getCapability(MoyenandcoinsModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MoyenandcoinsModVariables.PlayerVariables())).coin_iron
									+ 50 * Math.ceil(Math.abs((entityiterator.getCapability(MoyenandcoinsModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MoyenandcoinsModVariables.PlayerVariables())).coin_iron / 50));
							entityiterator.getCapability(MoyenandcoinsModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
								capability.coin_iron = _setval;
								capability.syncPlayerVariables(entityiterator);
							});
						}
					}
					// A gold debt is paid with diamond coins, and diamond may in turn go negative
					// for the next step.
					if ((entityiterator.getCapability(MoyenandcoinsModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MoyenandcoinsModVariables.PlayerVariables())).coin_gold < 0) {
						{
							double _setval = (entityiterator.getCapability(MoyenandcoinsModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MoyenandcoinsModVariables.PlayerVariables())).coin_diamond
									- Math.ceil(Math.abs((entityiterator.getCapability(MoyenandcoinsModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MoyenandcoinsModVariables.PlayerVariables())).coin_gold / 50));
							entityiterator.getCapability(MoyenandcoinsModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
								capability.coin_diamond = _setval;
								capability.syncPlayerVariables(entityiterator);
							});
						}
						{
							double _setval = (entityiterator.getCapability(MoyenandcoinsModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MoyenandcoinsModVariables.PlayerVariables())).coin_gold
									+ 50 * Math.ceil(Math.abs((entityiterator.getCapability(MoyenandcoinsModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MoyenandcoinsModVariables.PlayerVariables())).coin_gold / 50));
							entityiterator.getCapability(MoyenandcoinsModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
								capability.coin_gold = _setval;
								capability.syncPlayerVariables(entityiterator);
							});
						}
					}
					// This is the last step of the upward pass: a diamond debt is paid with
					// netherite coins, each worth 50 diamond.
					if ((entityiterator.getCapability(MoyenandcoinsModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MoyenandcoinsModVariables.PlayerVariables())).coin_diamond < 0) {
						{
							double _setval = (entityiterator.getCapability(MoyenandcoinsModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MoyenandcoinsModVariables.PlayerVariables())).coin_netherite
									- Math.ceil(Math.abs((entityiterator.getCapability(MoyenandcoinsModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MoyenandcoinsModVariables.PlayerVariables())).coin_diamond / 50));
							entityiterator.getCapability(MoyenandcoinsModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
								capability.coin_netherite = _setval;
								capability.syncPlayerVariables(entityiterator);
							});
						}
						{
							double _setval = (entityiterator.getCapability(MoyenandcoinsModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MoyenandcoinsModVariables.PlayerVariables())).coin_diamond
									+ 50 * Math.ceil(Math.abs((entityiterator.getCapability(MoyenandcoinsModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MoyenandcoinsModVariables.PlayerVariables())).coin_diamond / 50));
							entityiterator.getCapability(MoyenandcoinsModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
								capability.coin_diamond = _setval;
								capability.syncPlayerVariables(entityiterator);
							});
						}
					}
					{
						Entity _ent = entityiterator;
						Scoreboard _sc = _ent.field_70170_p.func_96441_U();
						ScoreObjective _so = _sc.func_96518_b("Coins");
						if (_so == null)
							_so = _sc.func_199868_a("Coins", ScoreCriteria.field_96641_b, new StringTextComponent("Coins"), ScoreCriteria.RenderType.INTEGER);
						// The score is rebuilt from the tiers left, so it matches the purse again even
						// when the score before stopped at Integer.MAX_VALUE.
						_sc.func_96529_a(_ent.func_195047_I_(), _so).func_96647_c((int) ((entityiterator.getCapability(MoyenandcoinsModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MoyenandcoinsModVariables.PlayerVariables())).coin_wood
								+ (entityiterator.getCapability(MoyenandcoinsModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MoyenandcoinsModVariables.PlayerVariables())).coin_stone * 50
								+ (entityiterator.getCapability(MoyenandcoinsModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MoyenandcoinsModVariables.PlayerVariables())).coin_iron * Math.pow(50, 2)
								+ (entityiterator.getCapability(MoyenandcoinsModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MoyenandcoinsModVariables.PlayerVariables())).coin_gold * Math.pow(50, 3)
								+ (entityiterator.getCapability(MoyenandcoinsModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MoyenandcoinsModVariables.PlayerVariables())).coin_diamond * Math.pow(50, 4)
								+ (entityiterator.getCapability(MoyenandcoinsModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MoyenandcoinsModVariables.PlayerVariables())).coin_netherite * Math.pow(50, 5)));
					}
				} else {
					{
						// Reached when the purse is smaller than the request. Instead of refusing,
						// every tier is zeroed, so a purse of 100 with a request of 150 ends at 0,
						// while the messages below still report 150.
						double _setval = 0;
						entityiterator.getCapability(MoyenandcoinsModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.coin_wood = _setval;
							capability.syncPlayerVariables(entityiterator);
						});
					}
					{
						double _setval = 0;
						entityiterator.getCapability(MoyenandcoinsModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.coin_stone = _setval;
							capability.syncPlayerVariables(entityiterator);
						});
					}
					{
						double _setval = 0;
						entityiterator.getCapability(MoyenandcoinsModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.coin_iron = _setval;
							capability.syncPlayerVariables(entityiterator);
						});
					}
					{
						double _setval = 0;
						entityiterator.getCapability(MoyenandcoinsModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.coin_gold = _setval;
							capability.syncPlayerVariables(entityiterator);
						});
					}
					{
						double _setval = 0;
						entityiterator.getCapability(MoyenandcoinsModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.coin_diamond = _setval;
							capability.syncPlayerVariables(entityiterator);
						});
					}
					{
						double _setval = 0;
						entityiterator.getCapability(MoyenandcoinsModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.coin_netherite = _setval;
							capability.syncPlayerVariables(entityiterator);
						});
					}
					{
						// Every tier was just set to 0, so the score is written as 0 directly
						// instead of being summed from the tiers.
						Entity _ent = entityiterator;
						Scoreboard _sc = _ent.field_70170_p.func_96441_U();
						ScoreObjective _so = _sc.func_96518_b("Coins");
						if (_so == null)
							_so = _sc.func_199868_a("Coins", ScoreCriteria.field_96641_b, new StringTextComponent("Coins"), ScoreCriteria.RenderType.INTEGER);
						_sc.func_96529_a(_ent.func_195047_I_(), _so).func_96647_c(0);
					}
				}
				// Setting DoNotMessage to true silences both chat lines, but not the action-bar
				// note after this block.
				if (!BoolArgumentType.getBool(arguments, "DoNotMessage")) {
					// Goes to the sender only if it is a PlayerEntity and its world is not the
					// client side. The amount is the request rounded to a whole number, e.g.
					// 2,600.4 shows as "2600", and not what was actually taken.
					if ((entity instanceof PlayerEntity) && (!entity.field_70170_p.func_201670_d())) {
						((PlayerEntity) entity).func_146105_b(new StringTextComponent(
								("Removed " + new DecimalFormat("##").format(Math.round(DoubleArgumentType.getDouble(arguments, "number"))) + " coins to player " + entityiterator.func_145748_c_().getString())),
								(false));
					}
					// If the sender is also one of the selected players, that player receives both
					// this line and the sender's line.
					if ((entityiterator instanceof PlayerEntity) && (!entityiterator.field_70170_p.func_201670_d())) {
						((PlayerEntity) entityiterator).func_146105_b(new StringTextComponent(
								("You got removed " + new DecimalFormat("##").format(Math.round(DoubleArgumentType.getDouble(arguments, "number"))) + " coins !")), (false));
					}
				}
				// Sent whatever DoNotMessage says; the true flag puts it in the action bar instead
				// of chat, prefixed with a section-sign formatting code.
				if ((entityiterator instanceof PlayerEntity) && (!entityiterator.field_70170_p.func_201670_d())) {
					((PlayerEntity) entityiterator)
							.func_146105_b(new StringTextComponent(("\u00a7c-" + new DecimalFormat("##").format(Math.round(DoubleArgumentType.getDouble(arguments, "number"))) + "$")), (true));
				}
			}
		} catch (CommandSyntaxException e) {
			// A selector that finds no player fails before any player is changed, and the sender
			// is told why.
			e.printStackTrace();
			// The exception's message becomes the error text sent back to the command source,
			// while the stack trace goes to standard error.
			arguments.getSource().func_197021_a(new StringTextComponent(e.getMessage()));
		}
	}
}
