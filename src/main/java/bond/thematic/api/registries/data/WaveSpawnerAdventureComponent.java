/*
 * Puts a player into a protected game mode while they stand within range of an active wave
 * spawner, and restores their earlier mode when they leave it. serverTick checks every 40th call,
 * and both branches rely on findProtectingSpawnerChunkBased, which scans loaded chunks around the
 * player. setAdventureMode saves the current mode before switching, and clearAdventureMode puts it
 * back. The flag, saved mode and spawner position live in per-player fields that the NBT methods
 * persist and sync. A static per-world set of spawner positions is rebuilt periodically and
 * dropped by invalidateCache.
 */
package bond.thematic.api.registries.data;

import bond.thematic.mod.block.entity.BlockEntityWaveSpawner;
import bond.thematic.mod.block.entity.WaveSpawnerLogic;

import dev.onyxstudios.cca.api.v3.component.ComponentV3;
import dev.onyxstudios.cca.api.v3.component.sync.AutoSyncedComponent;
import dev.onyxstudios.cca.api.v3.component.tick.ServerTickingComponent;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.class_124;
import net.minecraft.class_1657;
import net.minecraft.class_1934;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2487;
import net.minecraft.class_2561;
import net.minecraft.class_2586;
import net.minecraft.class_2818;
import net.minecraft.class_3215;
import net.minecraft.class_3218;
import net.minecraft.class_3222;

import org.jetbrains.annotations.Nullable;

public class WaveSpawnerAdventureComponent implements ComponentV3, AutoSyncedComponent, ServerTickingComponent {

    /**
     * Shared by every component instance, keyed by the dimension id string; a ConcurrentHashMap is
     * used because this static map is reachable from any caller of invalidateCache.
     */
    private static final Map<String, Set<class_2338>> WORLD_SPAWNER_CACHE = new ConcurrentHashMap<>();
    private static final long CACHE_REFRESH_INTERVAL = 300L;

    /**
     * serverTick does real work only on every 40th call, counted per player in tickCounter.
     */
    private static final int CHECK_INTERVAL_TICKS = 40;

    private static final int MAX_SPAWNER_RANGE = 256;

    /**
     * These are constant true, so the guarded branches in serverTick and
     * findProtectingSpawnerChunkBased always take effect.
     */
    private static final boolean ADVENTURE_MODE_ENABLED = true;
    private static final boolean ALLOW_CREATIVE_BYPASS = true;
    private static final boolean PROTECT_DURING_RESET = true;

    private final class_1657 playerEntity;
    private boolean isInWaveSpawnerAdventure = false;
    /**
     * Falls back to class_1934.field_9215 until setAdventureMode captures the player's real mode
     * or readFromNbt loads one.
     */
    private class_1934 originalGameMode = class_1934.field_9215;
    private class_2338 protectingSpawnerPos = null;
    private int tickCounter = 0;

    public WaveSpawnerAdventureComponent(class_1657 playerEntity) {
        this.playerEntity = playerEntity;
    }

    /**
     * Removing the entry leaves the world uncached until updateSpawnerCache next runs on a refresh
     * tick and stores a new set.
     */
    public static void invalidateCache(class_1937 world) {
        String worldKey = world.method_27983().method_29177().toString();
        WORLD_SPAWNER_CACHE.remove(worldKey);
    }

    @Override
    public void serverTick() {
        if (!ADVENTURE_MODE_ENABLED) return;

        // Pre-increment means the counter reaches 40 on the 40th call; it is then reset so the
        // next check comes 40 calls later.
        if (++tickCounter < CHECK_INTERVAL_TICKS) return;
        tickCounter = 0;

        class_3222 player = (class_3222) playerEntity;
        if (player == null || player.method_37908().method_8608()) return;

        // When bypassed, a player who was protected gets their saved mode back at once rather than
        // waiting to walk out of range.
        if (ALLOW_CREATIVE_BYPASS && (player.method_7337() || player.method_7325())) {
            if (isInWaveSpawnerAdventure) {
                clearAdventureMode();
            }
            return;
        }

        class_2338 playerPos = player.method_24515();
        class_3218 world = (class_3218) player.method_37908();

        // Refreshes the shared cache on refresh ticks only; the spawner lookup below scans chunks
        // directly and does not read the cache.
        updateSpawnerCache(world);

        // While protected, the position is re-checked each time so the player can switch to
        // another active spawner, and is released as soon as none qualifies.
        if (isInWaveSpawnerAdventure) {

            BlockEntityWaveSpawner protectingSpawner = findProtectingSpawnerChunkBased(world, playerPos);
            if (protectingSpawner != null) {
                protectingSpawnerPos = protectingSpawner.method_11016();
            } else {
                clearAdventureMode();
            }
        } else {
            BlockEntityWaveSpawner protectingSpawner = findProtectingSpawnerChunkBased(world, playerPos);
            if (protectingSpawner != null) {
                setAdventureMode(protectingSpawner.method_11016());
            }
        }
    }

    private void updateSpawnerCache(class_3218 world) {
        String worldKey = world.method_27983().method_29177().toString();

        long currentTime = world.method_8510();
        // Rebuilds only when method_8510 returns an exact multiple of 300, such as 600 or 900;
        // every other call returns without touching the cache.
        if (currentTime % CACHE_REFRESH_INTERVAL != 0) {
            return;
        }

        Set<class_2338> spawnerPositions = new HashSet<>();
        class_3215 chunkManager = world.method_14178();

        // Walks every chunk holder of the chunk manager, skipping holders whose method_16144 gives
        // null, and collects the position of each BlockEntityWaveSpawner found.
        chunkManager.field_17254.method_17264().forEach(chunkHolder -> {
            class_2818 worldChunk = chunkHolder.method_16144();
            if (worldChunk != null) {
                worldChunk.method_12214().forEach((pos, blockEntity) -> {
                    if (blockEntity instanceof BlockEntityWaveSpawner) {
                        spawnerPositions.add(pos.method_10062());
                    }
                });
            }
        });

        // Replaces the whole set for this world, so spawners gone since the last refresh drop out.
        WORLD_SPAWNER_CACHE.put(worldKey, spawnerPositions);
    }

    @Nullable
    private BlockEntityWaveSpawner findProtectingSpawnerChunkBased(class_3218 world, class_2338 playerPos) {
        BlockEntityWaveSpawner foundSpawner = null;

        // Shifting right by 4 turns block coordinates into chunk coordinates, e.g. x = 37 gives
        // chunk 2 and x = -1 gives chunk -1.
        int playerChunkX = playerPos.method_10263() >> 4;
        int playerChunkZ = playerPos.method_10260() >> 4;

        // Enough chunks to cover the largest spawner range, plus one
        int chunkRadius = (MAX_SPAWNER_RANGE >> 4) + 1;

        // With a radius of 17 this visits a 35 by 35 square, 1225 chunk columns, skipping any for
        // which method_12123 reports false.
        for (int chunkX = playerChunkX - chunkRadius; chunkX <= playerChunkX + chunkRadius; chunkX++) {
            for (int chunkZ = playerChunkZ - chunkRadius; chunkZ <= playerChunkZ + chunkRadius; chunkZ++) {

                if (!world.method_14178().method_12123(chunkX, chunkZ)) {
                    continue;
                }

                class_2818 chunk = world.method_8497(chunkX, chunkZ);
                if (chunk != null) {

                    for (var entry : chunk.method_12214().entrySet()) {
                        class_2338 pos = entry.getKey();
                        class_2586 blockEntity = entry.getValue();

                        if (!(blockEntity instanceof BlockEntityWaveSpawner spawner)) {
                            continue;
                        }

                        // Compares squared distances to avoid a square root: with a range of 32
                        // the limit is 1024, so a spawner 30 blocks away (900) qualifies.
                        double distanceSquared = playerPos.method_10262(pos);
                        int spawnerRange = spawner.getLogic().getSpawnerRange();

                        WaveSpawnerLogic logic = spawner.getLogic();

                        if (distanceSquared <= spawnerRange * spawnerRange) {
                            // A spawner protects while activated, mid-wave or resetting, but never
                            // while its logic reports a cooldown.
                            boolean activelyProtecting = (spawner.isActivated() || spawner.isWaveInProgress()
                                    || (PROTECT_DURING_RESET && spawner.isResetting()))
                                    && !logic.isOnCooldown();

                            if (activelyProtecting) {
                                foundSpawner = spawner;
                                // The first qualifying spawner in scan order wins; this break and
                                // the two checks below leave the entry, Z and X loops in turn.
                                break;
                            }
                        }
                    }

                    if (foundSpawner != null) break;
                }
            }

            if (foundSpawner != null) break;
        }

        return foundSpawner;
    }

    /**
     * Does nothing for players that are not class_3222. serverTick calls it only when the flag is
     * false, so originalGameMode holds the mode from before protection.
     */
    public void setAdventureMode(class_2338 spawnerPos) {
        if (!(playerEntity instanceof class_3222 serverPlayerEntity)) {
            return;
        }

        originalGameMode = serverPlayerEntity.field_13974.method_14257();
        serverPlayerEntity.method_7336(class_1934.field_9216);
        isInWaveSpawnerAdventure = true;
        protectingSpawnerPos = spawnerPos;

        playerEntity.method_7353(class_2561.method_43470("Entered protected area - blocks cannot be modified!")
                .method_27692(class_124.field_1054), true);
    }

    /**
     * The flag check keeps a second call from re-applying originalGameMode or repeating the
     * message.
     */
    private void clearAdventureMode() {
        if (!isInWaveSpawnerAdventure) return;

        if (!(playerEntity instanceof class_3222 serverPlayerEntity)) {
            return;
        }

        serverPlayerEntity.method_7336(originalGameMode);
        isInWaveSpawnerAdventure = false;
        protectingSpawnerPos = null;

        playerEntity.method_7353(class_2561.method_43470("Left protected area - normal building restored!")
                .method_27692(class_124.field_1060), true);
    }

    public boolean isInWaveSpawnerAdventure() {
        return isInWaveSpawnerAdventure;
    }

    @Override
    public void readFromNbt(class_2487 tag) {
        // A missing or unparseable mode string falls back to class_1934.field_9215, so a bad tag
        // cannot leave the restore step without a mode.
        isInWaveSpawnerAdventure = tag.method_10577("IsInWaveSpawnerAdventure");

        if (tag.method_10545("OriginalGameMode")) {
            String gameModeStr = tag.method_10558("OriginalGameMode");
            try {
                originalGameMode = class_1934.method_8385(gameModeStr);
            } catch (IllegalArgumentException e) {
                originalGameMode = class_1934.field_9215;
            }
        }

        // All three coordinates must be present; otherwise protectingSpawnerPos keeps whatever
        // value it already had.
        if (tag.method_10545("ProtectingSpawnerX") && tag.method_10545("ProtectingSpawnerY") && tag.method_10545("ProtectingSpawnerZ")) {
            protectingSpawnerPos = new class_2338(
                    tag.method_10550("ProtectingSpawnerX"),
                    tag.method_10550("ProtectingSpawnerY"),
                    tag.method_10550("ProtectingSpawnerZ")
            );
        }
    }

    @Override
    public void writeToNbt(class_2487 tag) {
        tag.method_10556("IsInWaveSpawnerAdventure", isInWaveSpawnerAdventure);
        tag.method_10582("OriginalGameMode", originalGameMode.method_8381());

        // No coordinates are written while no spawner is protecting, so a reader keeps its
        // previous position rather than clearing it.
        if (protectingSpawnerPos != null) {
            tag.method_10569("ProtectingSpawnerX", protectingSpawnerPos.method_10263());
            tag.method_10569("ProtectingSpawnerY", protectingSpawnerPos.method_10264());
            tag.method_10569("ProtectingSpawnerZ", protectingSpawnerPos.method_10260());
        }
    }
}
