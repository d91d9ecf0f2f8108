package bond.thematic.api.event;

import bond.thematic.api.registries.block.BlockRegistry;
import bond.thematic.mod.Thematic;
import bond.thematic.mod.entity.living.ScientistEntity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.class_1299;
import net.minecraft.class_1646;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.minecraft.class_3218;

/**
 * Handles proximity-based villager conversion to scientists.
 * Villagers near unclaimed Cosmic Treadmill blocks are converted into scientists.
 */
public class VillagerConversionHandler {

    /**
     * A villager in this set is never scanned again until the set is cleared.
     */
    private static final Set<UUID> processedVillagers = ConcurrentHashMap.newKeySet();
    
    // Track claimed Cosmic Treadmill positions to prevent multiple villagers using the same treadmill
    // Key: BlockPos string, Value: Timestamp when claimed (for cleanup of old claims)
    private static final ConcurrentHashMap<String, Long> claimedTreadmills = new ConcurrentHashMap<>();

    // Initialize the villager conversion handler
    public static void init() {
        // Register server tick event to check villagers periodically
        ServerTickEvents.END_SERVER_TICK.register(server -> {
            // Runs every 20 ticks. At tick 0 this and the cleanup both run.
            if (server.method_3780() % 20 == 0) { // Check every second
                List<class_3218> worlds = new ArrayList<>();
                server.method_3738().forEach(worlds::add);

                for (class_3218 world : worlds) {
                    processVillagersInWorld(world);
                }
            }

            // Periodic cleanup every 5 minutes
            if (server.method_3780() % 6000 == 0) {
                // Runs every 6000 ticks.
                cleanupProcessedVillagers();
                cleanupOldTreadmillClaims(); // Release old claims
            }
        });
    }

    private static void processVillagersInWorld(class_3218 world) {
        // Get all villagers in the world
        List<? extends class_1646> villagers = world.method_18198(
                class_1299.field_6077,
                villager -> true
        );

        // Create a copy of the list to avoid ConcurrentModificationException
        new ArrayList<>(villagers).forEach(villager -> checkVillagerProximity(villager, world));
    }    private static void checkVillagerProximity(class_1646 villager, class_3218 world) {
        // Any failure is swallowed. The villager is not marked, so it is scanned again on the next
        // run.
        try {
            // Skip if villager is already processed
            if (processedVillagers.contains(villager.method_5667())) {
                return;
            }

            class_2338 villagerPos = villager.method_24515();

            // Check for Cosmic Treadmill blocks within 8 blocks radius
            class_2338 foundTreadmillPos = null;
            // Scans 17×17×17 = 4913 positions per unmarked villager. The first unclaimed treadmill
            // in x, y, z order wins.
            for (int x = -8; x <= 8; x++) {
                for (int y = -8; y <= 8; y++) {
                    for (int z = -8; z <= 8; z++) {
                        class_2338 checkPos = villagerPos.method_10069(x, y, z);
                        if (world.method_8320(checkPos).method_26204() == BlockRegistry.COSMIC_TREADMILL) {
                            // Check if this treadmill is already claimed
                            String posKey = checkPos.method_23854();
                            // Keys come from method_23854 and must use the same form in every
                            // lookup here.
                            if (!claimedTreadmills.containsKey(posKey)) {
                                foundTreadmillPos = checkPos;
                                break;
                            } else {
                                Thematic.LOGGER.debug("Cosmic Treadmill at {} already claimed, skipping", checkPos);
                            }
                        }
                    }
                    // break only leaves the z loop, so these checks end the outer loops.
                    if (foundTreadmillPos != null) break;
                }
                if (foundTreadmillPos != null) break;
            }

            // If unclaimed Cosmic Treadmill found, mark it as claimed and convert villager
            if (foundTreadmillPos != null) {
                String posKey = foundTreadmillPos.method_23854();
                // The claim and the processed mark are kept even when conversion returns early or
                // logs a failure, because convertVillagerToScientist catches its own exceptions.
                claimedTreadmills.put(posKey, System.currentTimeMillis());
                convertVillagerToScientist(villager);
                processedVillagers.add(villager.method_5667());
            }
        } catch (Exception e) {
            // Silently ignore conversion failures
        }
    }    /**
     * Converts a villager to a ScientistEntity
     */
    private static void convertVillagerToScientist(class_1646 villager) {
        try {
            class_1937 world = villager.method_37908();
            // Returns without converting when field_9236 is set.
            if (world.field_9236) return;

            // Store villager data before removal
            class_243 position = villager.method_19538();
            float yaw = villager.method_36454();
            float pitch = villager.method_36455();

            // Create new ScientistEntity
            ScientistEntity scientist = new ScientistEntity(world);
            scientist.method_24203(position.field_1352, position.field_1351, position.field_1350);
            scientist.method_36456(yaw);
            scientist.method_36457(pitch);

            // Set random type (5% chance for type 1)
            int type = Thematic.random().nextFloat() < 0.05f ? 1 : 0;
            scientist.method_5841().method_12778(ScientistEntity.TYPE, type);

            // Transfer the custom name and its visibility
            scientist.method_5665(villager.method_5797());
            scientist.method_5880(villager.method_5807());

            // Remove the villager and spawn the scientist
            villager.method_31472();
            world.method_8649(scientist);
        } catch (Exception e) {
            // Log any conversion failures for debugging
            Thematic.LOGGER.error("Failed to convert villager to ScientistEntity: {}", e.getMessage(), e);
        }
    }

    /**
     * Clean up the processedVillagers set once it grows beyond 1000 entries
     */
    public static void cleanupProcessedVillagers() {
        // The whole set is dropped once it passes 1000 entries, so every villager becomes eligible
        // again.
        if (processedVillagers.size() > 1000) {
            // Simple cleanup: clear the set if it gets too large
            processedVillagers.clear();
            Thematic.LOGGER.debug("Cleaned up processed villagers cache");
        }
    }

    /**
     * Clean up old Cosmic Treadmill claims that are older than 10 minutes.
     */
    public static void cleanupOldTreadmillClaims() {
        long currentTime = System.currentTimeMillis();
        // This is wall-clock time checked only every 6000 ticks, so at 20 ticks per second a claim
        // can last about 15 minutes.
        long maxAge = 600000; // 10 minutes in milliseconds

        int removedCount = 0;
        // ConcurrentHashMap iterators allow remove and do not throw when the map changes during
        // iteration.
        Iterator<Map.Entry<String, Long>> iterator = claimedTreadmills.entrySet().iterator();

        while (iterator.hasNext()) {
            Map.Entry<String, Long> entry = iterator.next();
            if (currentTime - entry.getValue() > maxAge) {
                iterator.remove();
                removedCount++;
            }
        }

        if (removedCount > 0) {
            Thematic.LOGGER.debug("Released {} old treadmill claims (older than 10 minutes)", removedCount);
        }
    }

    /**
     * Manually release a Cosmic Treadmill claim.
     *
     * @param pos The BlockPos of the treadmill to release
     */
    public static void releaseTreadmillClaim(class_2338 pos) {
    // Must build the key the same way as the claim in checkVillagerProximity, or nothing is
    // released.
    String posKey = pos.method_23854();
        if (claimedTreadmills.remove(posKey) != null) {
            Thematic.LOGGER.debug("Manually released treadmill claim at {}", pos);
        }
    }

    /**
     * Check if a specific Cosmic Treadmill is currently claimed.
     *
     * @param pos The BlockPos to check
     * @return true if claimed, false if available
     */
    public static boolean isTreadmillClaimed(class_2338 pos) {
    return claimedTreadmills.containsKey(pos.method_23854());
    }

    /**
     * Get the number of currently claimed Cosmic Treadmills.
     *
     * @return The count of claimed treadmills
     */
    public static int getClaimedTreadmillCount() {
        return claimedTreadmills.size();
    }
}
