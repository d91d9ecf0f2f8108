/*
 * Runs on every server tick and checks each online player for a CigaretteItem in the head slot.
 * While one is worn, it fires at most once per three seconds of wall-clock time per player. Each
 * firing puffs smoke ahead of the eyes and casts a 50-block ray along the look direction. The
 * first living entity hit gets a status effect and particles. Last-fire times are shared in a
 * concurrent map keyed by player UUID. init registers the tick listener, so each extra call adds
 * another listener.
 */
package bond.thematic.mod.item;

import bond.thematic.api.registries.effect.ThematicStatusEffects;
import bond.thematic.mod.Thematic;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.class_1293;
import net.minecraft.class_1297;
import net.minecraft.class_1304;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1675;
import net.minecraft.class_1799;
import net.minecraft.class_239;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_3218;
import net.minecraft.class_3959;
import net.minecraft.class_3966;
import net.minecraft.server.MinecraftServer;

public class BondItemHandlers {
    // Cigarette tracking
    private static final Map<UUID, Long> CIGARETTE_COOLDOWNS = new ConcurrentHashMap<>();
    private static final long CIGARETTE_FIRE_DELAY = 3000L; // 3 seconds in milliseconds
    
    public static void init() {
        // Register tick event for cigarette tracking
        ServerTickEvents.END_SERVER_TICK.register((MinecraftServer server) -> {
            for (class_1657 player : server.method_3760().method_14571()) {
                handleCigarette(player);
            }
        });
    }
    
    private static void handleCigarette(class_1657 player) {
        // Check if player is wearing cigarette
        class_1799 headStack = player.method_6118(class_1304.field_6169);
        if (!(headStack.method_7909() instanceof CigaretteItem)) {
            // Dropping the entry means a cigarette put back on fires on its first tick, because a
            // missing entry reads as 0.
            CIGARETTE_COOLDOWNS.remove(player.method_5667());
            return;
        }
        
        UUID uuid = player.method_5667();
        long currentTime = System.currentTimeMillis();
        long lastFired = CIGARETTE_COOLDOWNS.getOrDefault(uuid, 0L);
        
        // Check if it's time to fire
        if (currentTime - lastFired >= CIGARETTE_FIRE_DELAY) {
            // The time is stored before firing, so the delay restarts even if fireCigarette
            // returns early.
            CIGARETTE_COOLDOWNS.put(uuid, currentTime);
            fireCigarette(player);
        }
    }
    
    private static void fireCigarette(class_1657 player) {
        // This guard keeps the server-world cast on the next line valid.
        if (player.method_37908().method_8608()) return;
        
        class_3218 serverWorld = (class_3218) player.method_37908();
        class_243 lookVec = player.method_5828(1.0F);
        class_243 spawnPos = player.method_33571().method_1019(lookVec.method_1021(1.5));
        
        // Spawn smoke particles
        for (int i = 0; i < 3; i++) {
            // Each axis gets a random jitter in [-0.15, 0.15), so the three puffs scatter around a
            // point 1.5 blocks ahead of the eyes.
            class_243 offset = new class_243(
                (Thematic.random.nextDouble() - 0.5) * 0.3,
                (Thematic.random.nextDouble() - 0.5) * 0.3,
                (Thematic.random.nextDouble() - 0.5) * 0.3
            );
            serverWorld.method_14199(
                class_2398.field_11251,
                spawnPos.field_1352 + offset.field_1352,
                spawnPos.field_1351 + offset.field_1351,
                spawnPos.field_1350 + offset.field_1350,
                1,
                0.02, 0.02, 0.02,
                0.01
            );
        }
        
        // Raycast to find target
        double reach = 50.0;
        class_243 start = player.method_5836(1.0F);
        // Ray end is the start plus the look vector scaled by 50.
        class_243 end = start.method_1031(lookVec.field_1352 * reach, lookVec.field_1351 * reach, lookVec.field_1350 * reach);
        
        class_3959 raycastContext = new class_3959(
            start,
            end,
            class_3959.class_3960.field_23142,
            class_3959.class_242.field_1348,
            player
        );
        
        // The block raycast limits the range; entities between the eyes and that block are then checked.
        class_239 hitResult = player.method_37908().method_17742(raycastContext);
        // On a block hit the ray is cut short at the hit point, so entities behind a wall are not
        // reached.
        if (hitResult != null && hitResult.method_17783() != class_239.class_240.field_1333) {
            end = hitResult.method_17784();
        }
        class_3966 entityRay = class_1675.method_18075(
            player,
            start,
            end,
            player.method_5829().method_18804(end.method_1020(start)).method_1014(1.0),
            entity -> !entity.method_7325() && entity.method_5863(),
            start.method_1025(end)
        );
        // An entity hit takes priority over the block hit for the check below.
        if (entityRay != null) {
            hitResult = entityRay;
        }
        
        // Only entity hits go further; a block hit or a miss leaves just the smoke.
        if (hitResult != null && hitResult.method_17783() == class_239.class_240.field_1331) {
            class_3966 entityHit = (class_3966) hitResult;
            class_1297 hitEntity = entityHit.method_17782();
            
            if (hitEntity instanceof class_1309 livingTarget) {
                livingTarget.method_6092(new class_1293(
                    ThematicStatusEffects.field_5899,
                    100, // 5 seconds
                    1,   // tier 2
                    false,
                    true,
                    true
                ));
                
                // Ten particles centred one block above the target's position with a 0.3 spread.
                serverWorld.method_14199(
                    class_2398.field_11230,
                    hitEntity.method_23317(),
                    hitEntity.method_23318() + 1.0,
                    hitEntity.method_23321(),
                    10,
                    0.3,
                    0.3,
                    0.3,
                    0.05
                );
            }
        }
    }
}
