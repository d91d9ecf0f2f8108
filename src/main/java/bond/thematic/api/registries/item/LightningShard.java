/*
 * Makes carried shards decay over time. While a player holds shards outside the speed force, a
 * per-player server timer fires every 800 ticks; each firing spawns clouds from
 * LightningSlamAbility, plays sound and particles and turns one shard into a raw thunder-infused
 * rock. During the last 60 ticks before that, each tick shows warning particles, and every 20
 * ticks a countdown message appears. Only the first shard stack in slot order drives the timer, so
 * several stacks don't repeat the effects within one tick. Clicking a shard in a slot whose
 * inventory isn't a class_1661 converts one shard at once.
 */
package bond.thematic.api.registries.item;

import bond.thematic.api.registries.data.player.SpeedForceDimensionManager;
import bond.thematic.mod.abilities.LightningSlamAbility;
import bond.thematic.mod.item.SuitIngredients;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.minecraft.class_124;
import net.minecraft.class_1263;
import net.minecraft.class_1297;
import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1735;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_1937;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_5536;
import net.minecraft.class_5630;

import org.jetbrains.annotations.Nullable;

public class LightningShard extends ThematicIngredient {

    // 40 seconds = 800 ticks
    private static final int UNSTABLE_INTERVAL = 800;

    // Track timers per player UUID
    private static final Map<UUID, Long> playerTimers = new HashMap<>();

    public LightningShard(class_1792.class_1793 settings) {
        super(settings);
    }

    /**
     * Runs for every shard stack a player's inventory ticks; the checks below return early so only
     * one stack per player reaches the timer, and only on the server.
     */
    @Override
    public void method_7888(class_1799 stack, class_1937 world, class_1297 entity, int slot, boolean selected) {
        super.method_7888(stack, world, entity, slot, selected);

        if (entity instanceof class_1657 player) {
            // While in the speed force the timer is neither started nor reset, but the stored
            // start remains, so time spent there still counts once the player leaves.
            if (SpeedForceDimensionManager.isInSpeedForce(player)) {
                return;
            }

            // With shards in slots 3 and 7, only the slot-3 stack continues, which keeps effects
            // from repeating per stack.
            if (!isFirstLightningShardInInventory(player, slot)) {
                return;
            }

            UUID playerId = player.method_5667();
            long currentTime = world.method_8510();

            if (!world.field_9236) {
                // Server-side logic: manage timers and trigger instability
                updateServerTimer(player, (class_3218) world, playerId, currentTime);
            }
        }
    }

    /**
     * Worked example: start 1000; at time 1800 elapsed is 800, so instability fires, the start
     * becomes 1800 and elapsed is zeroed, which also suppresses warnings on that tick.
     */
    private void updateServerTimer(class_1657 player, class_3218 world, UUID playerId, long currentTime) {
        // Initialize timer if not exists
        if (!playerTimers.containsKey(playerId)) {
            // The first server tick for a player starts the clock, so a new holder waits the full
            // 800 ticks.
            playerTimers.put(playerId, currentTime);
        }

        long startTime = playerTimers.get(playerId);
        long elapsedTicks = currentTime - startTime;

        // Check if it's time to trigger instability
        if (elapsedTicks >= UNSTABLE_INTERVAL) {
            triggerInstabilityForPlayer(player, world);
            // Reset timer for next 40-second interval
            playerTimers.put(playerId, currentTime);
            elapsedTicks = 0;
        }

        // Show warning effects in last 3 seconds (60 ticks)
        if (elapsedTicks > UNSTABLE_INTERVAL - 60) {
            createWarningEffects(world, player);

            // Visual every 20 ticks
            if (elapsedTicks % 20 == 0) {
                // Integer division truncates: at 760 this gives (800 - 760) / 20 = 2, at 780 it
                // gives 1, so the countdown shows 2s then 1s.
                int secondsLeft = (int)((UNSTABLE_INTERVAL - elapsedTicks) / 20);
                player.method_7353(class_2561.method_43470("⚡ Lightning Shards becoming unstable! " + secondsLeft + "s ⚡")
                        .method_27692(class_124.field_1054), true);
            }
        }
    }

    /**
     * Checks only slots before currentSlot and returns false as soon as one holds any
     * LightningShard item.
     */
    private boolean isFirstLightningShardInInventory(class_1657 player, int currentSlot) {
        class_1263 inventory = player.method_31548();

        for (int i = 0; i < currentSlot; i++) {
            class_1799 stack = inventory.method_5438(i);
            if (stack.method_7909() instanceof LightningShard) {
                return false;
            }
        }
        return true;
    }

    /**
     * Public, so other code can force the effects and one conversion without waiting for the
     * timer.
     */
    public void triggerInstabilityForPlayer(class_1657 player, class_3218 world) {

        // Spawn AOE cloud
        for(int i = 0; i < 3; i++){
            LightningSlamAbility.spawnAOEDOTCloud(player, new class_243(0, 0, 0), 0.1F);
        }

        // Play sound to nearby players
        world.method_43128(null, player.method_23317(), player.method_23318(), player.method_23321(),
                class_3417.field_14865,
                class_3419.field_15248, 1.0F, 0.8F);

        // Visual effects
        for (int i = 0; i < 20; i++) {
            // Offsets keep each burst within 2 blocks horizontally and 1 to 3 blocks above the
            // player's feet.
            double offsetX = (world.field_9229.method_43058() - 0.5) * 4;
            double offsetY = world.field_9229.method_43058() * 2;
            double offsetZ = (world.field_9229.method_43058() - 0.5) * 4;

            world.method_14199(class_2398.field_29644,
                    player.method_23317() + offsetX,
                    player.method_23318() + 1 + offsetY,
                    player.method_23321() + offsetZ,
                    3, 0.2, 0.2, 0.2, 0.1);
        }

        // Convert one shard to Raw Thunder-Infused Rock
        convertOneToThunderInfusedIngot(player);
    }

    /**
     * Scans from slot 0, not from the ticking slot, takes one from the first non-empty shard stack
     * and stops, so each trigger costs at most one shard.
     */
    private void convertOneToThunderInfusedIngot(class_1657 player) {
        class_1263 inventory = player.method_31548();

        // Find the first Lightning Shard in inventory
        for (int i = 0; i < inventory.method_5439(); i++) {
            class_1799 stack = inventory.method_5438(i);
            if (stack.method_7909() instanceof LightningShard && stack.method_7947() > 0) {
                // Remove one shard
                stack.method_7934(1);

                // Create conversion item
                class_1799 thunderRock = new class_1799(SuitIngredients.RAW_THUNDER_INFUSED_ROCK);

                // Try to give player the rock
                if (!player.method_31548().method_7394(thunderRock)) {
                    // If inventory full, drop at player's feet
                    player.method_7328(thunderRock, false);
                }

                // Message to player
                player.method_7353(class_2561.method_43470("⚡ Lightning Shard stabilized into Thunder Infused Rock! ⚡")
                        .method_27692(class_124.field_1065), true);
                break;
            }
        }
    }

    /**
     * Called every tick of the warning window: three small puffs within 1 block sideways and 0.5
     * to 2 blocks up, plus a zap sound with a 30% chance per call.
     */
    public void createWarningEffects(class_3218 world, class_1657 player) {
        // Create electric particle warning effects
        for (int i = 0; i < 3; i++) {
            double offsetX = (world.field_9229.method_43058() - 0.5) * 2;
            double offsetY = world.field_9229.method_43058() * 1.5;
            double offsetZ = (world.field_9229.method_43058() - 0.5) * 2;

            world.method_14199(class_2398.field_29644,
                    player.method_23317() + offsetX,
                    player.method_23318() + 0.5 + offsetY,
                    player.method_23321() + offsetZ,
                    1, 0.1, 0.1, 0.1, 0.05);
        }

        // Occasional electric zap sound
        if (world.field_9229.method_43057() < 0.3F) {
            world.method_43128(null, player.method_23317(), player.method_23318(), player.method_23321(),
                    class_3417.field_19199,
                    class_3419.field_15248, 0.3F, 1.5F);
        }
    }

    /**
     * In a slot whose inventory isn't a class_1661, on the server and outside the speed force, one
     * shard is consumed for one rock and true is returned so the click needs no further handling.
     * Example: a lone shard becomes a rock in the same slot; from a stack of five, four remain and
     * the rock goes to the player's inventory or is dropped.
     */
    @Override
    public boolean method_31566(class_1799 stack, class_1799 otherStack, class_1735 slot, class_5536 clickType, class_1657 player, class_5630 cursorStackReference) {
        if (!(slot.field_7871 instanceof class_1661) && player.method_37908() instanceof class_3218 serverWorld && !SpeedForceDimensionManager.isInSpeedForce(player)) {

            class_1799 thunderRock = new class_1799(SuitIngredients.RAW_THUNDER_INFUSED_ROCK);

            // Extract the clicked stack
            stack.method_7934(1);

            if (stack.method_7960()) {
                slot.method_48931(thunderRock);
            } else if (!player.method_31548().method_7394(thunderRock)) {
                // If the inventory is full, drop the item
                player.method_7328(thunderRock, false);
            }

            return true;
        }
        return super.method_31566(stack, otherStack, slot, clickType, player, cursorStackReference);
    }

    @Override
    public boolean method_31565(class_1799 stack, class_1735 slot, class_5536 clickType, class_1657 player) {
        // Same conversion, but the rock goes into the slot only when both the given stack and the
        // slot are empty; otherwise it goes to the inventory or is dropped.
        if (!(slot.field_7871 instanceof class_1661) && player.method_37908() instanceof class_3218 serverWorld && !SpeedForceDimensionManager.isInSpeedForce(player)) {

            class_1799 thunderRock = new class_1799(SuitIngredients.RAW_THUNDER_INFUSED_ROCK);

            // Extract the clicked stack
            stack.method_7934(1);

            if (stack.method_7960() && slot.method_7677().method_7960()) {
                slot.method_48931(thunderRock);
            } else if (!player.method_31548().method_7394(thunderRock)) {
                // If the inventory is full, drop the item
                player.method_7328(thunderRock, false);
            }
            return true;
        }
        return super.method_31565(stack, slot, clickType, player);
    }


    @Override
    public boolean method_31568() {
        return false;
    }

    /**
     * Adds the warning line after whatever lines the parent contributes.
     */
    @Override
    public void method_7851(class_1799 stack, @Nullable class_1937 world, List<class_2561> tooltip, class_1836 context) {
        super.method_7851(stack, world, tooltip, context);
        tooltip.add(class_2561.method_43470("⚡ Lightning Shards are UNSTABLE ⚡")
                .method_27692(class_124.field_1063));
    }

}
