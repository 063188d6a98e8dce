/*
 * Turns a use of the wood coin into a deposit. Wood coin items leave the inventory and are added
 * both to the coin_wood player variable and to the score on the shared "Coins" scoreboard
 * objective. When func_225608_bj_ holds on the entity, every matching wood coin is deposited one
 * at a time; otherwise one coin is deposited. After each deposit, if AutoConvert is set, every
 * full 50 wood is exchanged for one coin_stone, and a status message reports the wood deposited.
 */
package net.mcreator.moyenandcoins.procedures;

import java.text.DecimalFormat;
import java.util.Map;

import net.mcreator.moyenandcoins.MoyenandcoinsMod;
import net.mcreator.moyenandcoins.MoyenandcoinsModVariables;
import net.mcreator.moyenandcoins.item.WoodCoinItem;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.scoreboard.Score;
import net.minecraft.scoreboard.ScoreCriteria;
import net.minecraft.scoreboard.ScoreObjective;
import net.minecraft.scoreboard.Scoreboard;
import net.minecraft.util.text.StringTextComponent;

public class WoodCoinRightclickedProcedure {
	/**
	 * Expects the acting entity under "entity". A missing key is logged and returns, while a key
	 * mapped to null returns without logging.
	 */
	public static void executeProcedure(Map<String, Object> dependencies) {
		if (dependencies.get("entity") == null) {
			if (!dependencies.containsKey("entity"))
				MoyenandcoinsMod.LOGGER.warn("Failed to load dependency entity for procedure WoodCoinRightclicked!");
			return;
		}
		Entity entity = (Entity) dependencies.get("entity");
		// Counts the coins deposited by the loop below and is used only for its message; the
		// single-coin branch does not use it.
		double deposit = 0;
		if (entity.func_225608_bj_()) {
			deposit = 0;
			// Repeats while the inventory check on a one-coin stack passes, removing one coin per
			// pass, so a stack of 12 takes 12 passes and ends with deposit at 12. A non-player
			// entity fails the check at once and also gets no message.
			while ((entity instanceof PlayerEntity) && (((PlayerEntity) entity).field_71071_by.func_70431_c((new ItemStack(WoodCoinItem.block, 1)))))
				{
				{
					Entity _ent = entity;
					if (_ent instanceof PlayerEntity) {
						// Removes at most one item, matched by comparing the func_77973_b of each
						// stack with that of a fresh wood coin stack.
						ItemStack _stktoremove = new ItemStack(WoodCoinItem.block);
						((PlayerEntity) _ent).field_71071_by.func_234564_a_(stack -> _stktoremove.func_77973_b() == stack.func_77973_b(), 1,
								((PlayerEntity) _ent).field_71069_bz.func_234641_j_());
					}
				}
				{
					// The new value is computed before ifPresent so the lambda captures a fixed
					// number. If the capability is absent, the read falls back to a new
					// PlayerVariables and the write is skipped; each write is followed by
					// syncPlayerVariables.
					double val = ((entity.getCapability(MoyenandcoinsModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MoyenandcoinsModVariables.PlayerVariables())).coin_wood) + 1;
					entity.getCapability(MoyenandcoinsModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.coin_wood = val;
						capability.syncPlayerVariables(entity);
					});
				}
				{
					Entity _entity = entity;
					Scoreboard _sc = _entity.field_70170_p.func_96441_U();
					// Creates the "Coins" objective on first use, so the score read below always
					// finds it.
					ScoreObjective _so = _sc.func_96518_b("Coins");
					if (_so == null)
						_so = _sc.func_199868_a("Coins", ScoreCriteria.field_96641_b, new StringTextComponent("Coins"), ScoreCriteria.RenderType.INTEGER);
					Score _sco = _sc.func_96529_a(_entity.func_195047_I_(), _so);
					// Sets the score to its current value plus one, e.g. 7 becomes 8. The
					// anonymous helper returns 0 only when the objective is absent.
					_sco.func_96647_c((int) (new Object() {
						public int getScore(String objective, Entity entityx) {
							Scoreboard _sc = entityx.field_70170_p.func_96441_U();
							ScoreObjective _so = _sc.func_96518_b(objective);
							if (_so != null) {
								Score _sco = _sc.func_96529_a(entityx.func_195047_I_(), _so);
								return _sco.func_96652_c();
							}
							return 0;
						}
					}.getScore("Coins", entity) + (double) (1)));
				}
				deposit = deposit + 1;
				// Runs after every single coin, so while AutoConvert is true coin_wood does not
				// stay at 50 or more. For example, 49 plus one gives 50, which becomes 0 wood and
				// one more coin_stone.
				while ((((entity.getCapability(MoyenandcoinsModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MoyenandcoinsModVariables.PlayerVariables())).coin_wood) >= 50)
						&& ((entity.getCapability(MoyenandcoinsModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MoyenandcoinsModVariables.PlayerVariables())).AutoConvert == true)) {
					{
						double val = ((entity.getCapability(MoyenandcoinsModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MoyenandcoinsModVariables.PlayerVariables())).coin_wood) - 50;
						entity.getCapability(MoyenandcoinsModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.coin_wood = val;
							capability.syncPlayerVariables(entity);
						});
					}
					{
						// coin_stone is raised only after coin_wood has been lowered, each with
						// its own sync.
						double val = ((entity.getCapability(MoyenandcoinsModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MoyenandcoinsModVariables.PlayerVariables())).coin_stone) + 1;
						entity.getCapability(MoyenandcoinsModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
							capability.coin_stone = val;
							capability.syncPlayerVariables(entity);
						});
					}
				}
			}
			// The message is sent only when func_201670_d is false on the entity's world.
			// DecimalFormat "##" prints the count without decimals, so 12 yields the formatting
			// prefix followed by "+12$".
			if (entity instanceof PlayerEntity && !entity.field_70170_p.func_201670_d()) {
				((PlayerEntity) entity).func_146105_b(
						new StringTextComponent((("\u00A76+") + new DecimalFormat(("##")).format(deposit)) + ("$")),
						(true));
			}
		} else {
			{
				// This path deposits exactly one coin per use.
				Entity _ent = entity;
				if (_ent instanceof PlayerEntity) {
					ItemStack _stktoremove = new ItemStack(WoodCoinItem.block);
					((PlayerEntity) _ent).field_71071_by.func_234564_a_(stack -> _stktoremove.func_77973_b() == stack.func_77973_b(), 1,
							((PlayerEntity) _ent).field_71069_bz.func_234641_j_());
				}
			}
			{
				double val = ((entity.getCapability(MoyenandcoinsModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MoyenandcoinsModVariables.PlayerVariables())).coin_wood) + 1;
				entity.getCapability(MoyenandcoinsModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
					capability.coin_wood = val;
					capability.syncPlayerVariables(entity);
				});
			}
			{
				Entity _entity = entity;
				Scoreboard _sc = _entity.field_70170_p.func_96441_U();
				ScoreObjective _so = _sc.func_96518_b("Coins");
				if (_so == null)
					_so = _sc.func_199868_a("Coins", ScoreCriteria.field_96641_b, new StringTextComponent("Coins"), ScoreCriteria.RenderType.INTEGER);
				Score _sco = _sc.func_96529_a(_entity.func_195047_I_(), _so);
				_sco.func_96647_c((int) (new Object() {
					public int getScore(String objective, Entity entityx) {
						Scoreboard _sc = entityx.field_70170_p.func_96441_U();
						ScoreObjective _so = _sc.func_96518_b(objective);
						if (_so != null) {
							Score _sco = _sc.func_96529_a(entityx.func_195047_I_(), _so);
							return _sco.func_96652_c();
						}
						return 0;
					}
				}.getScore("Coins", entity) + (double) (1)));
			}
			// The fixed "+1$" message is sent before conversion, so it reports wood deposited, not
			// stone gained.
			if (entity instanceof PlayerEntity && !entity.field_70170_p.func_201670_d()) {
				((PlayerEntity) entity).func_146105_b(new StringTextComponent(("\u00A76+1$")), (true));
			}
			// Same exchange as in the loop above, but run once after the single deposit. For
			// example, 150 wood plus one gives 151, which takes three passes and leaves 1 wood and
			// 3 more coin_stone.
			while ((((entity.getCapability(MoyenandcoinsModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MoyenandcoinsModVariables.PlayerVariables())).coin_wood) >= 50)
					&& ((entity.getCapability(MoyenandcoinsModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MoyenandcoinsModVariables.PlayerVariables())).AutoConvert == true)) {
				{
					double val = ((entity.getCapability(MoyenandcoinsModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MoyenandcoinsModVariables.PlayerVariables())).coin_wood) - 50;
					entity.getCapability(MoyenandcoinsModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.coin_wood = val;
						capability.syncPlayerVariables(entity);
					});
				}
				{
					double val = ((entity.getCapability(MoyenandcoinsModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new MoyenandcoinsModVariables.PlayerVariables())).coin_stone) + 1;
					entity.getCapability(MoyenandcoinsModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
						capability.coin_stone = val;
						capability.syncPlayerVariables(entity);
					});
				}
			}
		}
	}
}
