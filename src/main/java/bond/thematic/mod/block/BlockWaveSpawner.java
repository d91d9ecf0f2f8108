/*
 * Block for a wave spawner whose right-click handling either reports loot cooldowns or, on an
 * active spawner, resets it after two clicks in quick succession. The interaction handler reads
 * per-player cooldown state from the block entity's WaveSpawnerLogic. It passes a confirmed double
 * click to performSafeReset, which rechecks cooldown and permission before calling forceReset. Two
 * static maps, shared by every spawner block in the process, hold click times per
 * player-and-position and reset times per position, in epoch milliseconds. Entries are dropped
 * when the block is replaced or when cleanupClickTracking sweeps old ones; the block also picks
 * side-specific tickers and builds an item tooltip.
 */
package bond.thematic.mod.block;

import bond.thematic.mod.Thematic;
import bond.thematic.mod.block.entity.BlockEntityWaveSpawner;
import bond.thematic.mod.block.entity.ThematicBlockEntities;
import bond.thematic.mod.block.entity.WaveSpawnerLogic;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.UUID;

import net.minecraft.class_124;
import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1747;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_1922;
import net.minecraft.class_1937;
import net.minecraft.class_2237;
import net.minecraft.class_2338;
import net.minecraft.class_2464;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_2586;
import net.minecraft.class_2591;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3965;
import net.minecraft.class_4970;
import net.minecraft.class_5244;
import net.minecraft.class_5558;
import net.minecraft.class_7923;

import org.jetbrains.annotations.Nullable;

public class BlockWaveSpawner extends class_2237 {

    // Track the last click time per player for double-click detection
    private static final Map<String, Long> LAST_CLICK_TIMES = new HashMap<>();
    /**
     * The bound is inclusive: a second click exactly 500 ms after the first still counts as a
     * double click.
     */
    private static final long DOUBLE_CLICK_WINDOW = 500; // 500ms for double-click detection

    // Simple cooldown to prevent reset spam
    private static final long RESET_COOLDOWN = 2000; // 2 seconds cooldown between resets
    /**
     * Keyed by the position string alone, so one player's reset blocks every player at that
     * spawner until RESET_COOLDOWN ms pass; the check uses a strict less-than, so a click at
     * exactly 2000 ms is accepted.
     */
    private static final Map<String, Long> LAST_RESET_TIMES = new HashMap<>();

    public BlockWaveSpawner(final class_4970.class_2251 settings) {
        super(settings);
    }

    /**
     * Sweeps both maps on demand: click records older than 60 s and reset records older than 300 s
     * are removed. Apart from method_9536 and a completed double click, this is the only place
     * records leave the maps.
     */
    public static void cleanupClickTracking() {
        long currentTime = System.currentTimeMillis();
        LAST_CLICK_TIMES.entrySet().removeIf(entry -> currentTime - entry.getValue() > 60000);
        LAST_RESET_TIMES.entrySet().removeIf(entry -> currentTime - entry.getValue() > 300000);
    }

    @Override
    public class_2586 method_10123(class_2338 pos, class_2680 state) {
        return new BlockEntityWaveSpawner(pos, state);
    }

    @Override
    @Nullable
    public <T extends class_2586> class_5558<T> method_31645(class_1937 world, class_2680 state, class_2591<T> type) {
        // method_31618 hands back the ticker only when the requested type is WAVE_SPAWNER_ENTITY,
        // which is why the cast inside each lambda holds; field_9236 picks clientTick when set and
        // serverTick otherwise, decided once when the ticker is built.
        return method_31618(
                type,
                (class_2591<? extends BlockEntityWaveSpawner>) ThematicBlockEntities.WAVE_SPAWNER_ENTITY,
                world.field_9236
                        ? (givenWorld, givenPos, givenState, blockEntity) -> BlockEntityWaveSpawner.clientTick(givenWorld, givenPos, givenState, (BlockEntityWaveSpawner) blockEntity)
                        : (givenWorld, givenPos, givenState, blockEntity) -> BlockEntityWaveSpawner.serverTick(givenWorld, givenPos, givenState, (BlockEntityWaveSpawner) blockEntity)
        );
    }

    @Override
    public void method_9565(class_2680 state, class_3218 world, class_2338 origin, class_1799 stack, boolean dropExperience) {
        super.method_9565(state, world, origin, stack, dropExperience);
        // Experience is added only when the flag is set; the amount is 15 plus two nextInt(15)
        // draws, so draws of 4 and 9 give 28.
        if (dropExperience) {
            int i = 15 + Thematic.random.nextInt(15) + Thematic.random.nextInt(15);
            this.method_9583(world, origin, i);
        }
    }

    @Override
    public class_1269 method_9534(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_1268 hand, class_3965 hit) {
        // Work runs only where field_9236 is false and only for the field_5808 hand; other calls
        // return field_5812 before any map or cooldown is touched, so the other hand never records
        // a click.
        if (world.field_9236 || hand != class_1268.field_5808) {
            return class_1269.field_5812;
        }

        class_2586 blockEntity = world.method_8321(pos);
        if (blockEntity instanceof BlockEntityWaveSpawner waveSpawner) {
            WaveSpawnerLogic logic = waveSpawner.getLogic();
            UUID playerUuid = player.method_5667();

            // Cooldown is checked before activity, so a player on cooldown gets a message even
            // when the spawner is idle.
            if (logic.isOnCooldown(playerUuid)) {
                // Operators and creative players can clear the cooldown while sneaking
                boolean isOperator = player.method_5687(2) || player.method_7337();

                // Clearing needs both the operator/creative test and sneaking; a sneaking normal
                // player or a non-sneaking operator falls through to the messages below, and the
                // cooldown stays.
                if (isOperator && player.method_5715()) {  // Admin requires sneaking
                    logic.clearCooldown();
                    player.method_7353(class_2561.method_43470("Cooldown cleared. Spawner is now ready.").method_27692(class_124.field_1060), true);
                    return class_1269.field_5812;
                } else {
                    // Show appropriate message for normal players or admins who don't meet requirements
                    if (logic.isPermanentlyLooted(playerUuid)) {
                        player.method_7353(class_2561.method_43470("You've already looted this spawner!").method_27692(class_124.field_1061), true);
                    } else {
                        // Seconds are split into whole hours and minutes, and leftover seconds are
                        // dropped: 5400 gives "1h 30m", 600 gives "10 minutes", 59 gives "0
                        // minutes". A value of zero or less uses the generic message.
                        int remaining = logic.getRemainingCooldownSeconds(playerUuid);
                        if (remaining > 0) {
                            int hours = remaining / 3600;
                            int minutes = (remaining % 3600) / 60;
                            String timeStr = hours > 0 ? hours + "h " + minutes + "m" : minutes + " minutes";
                            player.method_7353(class_2561.method_43470("This spawner is on cooldown for " + timeStr).method_27692(class_124.field_1054), true);
                        } else {
                            player.method_7353(class_2561.method_43470("This spawner is on cooldown.").method_27692(class_124.field_1054), true);
                        }
                    }
                    return class_1269.field_5812;
                }
            }

            // An idle spawner returns silently without recording a click, so clicks made while it
            // is idle never pair up into a double click later.
            boolean isActive = waveSpawner.isActivated() || waveSpawner.isWaveInProgress();
            if (!isActive) {
                return class_1269.field_5812;
            }

            // Check if this spawner was recently reset (global cooldown)
            String posKey = pos.toString();
            // One timestamp is read here and reused for the reset check, the double-click
            // comparison and both map writes.
            long currentTime = System.currentTimeMillis();
            Long lastReset = LAST_RESET_TIMES.get(posKey);

            if (lastReset != null && currentTime - lastReset < RESET_COOLDOWN) {
                player.method_7353(class_2561.method_43470("Wave spawner is on reset cooldown. Please wait.")
                        .method_27692(class_124.field_1054), true);
                return class_1269.field_5812;
            }

            // Track clicks per player and position
            String playerPosKey = player.method_5667().toString() + "_" + pos.toString();
            Long lastClickTime = LAST_CLICK_TIMES.get(playerPosKey);

            // A null record means this is the first click. After a reset the record is removed, so
            // a third quick click starts a fresh pair instead of triggering another reset.
            if (lastClickTime != null && currentTime - lastClickTime <= DOUBLE_CLICK_WINDOW) {
                // Double-click detected, execute the reset
                performSafeReset(waveSpawner, world, pos, player);
                // Record global reset time
                LAST_RESET_TIMES.put(posKey, currentTime);
                // Clear the player's click record
                LAST_CLICK_TIMES.remove(playerPosKey);
                return class_1269.field_5812;
            }

            // Single click, record time and prompt for double-click
            LAST_CLICK_TIMES.put(playerPosKey, currentTime);
            // A click outside the window overwrites the old record, so the window is always
            // measured from the most recent single click.
            player.method_7353(class_2561.method_43470("Right-click again quickly to reset the wave spawner")
                    .method_27692(class_124.field_1080), true);

            return class_1269.field_5812;
        }

        // No wave spawner block entity at pos, so field_5811 is returned instead of field_5812.
        return class_1269.field_5811;
    }

    /**
     * Rechecks at reset time. It returns with no message when the world is not a class_3218 and
     * refuses while the player is on cooldown. Otherwise it needs the method_5687(2) or
     * method_7337 check that the handler treats as operator or creative, or a current wave of 0.
     */
    private void performSafeReset(BlockEntityWaveSpawner waveSpawner, class_1937 world, class_2338 pos, class_1657 player) {
        if (!(world instanceof class_3218 serverWorld)) {
            return;
        }

        WaveSpawnerLogic logic = waveSpawner.getLogic();

        if (logic.isOnCooldown(player.method_5667())) {
            player.method_7353(class_2561.method_43470("Cannot reset spawner while on cooldown.")
                    .method_27692(class_124.field_1061), true);
            return;
        }

        // Check if reset is allowed (permission check)
        boolean hasPermission = player.method_5687(2) || player.method_7337() ||
                waveSpawner.getCurrentWave() == 0;

        if (!hasPermission) {
            player.method_7353(class_2561.method_43470("You don't have permission to reset this wave spawner during combat.")
                    .method_27692(class_124.field_1061), false);
            return;
        }

        // Log the reset for admin tracking
        Thematic.LOGGER.debug("Player {} manually reset wave spawner at {} (Wave {}/{})",
                player.method_5477().getString(), pos, waveSpawner.getCurrentWave() + 1, waveSpawner.getTotalWaves());

        // Perform the reset
        waveSpawner.forceReset();

        // Message and feedback
        player.method_7353(class_2561.method_43470("Wave spawner has been reset.").method_27692(class_124.field_1060), false);
        serverWorld.method_8396(null, pos, class_3417.field_19344,
                class_3419.field_15245, 1.0f, 1.0f);
    }

    @Override
    public void method_9536(class_2680 state, class_1937 world, class_2338 pos, class_2680 newState, boolean moved) {
        // Only a change of block type clears tracking; a state change that keeps this block leaves
        // the records. The reset record is removed by exact key, and click records by their "_pos"
        // suffix, since their keys begin with a player UUID.
        if (!state.method_27852(newState.method_26204())) {
            String posKey = pos.toString();
            LAST_RESET_TIMES.remove(posKey);

            LAST_CLICK_TIMES.entrySet().removeIf(entry -> entry.getKey().endsWith("_" + posKey));
        }
        super.method_9536(state, world, pos, newState, moved);
    }

    @Override
    public class_2464 method_9604(class_2680 state) {
        return class_2464.field_11458;
    }

    @Override
    public void method_9568(class_1799 stack, @Nullable class_1922 world, List<class_2561> tooltip, class_1836 options) {
        super.method_9568(stack, world, tooltip, options);

        // The tooltip always starts with a blank line and the reset hint. It then shows either the
        // stored entity's name or, when none resolves, a blank line and the two spawner
        // description lines.
        tooltip.add(class_5244.field_39003);
        tooltip.add(class_2561.method_43470("Double right-click to reset active spawner")
                .method_27692(class_124.field_1065));

        Optional<class_2561> optional = this.getEntityNameForTooltip(stack);
        if (optional.isPresent()) {
            tooltip.add(optional.get());
        } else {
            tooltip.add(class_5244.field_39003);
            tooltip.add(class_2561.method_43471("block.minecraft.spawner.desc1").method_27692(class_124.field_1080));
            tooltip.add(class_5244.method_48320().method_10852(class_2561.method_43471("block.minecraft.spawner.desc2").method_27692(class_124.field_1078)));
        }
    }

    private Optional<class_2561> getEntityNameForTooltip(class_1799 stack) {
        // Reads the stack's stored NBT. The result is empty when there is no SpawnData compound
        // (NBT type 10), when the id does not parse as a class_2960, or when the id is absent from
        // class_7923.field_41177.
        class_2487 nbtCompound = class_1747.method_38072(stack);
        if (nbtCompound != null && nbtCompound.method_10573("SpawnData", 10)) {
            String string = nbtCompound.method_10562("SpawnData").method_10562("entity").method_10558("id");
            class_2960 identifier = class_2960.method_12829(string);
            if (identifier != null) {
                return class_7923.field_41177.method_17966(identifier).map(entityType -> class_2561.method_43471(entityType.method_5882()).method_27692(class_124.field_1080));
            }
        }

        return Optional.empty();
    }
}
