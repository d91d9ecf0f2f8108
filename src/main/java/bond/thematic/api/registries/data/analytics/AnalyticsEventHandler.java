/*
 * Registers three server event handlers that feed per-player statistics kept in one analytics
 * component attached to the server scoreboard. Block breaks raise a mined-block count, kills by a
 * player raise a kill count keyed by the chestplate's armor id, and an end-of-tick handler credits
 * suit and tier wear time. Each handler fetches the player's record by UUID, creating it on first
 * use, and mutates it in place. Calling init more than once would register every handler again and
 * double each count.
 */
package bond.thematic.api.registries.data.analytics;

import bond.thematic.api.registries.armors.armor.ThematicArmor;
import bond.thematic.api.registries.data.ScoreboardComponents;

import net.fabricmc.fabric.api.entity.event.v1.ServerEntityCombatEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.event.player.PlayerBlockBreakEvents;
import net.minecraft.class_1304;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2960;
import net.minecraft.class_3222;

public class AnalyticsEventHandler {
    public static void init() {

        // --- BLOCK MINING TRACKER ---
        PlayerBlockBreakEvents.AFTER.register((world, player, pos, state, blockEntity) -> {
            // Only server-side players are counted; the scoreboard is reached through that
            // player's server.
            if (player instanceof class_3222 serverPlayer) {
                GlobalAnalyticsComponent component = ScoreboardComponents.ANALYTICS.get(serverPlayer.method_5682().method_3845());
                PlayerAnalyticsData data = component.getPlayerAnalytics(serverPlayer.method_5667());
                data.blocksMined++;
            }
        });

        // --- KILL TRACKER ---
        ServerEntityCombatEvents.AFTER_KILLED_OTHER_ENTITY.register((world, entity, killedEntity) -> {
            if (entity instanceof class_3222 serverPlayer) {
                GlobalAnalyticsComponent component = ScoreboardComponents.ANALYTICS.get(serverPlayer.method_5682().method_3845());
                PlayerAnalyticsData data = component.getPlayerAnalytics(serverPlayer.method_5667());

                // Only the chest slot decides the suit, so kills made without a thematic
                // chestplate are not recorded.
                class_1799 chestplate = serverPlayer.method_6118(class_1304.field_6174);
                class_1792 item = chestplate.method_7909();
                if (item instanceof ThematicArmor armor) {
                    class_2960 suitId = new class_2960(armor.getArmorId());
                    data.suitKills.put(suitId, data.suitKills.getOrDefault(suitId, 0L) + 1);
                }
            }
        });

        // --- PASSIVE TIME TRACKER (Checks every second) ---
        ServerTickEvents.END_SERVER_TICK.register(server -> {
            GlobalAnalyticsComponent component = ScoreboardComponents.ANALYTICS.get(server.method_3845());

            for (class_3222 player : server.method_3760().method_14571()) {
                // Run logic exactly once every 20 ticks (1 second)
                if (server.method_3780() % 20 == 0) {
                    class_1799 chestplate = player.method_6118(class_1304.field_6174);
                    class_1792 item = chestplate.method_7909();

                    if (item instanceof ThematicArmor armor) {
                        PlayerAnalyticsData data = component.getPlayerAnalytics(player.method_5667());
                        class_2960 suitId = new class_2960(armor.getArmorId());
                        // Tier time is keyed by tier alone, so different suits of the same tier
                        // share one total.
                        int tier = armor.getTier();

                        // Add 1 second (20 ticks) of wear time
                        data.suitTimeWorn.put(suitId, data.suitTimeWorn.getOrDefault(suitId, 0L) + 20L);
                        data.tierTimeWorn.put(tier, data.tierTimeWorn.getOrDefault(tier, 0L) + 20L);
                    }
                }
            }
        });
    }
}
