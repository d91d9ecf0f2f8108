/*
 * Builds the operator-only wave subtree of the thematic command and routes each branch to a small
 * handler. The give branches pass a preset factory from WaveSpawnerBuilder to executeGive. Every
 * positional branch first resolves the block entity through getSpawner and returns 0 when none is
 * there; otherwise it reads or changes the spawner and its WaveSpawnerLogic. Handlers answer the
 * source in chat, and the command's result is 1 on success or, for cleanup, the number of mobs
 * removed.
 */
package bond.thematic.api.registries.command;

import bond.thematic.mod.Thematic;
import bond.thematic.mod.block.entity.BlockEntityWaveSpawner;
import bond.thematic.mod.block.entity.WaveSpawnerBuilder;
import bond.thematic.mod.block.entity.WaveSpawnerLogic;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.BoolArgumentType;
import com.mojang.brigadier.arguments.IntegerArgumentType;

import java.util.function.Supplier;

import net.minecraft.class_124;
import net.minecraft.class_1799;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2262;
import net.minecraft.class_2338;
import net.minecraft.class_2561;
import net.minecraft.class_3222;
import net.minecraft.class_7157;

import org.jetbrains.annotations.Nullable;

/**
 * /thematic wave: hands out the preset spawners of WaveSpawnerBuilder and lets operators inspect,
 * reset, clean up and configure the wave spawner at a position.
 */
public class ThematicWaveCommands {

	public static void register(CommandDispatcher<class_2168> dispatcher, class_7157 registryAccess, class_2170.class_5364 environment) {
		// Registering the literal thematic again merges into the root node Brigadier already
		// holds, so this subtree sits beside dupecheck, and the permission level 2 check on wave
		// gates every branch beneath it. The cooldown setter runs only once all three of seconds
		// (0 or more), perPlayer and permanent are given, as in cooldown 300 true false.
		dispatcher.register(class_2170.method_9247("thematic").then(class_2170.method_9247("wave").requires(source -> source.method_9259(2))
				.then(class_2170.method_9247("give")
						.then(class_2170.method_9247("beginner").executes(ctx -> executeGive(ctx.getSource(), WaveSpawnerBuilder::createBeginnerArena)))
						.then(class_2170.method_9247("survival").executes(ctx -> executeGive(ctx.getSource(), WaveSpawnerBuilder::createSurvivalArena)))
						.then(class_2170.method_9247("combat").executes(ctx -> executeGive(ctx.getSource(), WaveSpawnerBuilder::createCombatArena)))
						.then(class_2170.method_9247("magic").executes(ctx -> executeGive(ctx.getSource(), WaveSpawnerBuilder::createMagicArena)))
						.then(class_2170.method_9247("example").executes(ctx -> executeGive(ctx.getSource(), WaveSpawnerBuilder::createExampleCustomSpawner))))
				.then(class_2170.method_9244("pos", class_2262.method_9698())
						.then(class_2170.method_9247("status").executes(ctx -> executeStatus(ctx.getSource(), class_2262.method_9696(ctx, "pos"))))
						.then(class_2170.method_9247("reset").executes(ctx -> executeReset(ctx.getSource(), class_2262.method_9696(ctx, "pos"))))
						.then(class_2170.method_9247("cleanup").executes(ctx -> executeCleanup(ctx.getSource(), class_2262.method_9696(ctx, "pos"))))
						.then(class_2170.method_9247("validate").executes(ctx -> executeValidate(ctx.getSource(), class_2262.method_9696(ctx, "pos"))))
						.then(class_2170.method_9247("cooldown")
								.then(class_2170.method_9247("clear").executes(ctx -> executeClearCooldown(ctx.getSource(), class_2262.method_9696(ctx, "pos"))))
								.then(class_2170.method_9244("seconds", IntegerArgumentType.integer(0))
										.then(class_2170.method_9244("perPlayer", BoolArgumentType.bool())
												.then(class_2170.method_9244("permanent", BoolArgumentType.bool())
														.executes(ctx -> executeSetCooldown(ctx.getSource(), class_2262.method_9696(ctx, "pos"),
																IntegerArgumentType.getInteger(ctx, "seconds"),
																BoolArgumentType.getBool(ctx, "perPlayer"),
																BoolArgumentType.getBool(ctx, "permanent"))))))))));
	}

	/**
	 * The preset is built only after the player check, so a console call creates no stack.
	 */
	private static int executeGive(class_2168 source, Supplier<class_1799> preset) {
		class_3222 player = source.method_44023();
		// Console and command-block sources have no player, so they get an error and result 0.
		if (player == null) {
			source.method_9213(class_2561.method_43470("Only a player can receive a wave spawner."));
			return 0;
		}
		class_1799 spawner = preset.get();
		player.method_7270(spawner);
		source.method_45068(class_2561.method_43470("Gave ").method_10852(spawner.method_7964()).method_27693("."));
		return 1;
	}

	/**
	 * The wave spawner at the position, or null after telling the source there is none.
	 */
	@Nullable
	private static BlockEntityWaveSpawner getSpawner(class_2168 source, class_2338 pos) {
		// The pattern match fails both when the position has no block entity and when it holds
		// another kind, and both cases fall through to the error.
		if (source.method_9225().method_8321(pos) instanceof BlockEntityWaveSpawner spawner) {
			return spawner;
		}
		source.method_9213(class_2561.method_43470("No wave spawner at " + pos.method_23854() + "."));
		return null;
	}

	private static int executeStatus(class_2168 source, class_2338 pos) {
		BlockEntityWaveSpawner spawner = getSpawner(source, pos);
		if (spawner == null) return 0;
		WaveSpawnerLogic logic = spawner.getLogic();

		// The first true test wins, in the order wave in progress, activated, resetting, cooldown,
		// idle, so a spawner that is both activated and on cooldown shows as activated.
		String state = logic.isWaveInProgress() ? "wave in progress" : logic.isActivated() ? "activated"
				: spawner.isResetting() ? "resetting" : logic.isOnCooldown() ? "on cooldown" : "idle";
		source.method_45068(class_2561.method_43470("--- Wave Spawner " + pos.method_23854() + " ---").method_27692(class_124.field_1065));
		source.method_45068(class_2561.method_43470("Wave " + logic.getCurrentWave() + " of " + logic.getTotalWaves() + " (" + state + ")"));
		// The living mob count is taken in the source's world, the same world getSpawner looked
		// the position up in.
		source.method_45068(class_2561.method_43470("Living mobs: " + logic.getLivingMobCount(source.method_9225())
				+ ", participants: " + logic.getParticipatingPlayers().size() + ", range: " + logic.getSpawnerRange()));
		source.method_45068(class_2561.method_43470("Cooldown: " + logic.getCooldownDuration() + "s"
				+ (logic.isPerPlayerCooldown() ? " per player" : "") + (logic.isPermanentForLooters() ? ", permanent for looters" : "")
				+ ", remaining: " + logic.getRemainingCooldownSeconds() + "s, looted by " + logic.getPermanentlyLootedPlayers().size() + " player(s)"));
		// The looter is looked up among online players; when they are offline the lookup gives
		// null and the raw UUID is shown instead.
		if (logic.getLastLooterUuid() != null) {
			class_3222 looter = source.method_9211().method_3760().method_14602(logic.getLastLooterUuid());
			source.method_45068(class_2561.method_43470("Last looter: " + (looter != null ? looter.method_5477().getString() : logic.getLastLooterUuid().toString())));
		}
		return 1;
	}

	private static int executeReset(class_2168 source, class_2338 pos) {
		BlockEntityWaveSpawner spawner = getSpawner(source, pos);
		if (spawner == null) return 0;
		// A console run has no player and is logged as Server.
		String playerName = source.method_44023() != null ? source.method_44023().method_5477().getString() : "Server";
		Thematic.LOGGER.info("Admin {} reset the wave spawner at {}", playerName, pos.method_23854());
		spawner.forceReset();
		source.method_45068(class_2561.method_43470("Wave spawner has been reset.").method_27692(class_124.field_1060));
		return 1;
	}

	private static int executeCleanup(class_2168 source, class_2338 pos) {
		BlockEntityWaveSpawner spawner = getSpawner(source, pos);
		if (spawner == null) return 0;
		// The removed count doubles as the command result, so a cleanup that finds no mobs returns
		// 0.
		int removed = spawner.manualCleanup();
		source.method_45068(class_2561.method_43470("Removed " + removed + " wave spawner mob(s)."));
		return removed;
	}

	private static int executeValidate(class_2168 source, class_2338 pos) {
		BlockEntityWaveSpawner spawner = getSpawner(source, pos);
		if (spawner == null) return 0;
		spawner.getLogic().validateState(source.method_9225(), pos);
		// Marking the block entity dirty after validateState makes the world save whatever the
		// validation changed.
		spawner.method_5431();
		// The wave figures are read back from the spawner after validation, so the message shows
		// the corrected state.
		source.method_45068(class_2561.method_43470("Validated wave spawner: wave " + spawner.getCurrentWave() + " of " + spawner.getTotalWaves()
				+ (spawner.isWaveInProgress() ? ", still in progress." : ".")));
		return 1;
	}

	private static int executeClearCooldown(class_2168 source, class_2338 pos) {
		BlockEntityWaveSpawner spawner = getSpawner(source, pos);
		if (spawner == null) return 0;
		spawner.getLogic().clearCooldown();
		// As with validate, the block entity is marked dirty so that the cleared cooldown is
		// saved.
		spawner.method_5431();
		source.method_45068(class_2561.method_43470("Cooldown cleared. Spawner is now ready.").method_27692(class_124.field_1060));
		return 1;
	}

	private static int executeSetCooldown(class_2168 source, class_2338 pos, int seconds, boolean perPlayer, boolean permanent) {
		BlockEntityWaveSpawner spawner = getSpawner(source, pos);
		if (spawner == null) return 0;
		// seconds arrives from an argument that Brigadier has already checked to be 0 or more.
		spawner.setCooldownConfig(seconds, perPlayer, permanent);
		source.method_45068(class_2561.method_43470("Cooldown set to " + seconds + "s" + (perPlayer ? " per player" : "")
				+ (permanent ? ", permanent for looters." : ".")));
		return 1;
	}
}
