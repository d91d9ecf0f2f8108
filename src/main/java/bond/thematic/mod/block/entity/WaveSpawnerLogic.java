/*
 * Runs a block-bound wave encounter. On the server, serverTick acts every 100 ticks: it gathers
 * nearby players, activates, spawns each wave's mobs and tracks them by UUID until none survive,
 * then drops per-wave and completion loot and starts a global or per-player wall-clock cooldown.
 * Spawned mobs are stamped with this position and the activation time, and cleanupOrphanedMobs
 * despawns any whose stamp no longer fits the current session or whose spawner block is gone. A
 * countdown resets a running encounter once every participant has left. clientTick and
 * handleStatus only produce rotation and particles, while readNbt and writeNbt persist all state,
 * including the WaveData list.
 */
package bond.thematic.mod.block.entity;

import bond.thematic.api.registries.block.BlockRegistry;
import bond.thematic.api.registries.data.EntityComponents;
import bond.thematic.api.registries.data.WaveSpawnerAdventureComponent;
import bond.thematic.api.registries.data.WaveSpawnerEntityComponent;

import com.mojang.logging.LogUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.UUID;
import java.util.stream.Stream;

import net.minecraft.class_124;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1308;
import net.minecraft.class_1309;
import net.minecraft.class_1324;
import net.minecraft.class_1542;
import net.minecraft.class_1657;
import net.minecraft.class_173;
import net.minecraft.class_1799;
import net.minecraft.class_181;
import net.minecraft.class_1937;
import net.minecraft.class_1952;
import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_2487;
import net.minecraft.class_2497;
import net.minecraft.class_2499;
import net.minecraft.class_2519;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3730;
import net.minecraft.class_5134;
import net.minecraft.class_52;
import net.minecraft.class_5819;
import net.minecraft.class_7923;
import net.minecraft.class_8567;

import org.jetbrains.annotations.Nullable;
import org.slf4j.Logger;

public class WaveSpawnerLogic {

    private static final Logger LOGGER = LogUtils.getLogger();

    /**
     * serverTick does its work only on world ticks divisible by this value, and the reset
     * countdown drops by the same amount on each such pass, so both follow a 100-tick cadence.
     */
    private static final long TICK_INTERVAL = 100L;

    /**
     * Minimum world-tick gap between orphan sweeps. Sweeps are only attempted on 100-tick passes,
     * so a sweep at tick 1000 skips the pass at 1100 and runs again at 1200.
     */
    private static final long CLEANUP_INTERVAL = 200L;

    /**
     * Unit for the player-less reset countdown: three of these (300) start it, and the warnings
     * fire when it equals two (200) and one (100).
     */
    private static final int RESET_DELAY_TICKS = 100;

    /**
     * Wave definitions in play order. currentWave indexes into this list, and addWave keeps
     * totalWaves equal to its size.
     */
    private final List<WaveData> waves = new ArrayList<>();
    /**
     * Players counted for this run. Before activation it mirrors who is nearby. Within a run it
     * can only shrink, because updateParticipatingPlayers then keeps earlier members only.
     */
    private final Set<UUID> participatingPlayers = new HashSet<>();

    /**
     * Mobs spawned for the current wave, keyed by UUID. References are weak, and a null or cleared
     * reference means the mob must be looked up by UUID in the world; readNbt restores every entry
     * this way.
     */
    private final Map<UUID, WeakReference<class_1297>> spawnedMobCache = new HashMap<>();
    /**
     * UUIDs known to be gone. A cache entry whose reference cannot be resolved is dropped only if
     * its id is here; otherwise it keeps counting as alive.
     */
    private final Set<UUID> deadMobIds = new HashSet<>();

    /**
     * Zero-based indices of waves whose loot table has already paid out, so each wave's reward
     * drops once until a reset clears the set.
     */
    private final Set<Integer> completedWaveRewards = new HashSet<>();

    /**
     * Zero-based index of the wave being fought or next to start. It reaches totalWaves once every
     * wave is done, which isComplete reports.
     */
    private int currentWave = 0;
    /**
     * Kept equal to waves.size() by addWave, but readNbt loads it from its own key.
     */
    private int totalWaves = 1;
    /**
     * True from activation until completeAllWaves or a reset; while it is set, the participant set
     * takes no new players.
     */
    private boolean isActivated = false;
    private long activationTime = 0L; // World tick time when activated (used for mob validation)
    /**
     * True from startNextWave until completeCurrentWave; checkWaveCompletion and validateState
     * count survivors only while it is set.
     */
    private boolean waveInProgress = false;
    @Nullable
    private class_2960 completionLootTable = null;

    /**
     * Block position of the spawner. Mob stamps are compared with it, and search boxes, particles
     * and broadcasts are centred on it.
     */
    private class_2338 position;

    /**
     * Base distance for player searches. The gathering box is spawnerRange * 2 wide, so 32 reaches
     * 32 blocks either side of the block centre, and members are kept while within spawnerRange *
     * 3, which is 96 blocks.
     */
    private int spawnerRange = 32;
    /**
     * Game ticks left before a player-less reset; 0 means no countdown is running.
     */
    private int resetCountdown = 0;
    /**
     * Set once the completion table pays out, so completeAllWaves cannot drop it a second time
     * until a reset clears the flag.
     */
    private boolean completionRewardDropped = false;

    // Wave spawner cooldown configuration
    private boolean isOnCooldown = false;
    /**
     * Wall-clock deadline in milliseconds for the global cooldown, so it keeps running while the
     * world is unloaded or the server is stopped.
     */
    private long cooldownEndRealTime = 0L;
    /**
     * First participant seen when all waves were beaten, or the UUID last passed to setLootedBy.
     * It is cleared by clearCooldown, and by a cooldown reset when permanentForLooters is off.
     */
    @Nullable
    private UUID lastLooterUuid = null;
    private int cooldownDuration = 7200; // seconds (default 2 hours)
    private boolean perPlayerCooldown = false; // If true, per-player cooldowns instead of global
    private boolean permanentForLooters = true; // If true, looters never get another chance

    // Per-player cooldown tracking (UUID -> cooldown end time)
    private final Map<UUID, Long> playerCooldowns = new HashMap<>();
    /**
     * Players who beat the run while permanentForLooters was on. isOnCooldown(UUID) reports them
     * as on cooldown in either mode, and only clearCooldown or a cooldown reset with
     * permanentForLooters off empties the set.
     */
    private final Set<UUID> permanentlyLootedPlayers = new HashSet<>();

    /**
     * World tick of the last orphan sweep, compared with CLEANUP_INTERVAL. It is not saved, so it
     * starts at 0 after a load.
     */
    private long lastCleanupTick = 0L;

    /**
     * Spin angle in degrees, advanced by clientTick while activated; prevRotation holds the value
     * from the call before.
     */
    private double rotation = 0.0;

    private double prevRotation = 0.0;

    /**
     * Only the position is set here; every other field keeps its declared default until readNbt or
     * a setter changes it, and readNbt also replaces the position.
     */
    public WaveSpawnerLogic(class_2338 pos) {

        this.position = pos;
    }

    /**
     * Builds an axis-aligned box centred on the block centre whose edge is range blocks long, so
     * range is a full width: getSearchBox(40.0) reaches 20 blocks each way.
     */
    private class_238 getSearchBox(double range) {

        class_243 center = class_243.method_24953(this.position);

        double halfRange = range * 0.5;

        return new class_238(center.field_1352 - halfRange, center.field_1351 - halfRange, center.field_1350 - halfRange, center.field_1352 + halfRange, center.field_1351 + halfRange, center.field_1350 + halfRange);
    }

    /**
     * Sweeps the mob cache at most once per CLEANUP_INTERVAL ticks. It rebinds references found
     * again by UUID and despawns mobs that no longer belong to a live session of this spawner. Ids
     * it removes also go into deadMobIds, so later failed lookups are not mistaken for living
     * mobs.
     */
    private void cleanupOrphanedMobs(class_3218 world) {

        long currentTick = world.method_8510();

        if (currentTick - this.lastCleanupTick < CLEANUP_INTERVAL) {
            return;
        }

        this.lastCleanupTick = currentTick;

        int cleanedUp = 0;

        Iterator<Map.Entry<UUID, WeakReference<class_1297>>> iterator = this.spawnedMobCache.entrySet().iterator();

        while (iterator.hasNext()) {

            Map.Entry<UUID, WeakReference<class_1297>> entry = iterator.next();

            UUID entityId = entry.getKey();
            WeakReference<class_1297> entityRef = entry.getValue();

            class_1297 entity = entityRef.get();

            // A null reference covers both a cleared weak reference and an entry restored from
            // NBT. The lookup by UUID either rebinds it or, when the id is not already known dead,
            // leaves the entry in place so checkWaveCompletion keeps counting it.
            if (entity == null) {

                class_1297 foundEntity = world.method_14190(entityId);

                if (foundEntity != null && foundEntity.method_5805()) {
                    entry.setValue(new WeakReference<>(foundEntity));
                    entity = foundEntity;
                    LOGGER.debug("Updated reference for mob {}", entityId);
                } else {

                    if (this.deadMobIds.contains(entityId)) {
                        iterator.remove();
                        cleanedUp++;
                    }

                    continue;
                }
            }

            // A mob whose removal reason contains UNLOADED or equals CHANGED_DIMENSION keeps its
            // entry with an emptied reference, so it can be found again later. Any other removal
            // counts as death.
            if (!entity.method_5805()) {

                class_1297.class_5529 reason = entity.method_35049();

                if (reason != null && (reason.toString().contains("UNLOADED") || reason.toString().equals("CHANGED_DIMENSION"))) {

                    entry.setValue(new WeakReference<>(null));
                    continue;
                }

                this.deadMobIds.add(entityId);
                iterator.remove();
                cleanedUp++;
                continue;
            }

            // A mob without the spawner component is dropped from the cache but neither despawned
            // nor marked dead.
            WaveSpawnerEntityComponent spawnerComponent = EntityComponents.WAVE_SPAWNER_ENTITY.getNullable(entity);

            if (spawnerComponent == null) {
                iterator.remove();
                continue;
            }

            class_2338 spawnerPos = spawnerComponent.getSpawnerPos();

            if (spawnerPos == null) {
                continue;
            }

            // When the block at the mob's recorded spawner position is no longer the wave spawner,
            // the mob is despawned and forgotten.
            boolean spawnerExists = world.method_8320(spawnerPos).method_26204() == BlockRegistry.WAVE_SPAWNER;

            if (!spawnerExists) {
                entity.method_31472();
                iterator.remove();
                this.deadMobIds.add(entityId);
                cleanedUp++;
                continue;
            }

            // For mobs stamped with this position, a spawn time different from activationTime
            // means the mob came from an earlier activation. Any such mob still present while the
            // spawner is neither activated nor running a wave is despawned as well.
            if (spawnerPos.equals(this.position)) {

                boolean matchesSession = spawnerComponent.getSpawnTime() == this.activationTime;

                if (!matchesSession) {
                    entity.method_31472();
                    iterator.remove();
                    this.deadMobIds.add(entityId);
                    cleanedUp++;
                    LOGGER.debug("Removed mob {} from previous session (Time: {} vs Current: {})",
                            entityId, spawnerComponent.getSpawnTime(), this.activationTime);
                    continue;
                }

                if (!this.isActivated && !this.waveInProgress) {
                    entity.method_31472();
                    iterator.remove();
                    this.deadMobIds.add(entityId);
                    cleanedUp++;
                }
                continue;
            }

            // A cached mob stamped with another spawner position is despawned once its squared
            // distance from that block's centre exceeds 6400, which is 80 blocks.
            double sqDistance = entity.method_5649(
                    spawnerPos.method_10263() + 0.5,
                    spawnerPos.method_10264() + 0.5,
                    spawnerPos.method_10260() + 0.5);

            if (sqDistance > 6400.0) {
                entity.method_31472();
                iterator.remove();
                this.deadMobIds.add(entityId);
                cleanedUp++;
            }
        }

        // Bounds the dead-id set: once it holds more than 100 ids, it is emptied whole rather than
        // trimmed.
        if (this.deadMobIds.size() > 100) {
            this.deadMobIds.clear();
        }

        if (cleanedUp > 0) {
            LOGGER.debug("Cleaned up {} dead/orphaned wave spawner mobs", cleanedUp);
        }
    }

    /**
     * Despawns every cached mob that can be resolved, directly or by UUID lookup, and that still
     * passes method_5805. It then empties both the cache and the dead-id set, so the next wave
     * starts with no history.
     */
    private void despawnAllTrackedMobs(class_3218 world) {
        int despawnedCount = 0;

        for (Map.Entry<UUID, WeakReference<class_1297>> entry : this.spawnedMobCache.entrySet()) {
            class_1297 entity = entry.getValue().get();

            if (entity == null) {
                entity = world.method_14190(entry.getKey());
            }

            if (entity != null && entity.method_5805()) {
                entity.method_31472();
                despawnedCount++;
            }
        }

        this.spawnedMobCache.clear();
        this.deadMobIds.clear();

        if (despawnedCount > 0) {
            LOGGER.debug("Despawned {} mobs from wave spawner at {}", despawnedCount, this.position);
        }
    }

    /**
     * Recomputes participants and returns whether any remain. Candidates come from a box
     * spawnerRange * 2 wide and must pass method_5805 and fail both method_7337 and method_7325.
     */
    private boolean updateParticipatingPlayers(class_3218 world, class_2338 pos) {

        Set<UUID> currentNearbyPlayers = new HashSet<>();

        class_238 searchArea = this.getSearchBox(this.spawnerRange * 2);

        List<class_1657> nearbyPlayers = world.method_8390(
                class_1657.class, searchArea,
                candidate -> candidate.method_5805() && !candidate.method_7337() && !candidate.method_7325());

        for (class_1657 player : nearbyPlayers) {

            currentNearbyPlayers.add(player.method_5667());

            // During a run, each nearby candidate not already in a wave spawner adventure is
            // switched to one tied to this spawner. This includes nearby players who are not
            // participants.
            if (this.isActivated || this.waveInProgress) {

                WaveSpawnerAdventureComponent adventureComponent = EntityComponents.WAVE_SPAWNER_ADVENTURE.getNullable(player);

                if (adventureComponent != null && !adventureComponent.isInWaveSpawnerAdventure()) {
                    adventureComponent.setAdventureMode(this.position);
                }
            }
        }

        // Before activation, the participant set is simply replaced by whoever is nearby, so
        // players can join or leave freely.
        if (!this.isActivated) {
            this.participatingPlayers.clear();
            this.participatingPlayers.addAll(currentNearbyPlayers);
            return !this.participatingPlayers.isEmpty();
        }

        // After activation only existing members are kept: those still in the box, or those the
        // server's player list still resolves by UUID, who pass method_5805 and stand within
        // spawnerRange * 3 of the block centre. With the default 32, that is a squared distance
        // under 96 * 96 = 9216. Nobody new is added.
        Set<UUID> stillParticipating = new HashSet<>();

        for (UUID playerId : this.participatingPlayers) {

            if (currentNearbyPlayers.contains(playerId)) {
                stillParticipating.add(playerId);
                continue;
            }

            class_1657 player = world.method_8503().method_3760().method_14602(playerId);

            if (player != null && player.method_5805()) {

                double distance = player.method_5649(pos.method_10263() + 0.5, pos.method_10264() + 0.5, pos.method_10260() + 0.5);

                if (distance < ((this.spawnerRange * 3) * (this.spawnerRange * 3))) {
                    stillParticipating.add(playerId);
                }
            }
        }

        Set<UUID> previousParticipating = new HashSet<>(this.participatingPlayers);

        this.participatingPlayers.clear();

        this.participatingPlayers.addAll(stillParticipating);

        if (stillParticipating.size() < previousParticipating.size()) {

            Set<UUID> lostPlayers = new HashSet<>(previousParticipating);

            lostPlayers.removeAll(stillParticipating);

            LOGGER.debug("Lost {} participating players from wave spawner at {}", lostPlayers.size(), pos);

            if (this.participatingPlayers.isEmpty()) {
                return false;
            }
        }

        return !this.participatingPlayers.isEmpty();
    }

    /**
     * Counts survivors of the current wave from the cache and completes the wave when none remain.
     * It errs toward alive: an unresolved entry whose id is not known dead still counts, as does a
     * mob that was unloaded or changed dimension, so a wave sitting in unloaded chunks cannot
     * finish early.
     */
    private void checkWaveCompletion(class_3218 world, class_2338 pos) {

        if (!this.waveInProgress) {
            return;
        }

        int livingMobsFromThisWave = 0;

        Iterator<Map.Entry<UUID, WeakReference<class_1297>>> iterator = this.spawnedMobCache.entrySet().iterator();

        while (iterator.hasNext()) {

            Map.Entry<UUID, WeakReference<class_1297>> entry = iterator.next();

            UUID mobId = entry.getKey();
            WeakReference<class_1297> entityRef = entry.getValue();

            class_1297 entity = entityRef.get();

            if (entity == null) {

                if (!this.deadMobIds.contains(mobId)) {

                    class_1297 foundEntity = world.method_14190(mobId);
                    if (foundEntity != null && foundEntity.method_5805()) {

                        entry.setValue(new WeakReference<>(foundEntity));
                        livingMobsFromThisWave++;
                        LOGGER.debug("Re-found mob {} that was missing from cache", mobId);
                    } else {

                        livingMobsFromThisWave++;
                        LOGGER.debug("Mob {} missing but not confirmed dead - assuming alive", mobId);
                    }
                } else {

                    // The reference is gone and the id is known dead, so the entry is dropped
                    // without counting.
                    iterator.remove();
                }
            } else if (!entity.method_5805()) {

                class_1297.class_5529 reason = entity.method_35049();

                if (reason != null && (reason.toString().contains("UNLOADED") || reason.toString().equals("CHANGED_DIMENSION"))) {

                    entry.setValue(new WeakReference<>(null));

                    livingMobsFromThisWave++;

                    LOGGER.debug("Mob {} unloaded (reason: {}), assuming alive", mobId, reason);
                } else {

                    this.deadMobIds.add(mobId);
                    iterator.remove();
                    LOGGER.debug("Mob {} confirmed dead", mobId);
                }
            } else {

                // A live mob counts only if its component says it belongs to this position; any
                // other mob is dropped from the cache without affecting the count.
                WaveSpawnerEntityComponent spawnerComponent = EntityComponents.WAVE_SPAWNER_ENTITY.getNullable(entity);

                if (spawnerComponent != null && spawnerComponent.belongsToSpawner(pos)) {
                    livingMobsFromThisWave++;
                } else {
                    iterator.remove();
                }
            }
        }

        LOGGER.debug("Wave completion check: {} living mobs from this wave", livingMobsFromThisWave);

        // An empty cache also gives zero, so a wave whose entries spawned nothing completes on the
        // first check after it starts.
        if (livingMobsFromThisWave == 0) {
            this.completeCurrentWave(world, pos);
        }
    }

    /**
     * The completed wave's loot drops before currentWave is advanced, so dropLootFromTable records
     * the zero-based index. The message then uses the advanced value, which is the one-based wave
     * number: finishing index 0 sets currentWave to 1 and prints "Wave 1 complete!". Once
     * currentWave reaches totalWaves, completeAllWaves runs instead of the message and sound.
     * currentWave must be below waves.size() on entry.
     */
    private void completeCurrentWave(class_3218 world, class_2338 pos) {

        WaveData completedWave = this.waves.get(this.currentWave);

        if (completedWave.getWaveLootTable() != null) {
            this.dropLootFromTable(world, pos, completedWave.getWaveLootTable(), this.currentWave);
        }

        this.waveInProgress = false;

        this.currentWave++;

        if (this.currentWave >= this.totalWaves) {

            this.completeAllWaves(world, pos);
        } else {

            this.broadcastToNearbyPlayers(world, pos, class_2561.method_43470("Wave " + this.currentWave + " complete!").method_27692(class_124.field_1060));

            world.method_8396(null, pos, class_3417.field_14709, class_3419.field_15245, 1.0f, 1.0f);
        }
    }

    /**
     * Spawns one wave entry once per participant, capped at five, or exactly once on a boss wave:
     * three players give three copies of each entry, and eight give five. An entry whose stored
     * NBT does not resolve to an entity type through method_17684, or whose method_5883 returns
     * null, spawns nothing.
     */
    private void spawnMob(class_3218 world, class_2338 pos, class_1952 entry, WaveData waveData) {

        int playerMultiplier = waveData.isBossWave() ? 1 : Math.min(this.participatingPlayers.size(), 5);

        class_5819 random = world.method_8409();

        int spawnRange = 4;

        for (int i = 0; i < playerMultiplier; i++) {

            // Each copy is scattered around the block: x and z shift by the difference of two
            // random draws times spawnRange, and y shifts by method_43048(3) - 1.
            double x = pos.method_10263() + (random.method_43058() - random.method_43058()) * spawnRange + 0.5;
            double y = pos.method_10264() + random.method_43048(3) - 1;
            double z = pos.method_10260() + (random.method_43058() - random.method_43058()) * spawnRange + 0.5;

            class_2487 entityNbt = entry.method_38093();

            Optional<class_1299<?>> entityTypeOpt = class_1299.method_17684(entry.method_38093());

            if (!entityTypeOpt.isEmpty()) {

                class_1299<?> entityType = entityTypeOpt.get();

                class_1297 entity = entityType.method_5883(world);

                if (entity != null) {

                    entity.method_5651(entityNbt);
                    entity.method_5808(x, y, z, random.method_43057() * 360.0f, 0.0f);

                    if (entity instanceof class_1308 mobEntity) {

                        mobEntity.method_5943(world, world.method_8404(entity.method_24515()), class_3730.field_16469, null, entityNbt);

                        // Boss multipliers are applied after method_5943 has run, so they scale
                        // whatever base values the mob holds at that point.
                        if (waveData.isBossWave()) {
                            this.applyBossModifiers(mobEntity, waveData);
                        }

                        mobEntity.method_5990();
                        mobEntity.method_5971();
                    }

                    // The mob is stamped with this position and activationTime before the world
                    // receives it. cleanupOrphanedMobs despawns any mob of this spawner whose
                    // stamp differs from activationTime, and checkWaveCompletion only counts mobs
                    // stamped with this position.
                    WaveSpawnerEntityComponent spawnerComponent = EntityComponents.WAVE_SPAWNER_ENTITY.getNullable(entity);

                    if (spawnerComponent != null) {
                        spawnerComponent.setSpawnerData(pos, this.activationTime);
                    }

                    // Any old dead mark for this id is removed as the mob is cached, so the
                    // completion check counts it.
                    this.spawnedMobCache.put(entity.method_5667(), new WeakReference<>(entity));
                    this.deadMobIds.remove(entity.method_5667());

                    world.method_8649(entity);

                    LOGGER.debug("Spawned mob {} for wave spawner at {}", entity.method_5667(), pos);
                }
            }
        }
    }

    /**
     * Scales the base value of both attributes by the wave's multipliers; for example, a base of
     * 20 with a multiplier of 2.5 becomes 50. Because it reads the current base each time, running
     * it twice on one mob would compound. After the health scaling, method_6033 is given the value
     * from method_6063.
     */
    private void applyBossModifiers(class_1308 mobEntity, WaveData waveData) {

        class_1324 healthAttr = mobEntity.method_5996(class_5134.field_23716);

        if (healthAttr != null) {
            double baseHealth = healthAttr.method_6201();
            healthAttr.method_6192(baseHealth * waveData.getHealthMultiplier());
            mobEntity.method_6033(mobEntity.method_6063());
        }

        class_1324 damageAttr = mobEntity.method_5996(class_5134.field_23721);

        if (damageAttr != null) {
            double baseDamage = damageAttr.method_6201();
            damageAttr.method_6192(baseDamage * waveData.getDamageMultiplier());
        }
    }

    /**
     * Lets outside code report a death. The id joins the dead set and leaves the cache at once, so
     * neither checkWaveCompletion nor getLivingMobCount counts it again. An unknown id is simply
     * added to the dead set.
     */
    public void markMobDead(UUID mobId) {

        this.deadMobIds.add(mobId);
        this.spawnedMobCache.remove(mobId);

        LOGGER.debug("Manually marked mob {} as dead", mobId);
    }

    /**
     * Unlike checkWaveCompletion, this counts only mobs it can actually resolve and that pass
     * method_5805. Unresolved or unloaded entries count as zero here, so the result can be lower
     * than the number the wave is still waiting for, and no state changes.
     */
    public int getLivingMobCount(class_3218 world) {

        int count = 0;

        for (Map.Entry<UUID, WeakReference<class_1297>> entry : this.spawnedMobCache.entrySet()) {

            UUID mobId = entry.getKey();

            if (this.deadMobIds.contains(mobId)) {
                continue;
            }

            class_1297 entity = entry.getValue().get();

            if (entity == null) {
                entity = world.method_14190(mobId);
            }

            if (entity != null && entity.method_5805()) {
                count++;
            }
        }

        return count;
    }

    /**
     * Appending resyncs totalWaves with the list, so the new wave becomes part of the run length
     * that serverTick and completeCurrentWave compare against.
     */
    public void addWave(WaveData waveData) {
        this.waves.add(waveData);
        this.totalWaves = this.waves.size();
    }

    /**
     * Builds a plain, non-boss wave from entity types. Each entry is an NBT compound holding only
     * the type's registry id string under "id", the same shape readNbt builds from the alternative
     * Waves layout.
     */
    public void addWave(List<class_1299<?>> entityTypes) {

        WaveData wave = new WaveData();

        for (class_1299<?> type : entityTypes) {

            class_2487 entityNbt = new class_2487();

            entityNbt.method_10582("id", class_7923.field_41177.method_10221(type).toString());

            wave.addEntry(new class_1952(entityNbt, Optional.empty()));
        }

        this.addWave(wave);
    }

    /**
     * Acts only while activated. It advances rotation by one degree per call, wrapping from 359 to
     * 0 through the modulo, and occasionally emits a particle near the block centre whose type
     * depends on whether a wave is in progress.
     */
    public void clientTick(class_1937 world, class_2338 pos) {

        if (this.isActivated) {

            this.prevRotation = this.rotation;

            this.rotation = (this.rotation + 1.0) % 360.0;

            class_5819 random = world.method_8409();

            // A particle appears only when method_43048(10) returns 0, and it is offset from the
            // block centre by (draw - 0.5) * 0.8 on each axis.
            if (random.method_43048(10) == 0) {

                double x = pos.method_10263() + 0.5 + (random.method_43058() - 0.5) * 0.8;
                double y = pos.method_10264() + 0.5 + (random.method_43058() - 0.5) * 0.8;
                double z = pos.method_10260() + 0.5 + (random.method_43058() - 0.5) * 0.8;

                world.method_8406(this.waveInProgress ? class_2398.field_11240 : class_2398.field_11251, x, y, z, 0.0, 0.05, 0.0);
            }
        }
    }

    /**
     * Server entry point; it returns whether this pass changed any state. The steps run in a fixed
     * order: expire cooldowns, sweep orphans, refresh participants, then either handle the
     * player-less countdown, or activate, check the running wave, or start the next. Activation
     * and wave start each return at once, so consecutive steps are at least 100 ticks apart:
     * activate at tick 0, wave 1 at 100, first completion check at 200.
     */
    public boolean serverTick(class_3218 world, class_2338 pos) {

        if (world.method_8510() % TICK_INTERVAL != 0L) {
            return false;
        }

        boolean changed = false;

        // In per-player mode, expired wall-clock entries are dropped here, and any removal counts
        // as a change.
        if (this.perPlayerCooldown) {

            long now = System.currentTimeMillis();

            boolean removed = this.playerCooldowns.entrySet().removeIf(e -> e.getValue() <= now);

            if (removed) {
                changed = true;
            }
        }

        // The global cooldown ends by wall clock but is checked only on these passes. Its expiry
        // resets the run before players are gathered, so a waiting group can activate in the same
        // pass.
        if (this.isOnCooldown && System.currentTimeMillis() >= this.cooldownEndRealTime) {

            this.isOnCooldown = false;

            this.resetAfterCooldown(world, pos);

            changed = true;

            LOGGER.debug("Wave spawner at {} cooldown expired, ready for new players", pos);
        }

        this.cleanupOrphanedMobs(world);

        boolean hasValidPlayers = this.updateParticipatingPlayers(world, pos);

        // The countdown runs only during an active run, and this branch returns every pass, so no
        // wave progress happens while nobody is participating.
        if (!hasValidPlayers && (this.isActivated || this.waveInProgress)) {

            if (this.resetCountdown <= 0) {

                // The countdown is in game ticks and drops by TICK_INTERVAL on each 100-tick pass,
                // so 300 lasts 15 seconds and the 10 and 5 second warnings fall at 200 and 100.
                this.resetCountdown = RESET_DELAY_TICKS * 3;

                changed = true;

                this.broadcastToNearbyPlayers(world, pos,
                        class_2561.method_43470("No participating players found. Resetting in 15 seconds...")
                                .method_27692(class_124.field_1054));
            } else {

                this.resetCountdown -= TICK_INTERVAL;

                changed = true;

                if (this.resetCountdown == RESET_DELAY_TICKS * 2) {
                    this.broadcastToNearbyPlayers(world, pos,
                            class_2561.method_43470("Wave spawner resetting in 10 seconds...")
                                    .method_27692(class_124.field_1054));
                } else if (this.resetCountdown == RESET_DELAY_TICKS) {
                    this.broadcastToNearbyPlayers(world, pos,
                            class_2561.method_43470("Wave spawner resetting in 5 seconds...")
                                    .method_27692(class_124.field_1061));
                }

                // When the countdown reaches zero, any live non-player entity stamped for this
                // position within a 40-wide box (20 blocks each way) cancels the reset. The
                // countdown goes back to 0, so the next pass starts a fresh 300-tick countdown
                // with the 15-second message.
                if (this.resetCountdown <= 0) {

                    class_238 searchArea = this.getSearchBox(40.0);

                    List<class_1309> remainingMobs = world.method_8390(
                            class_1309.class,
                            searchArea,
                            entity -> {
                                if (entity == null || !entity.method_5805() || entity instanceof class_1657) {
                                    return false;
                                }
                                WaveSpawnerEntityComponent spawnerComponent = EntityComponents.WAVE_SPAWNER_ENTITY.getNullable(entity);
                                return spawnerComponent != null && spawnerComponent.belongsToSpawner(pos);
                            }
                    );

                    if (!remainingMobs.isEmpty()) {
                        LOGGER.debug("Reset cancelled - found {} remaining wave mobs at {}", remainingMobs.size(), pos);
                        this.resetCountdown = 0;
                        return changed;
                    }

                    this.forceReset(world, pos);
                    changed = true;
                    return changed;
                }
            }

            return changed;
        }

        // Any participant present cancels a pending countdown.
        if (hasValidPlayers) {
            this.resetCountdown = 0;
        }

        // Reached with nobody present only when the spawner is idle; nothing activates without
        // players.
        if (!hasValidPlayers) {
            // In per-player mode no global cooldown expiry resets a finished run, so it is
            // reset here once its group has left.
            if (this.perPlayerCooldown && !this.isActivated && this.currentWave >= this.totalWaves) {
                this.currentWave = 0;
                this.completedWaveRewards.clear();
                this.completionRewardDropped = false;
                changed = true;
            }
            return changed;
        }

        // Activation needs both an idle spawner and currentWave 0. A finished run, where
        // currentWave equals totalWaves, stays finished until resetAfterCooldown, the per-player
        // reset above, forceReset or a load sets it back to 0.
        if (!this.isActivated && this.currentWave == 0) {
            this.activate(world, pos);
            return true;
        }

        if (!this.isActivated) {
            return changed;
        }

        // A running wave is checked for completion; otherwise the next wave starts if any remain.
        // After the last wave, completeAllWaves has cleared isActivated, so a finished run stops
        // at the isActivated check above.
        if (this.waveInProgress) {
            this.checkWaveCompletion(world, pos);
        } else if (this.currentWave < this.totalWaves) {
            this.startNextWave(world, pos);
            return true;
        }

        return changed;
    }

    /**
     * Stamps activationTime with the current world tick, the session value given to every mob
     * spawned in this run. Participants are refreshed again now that isActivated is true, because
     * that method only applies the adventure switch during a run.
     */
    private void activate(class_3218 world, class_2338 pos) {

        this.isActivated = true;

        this.activationTime = world.method_8510();

        this.updateParticipatingPlayers(world, pos);

        world.method_8396(null, pos, class_3417.field_14792, class_3419.field_15251, 1.0f, 1.0f);

        world.method_14199(class_2398.field_11236,
                pos.method_10263() + 0.5, pos.method_10264() + 0.5, pos.method_10260() + 0.5,
                5, 0.5, 0.5, 0.5, 0.0);

        LOGGER.debug("Wave spawner activated with {} participating players", this.participatingPlayers.size());
    }

    /**
     * Clears the cache and dead set first, so completion waits only for this wave's mobs.
     * Announcements use currentWave + 1, so index 0 prints "Wave 1 of N", and every entry of the
     * wave goes through spawnMob.
     */
    private void startNextWave(class_3218 world, class_2338 pos) {

        if (this.currentWave >= this.waves.size()) {
            return;
        }

        this.waveInProgress = true;

        this.spawnedMobCache.clear();
        this.deadMobIds.clear();

        WaveData waveData = this.waves.get(this.currentWave);

        class_2561 waveMessage = waveData.isBossWave()
                ? class_2561.method_43470("BOSS WAVE " + (this.currentWave + 1) + " begins!")
                .method_27695(class_124.field_1079, class_124.field_1067)
                : class_2561.method_43470("Wave " + (this.currentWave + 1) + " of " + this.totalWaves + " begins!")
                .method_27692(class_124.field_1061);

        this.broadcastToNearbyPlayers(world, pos, waveMessage);

        world.method_8396(null, pos,
                waveData.isBossWave() ? class_3417.field_14792 : class_3417.field_15193,
                class_3419.field_15251, 1.0f, 1.0f);

        for (class_1952 entry : waveData.getEntries()) {
            this.spawnMob(world, pos, entry, waveData);
        }

        world.method_14199(
                waveData.isBossWave() ? class_2398.field_22246 : class_2398.field_11240,
                pos.method_10263() + 0.5,
                pos.method_10264() + 0.5,
                pos.method_10260() + 0.5,
                20, 1.0, 1.0, 1.0, 0.1);

        LOGGER.debug("Started wave {} with {} mob types", this.currentWave + 1, waveData.getEntries().size());
    }

    /**
     * Drops completion loot, announces the result, records the looter, starts the cooldown and
     * clears isActivated. currentWave stays at totalWaves, which keeps the run finished until a
     * reset. lastLooterUuid is the first element of the participant HashSet's iteration, which has
     * no defined order.
     */
    private void completeAllWaves(class_3218 world, class_2338 pos) {

        if (this.completionLootTable != null) {
            this.dropCompletionLoot(world, pos, this.completionLootTable);
        }

        world.method_8396(null, pos, class_3417.field_15195, class_3419.field_15245, 1.0f, 1.0f);

        world.method_14199(
                class_2398.field_11220,
                pos.method_10263() + 0.5,
                pos.method_10264() + 0.5,
                pos.method_10260() + 0.5,
                40, 0.5, 0.5, 0.5, 0.3);

        this.broadcastToNearbyPlayers(world, pos,
                class_2561.method_43470("All waves defeated! Rewards have been dropped.").method_27692(class_124.field_1061));

        if (!this.participatingPlayers.isEmpty()) {
            this.lastLooterUuid = this.participatingPlayers.iterator().next();
            if (this.permanentForLooters) {
                this.permanentlyLootedPlayers.addAll(this.participatingPlayers);
            }
        }

        this.startCooldown(world, pos);

        this.isActivated = false;

        LOGGER.debug("Wave spawner at {} completed all waves with {} participating players",
                pos, this.participatingPlayers.size());
    }

    /**
     * In per-player mode every current participant gets the same wall-clock deadline and the
     * global flag is left unset; otherwise one global deadline is stored. Both are now plus
     * cooldownDuration seconds, so the default 7200 becomes 7,200,000 ms, or two hours.
     */
    private void startCooldown(class_3218 world, class_2338 pos) {

        if (this.perPlayerCooldown) {

            long endTime = System.currentTimeMillis() + (this.cooldownDuration * 1000L);

            for (UUID playerId : this.participatingPlayers) {
                this.playerCooldowns.put(playerId, endTime);
            }

            this.broadcastToNearbyPlayers(world, pos,
                    class_2561.method_43470("Spawner cooldown started for participating players (" +
                            formatCooldownTime(this.cooldownDuration) + ")")
                            .method_27692(class_124.field_1054));

            LOGGER.debug("Wave spawner at {} entered per-player cooldown for {} seconds",
                    pos, this.cooldownDuration);
        } else {

            this.cooldownEndRealTime = System.currentTimeMillis() + (this.cooldownDuration * 1000L);

            this.isOnCooldown = true;

            this.broadcastToNearbyPlayers(world, pos,
                    class_2561.method_43470("Spawner is now on cooldown for " +
                            formatCooldownTime(this.cooldownDuration))
                            .method_27692(class_124.field_1054));

            LOGGER.debug("Wave spawner at {} entered cooldown for {} seconds",
                    pos, this.cooldownDuration);
        }
    }

    /**
     * Integer division splits the seconds into hours and minutes, and leftover seconds are
     * dropped. For example, 5400 gives "1h 30m", 7200 gives "2 hours", 3600 gives "1 hour", and
     * 120 gives "2 minutes".
     */
    private String formatCooldownTime(int seconds) {

        if (seconds >= 3600) {

            int hours = seconds / 3600;

            int mins = (seconds % 3600) / 60;

            return mins > 0 ? hours + "h " + mins + "m" : hours + " hour" + (hours > 1 ? "s" : "");
        }

        int mins = seconds / 60;

        return mins + " minute" + (mins > 1 ? "s" : "");
    }

    /**
     * Reports the global flag only; per-player and permanent state need the UUID overload.
     */
    public boolean isOnCooldown() {

        return this.isOnCooldown;
    }

    /**
     * A permanently looted player is on cooldown in either mode. In per-player mode only that
     * player's own unexpired deadline counts and the global flag is ignored, so a null UUID yields
     * false there.
     */
    public boolean isOnCooldown(@Nullable UUID playerUuid) {

        if (playerUuid != null && this.permanentlyLootedPlayers.contains(playerUuid)) {
            return true;
        }

        if (this.perPlayerCooldown) {

            if (playerUuid != null) {

                Long endTime = this.playerCooldowns.get(playerUuid);

                if (endTime != null && System.currentTimeMillis() < endTime) {
                    return true;
                }
            }

            return false;
        }

        return this.isOnCooldown;
    }

    public long getCooldownEndRealTime() {

        return this.cooldownEndRealTime;
    }

    @Nullable
    public UUID getLastLooterUuid() {
        return this.lastLooterUuid;
    }

    /**
     * Seconds left on the global deadline, truncated: 1,999 ms left gives 1, and a deadline
     * already passed gives 0.
     */
    public int getRemainingCooldownSeconds() {

        if (!this.isOnCooldown) {
            return 0;
        }

        long remaining = (this.cooldownEndRealTime - System.currentTimeMillis()) / 1000L;

        return remaining > 0 ? (int) remaining : 0;
    }

    /**
     * Returns -1 for a permanently looted player. In per-player mode it gives that player's own
     * remaining seconds, or 0 with no entry or a null UUID; otherwise it gives the global
     * remainder.
     */
    public int getRemainingCooldownSeconds(@Nullable UUID playerUuid) {

        if (playerUuid != null && this.permanentlyLootedPlayers.contains(playerUuid)) {
            return -1;
        }

        if (this.perPlayerCooldown) {

            if (playerUuid != null) {

                Long endTime = this.playerCooldowns.get(playerUuid);

                if (endTime != null) {
                    long remaining = (endTime - System.currentTimeMillis()) / 1000L;
                    return remaining > 0 ? (int) remaining : 0;
                }
            }

            return 0;
        }

        return this.getRemainingCooldownSeconds();
    }

    /**
     * Records the looter only; it neither starts a cooldown nor marks the player permanent.
     */
    public void setLootedBy(UUID playerUuid) {

        this.lastLooterUuid = playerUuid;
    }

    /**
     * Wipes every cooldown record, including the permanent looter set, but leaves the run alone:
     * currentWave and the reward flags stay as they are.
     */
    public void clearCooldown() {

        this.isOnCooldown = false;
        this.cooldownEndRealTime = 0L;
        this.lastLooterUuid = null;
        this.playerCooldowns.clear();
        this.permanentlyLootedPlayers.clear();
    }

    /**
     * Drops a wave's loot at most once per wave index until completedWaveRewards is cleared. A
     * missing table logs a warning and returns without recording the index. The loot context is
     * anchored at the block centre and is handed each player from localPlayers under the same
     * parameter, in stream order.
     */
    private void dropLootFromTable(class_3218 world, class_2338 pos, @Nullable class_2960 lootTable, int waveIndex) {

        if (lootTable == null) {
            return;
        }

        if (this.completedWaveRewards.contains(waveIndex)) {
            LOGGER.debug("Wave {} reward already dropped, skipping", waveIndex);
            return;
        }

        class_52 table = world.method_8503().method_3857().getLootTable(lootTable);

        if (table == null) {
            LOGGER.warn("Could not find loot table: {}", lootTable);
            return;
        }

        class_8567.class_8568 builder = new class_8567.class_8568(world)
                .method_51874(class_181.field_24424, class_243.method_24953(pos));

        for (class_3222 player : this.localPlayers(world, pos).toList()) {
            builder.method_51874(class_181.field_1226, player);
        }

        class_8567 lootContext = builder.method_51875(class_173.field_1179);

        List<class_1799> loot = table.method_51878(lootContext);

        // Stacks for which method_7960 is true are not spawned.
        for (class_1799 stack : loot) {
            if (!stack.method_7960()) {
                this.dropItemStack(world, pos, stack);
            }
        }

        this.completedWaveRewards.add(waveIndex);

        LOGGER.debug("Marked wave {} reward as dropped", waveIndex);
    }

    /**
     * Follows the same flow as dropLootFromTable, guarded by completionRewardDropped instead of a
     * wave index; a missing table likewise leaves the flag unset.
     */
    private void dropCompletionLoot(class_3218 world, class_2338 pos, @Nullable class_2960 lootTable) {

        if (lootTable == null || this.completionRewardDropped) {
            if (this.completionRewardDropped) {
                LOGGER.debug("Completion reward already dropped, skipping");
            }
            return;
        }

        class_52 table = world.method_8503().method_3857().getLootTable(lootTable);

        if (table == null) {
            LOGGER.warn("Could not find completion loot table: {}", lootTable);
            return;
        }

        class_8567.class_8568 builder = new class_8567.class_8568(world)
                .method_51874(class_181.field_24424, class_243.method_24953(pos));

        for (class_3222 player : this.localPlayers(world, pos).toList()) {
            builder.method_51874(class_181.field_1226, player);
        }

        class_8567 lootContext = builder.method_51875(class_173.field_1179);

        List<class_1799> loot = table.method_51878(lootContext);

        for (class_1799 stack : loot) {
            if (!stack.method_7960()) {
                this.dropItemStack(world, pos, stack);
            }
        }

        this.completionRewardDropped = true;

        LOGGER.debug("Marked completion reward as dropped");
    }

    /**
     * The item appears at the block's mid-height with x and z jittered by (draw - 0.5) * 0.8.
     * method_6988 is called on it, and it gets a fixed upward motion of 0.2 with random horizontal
     * motion of (draw - 0.5) * 0.2.
     */
    private void dropItemStack(class_3218 world, class_2338 pos, class_1799 stack) {

        class_5819 random = world.method_8409();

        double x = pos.method_10263() + 0.5 + (random.method_43058() - 0.5) * 0.8;
        double y = pos.method_10264() + 0.5;
        double z = pos.method_10260() + 0.5 + (random.method_43058() - 0.5) * 0.8;

        class_1542 itemEntity = new class_1542(
                world, x, y, z, stack);

        itemEntity.method_6988();

        itemEntity.method_18800(
                (random.method_43058() - 0.5) * 0.2,
                0.2,
                (random.method_43058() - 0.5) * 0.2);

        world.method_8649(itemEntity);
    }

    /**
     * Despawns tracked mobs and returns the run to wave 0 with both reward guards re-armed. It
     * leaves every cooldown field untouched, so a global or per-player cooldown and the permanent
     * looter set outlive it. It is public, and the countdown in serverTick also calls it.
     */
    public void forceReset(class_3218 world, class_2338 pos) {

        this.deadMobIds.addAll(this.spawnedMobCache.keySet());

        this.despawnAllTrackedMobs(world);

        this.currentWave = 0;
        this.isActivated = false;
        this.waveInProgress = false;
        this.resetCountdown = 0;

        this.participatingPlayers.clear();
        this.spawnedMobCache.clear();
        this.deadMobIds.clear();

        this.completedWaveRewards.clear();
        this.completionRewardDropped = false;

        this.broadcastToNearbyPlayers(world, pos,
                class_2561.method_43470("Wave Spawner has been reset.").method_27692(class_124.field_1054));

        world.method_8396(null, pos, class_3417.field_19344, class_3419.field_15245, 1.0f, 1.0f);

        LOGGER.debug("Wave spawner at {} has been force reset", pos);
    }

    /**
     * Runs when the global cooldown expires. Per-player deadlines are cleared in both branches,
     * while the permanent looter set and lastLooterUuid are cleared only when permanentForLooters
     * is off, which also selects the plainer ready message.
     */
    private void resetAfterCooldown(class_3218 world, class_2338 pos) {

        this.currentWave = 0;
        this.isActivated = false;
        this.waveInProgress = false;
        this.resetCountdown = 0;

        this.participatingPlayers.clear();
        this.completedWaveRewards.clear();
        this.completionRewardDropped = false;

        if (!this.permanentForLooters) {
            this.permanentlyLootedPlayers.clear();
            this.playerCooldowns.clear();
            this.lastLooterUuid = null;
        } else {
            this.playerCooldowns.clear();
        }

        this.despawnAllTrackedMobs(world);

        String message = this.permanentForLooters && !this.permanentlyLootedPlayers.isEmpty()
                ? "Wave spawner is ready for new players!"
                : "Wave spawner is ready!";
        this.broadcastToNearbyPlayers(world, pos,
                class_2561.method_43470(message).method_27692(class_124.field_1060));

        world.method_8396(null, pos, class_3417.field_14703, class_3419.field_15245, 1.0f, 1.0f);

        LOGGER.debug("Wave spawner at {} reset after cooldown", pos);
    }

    /**
     * Cross-checks the cache against the world while a wave runs. If no non-player entity stamped
     * for this position is found in a 50-wide box (25 blocks each way), the wave is completed even
     * if the cache still holds entries.
     */
    public void validateState(class_3218 world, class_2338 pos) {

        if (!this.waveInProgress) {
            return;
        }

        class_238 searchArea = this.getSearchBox(50.0);

        List<class_1309> actualMobs = world.method_8390(
                class_1309.class,
                searchArea,
                entity -> {
                    if (entity instanceof class_1657) return false;
                    WaveSpawnerEntityComponent comp = EntityComponents.WAVE_SPAWNER_ENTITY.getNullable(entity);
                    return comp != null && comp.belongsToSpawner(pos);
                }
        );

        LOGGER.debug("State validation: Cache has {}, world has {} mobs",
                this.spawnedMobCache.size(), actualMobs.size());

        if (actualMobs.isEmpty() && this.waveInProgress) {
            LOGGER.debug("Validation found completed wave that wasn't detected - completing now");
            this.completeCurrentWave(world, pos);
        }
    }

    /**
     * Queues a block event for this block with status as its first value; status 1 is the only
     * value handleStatus acts on.
     */
    public void sendStatus(class_1937 world, class_2338 pos, int status) {
        world.method_8427(pos, BlockRegistry.WAVE_SPAWNER, status, 0);
    }

    /**
     * Nearby means a squared distance of at most 2500 from the block centre, that is, within 50
     * blocks. Both messages and loot contexts use this set.
     */
    public Stream<class_3222> localPlayers(class_3218 world, class_2338 pos) {
        return world.method_18456().stream().filter(player -> player.method_5649(pos.method_10263() + 0.5, pos.method_10264() + 0.5, pos.method_10260() + 0.5) <= 2500.0);
    }

    private void broadcastToNearbyPlayers(class_3218 world, class_2338 pos, class_2561 message) {
        this.localPlayers(world, pos).forEach(player -> player.method_7353(message, false));
    }

    /**
     * When world.field_9236 is set and status is 1, it bursts 20 particles around the block centre
     * and returns true; every other case returns false.
     */
    public boolean handleStatus(class_1937 world, int status) {

        if (world.field_9236 && status == 1) {

            class_5819 random = world.method_8409();

            for (int i = 0; i < 20; i++) {

                double x = this.position.method_10263() + 0.5 + (random.method_43058() - 0.5) * 0.8;
                double y = this.position.method_10264() + 0.5 + (random.method_43058() - 0.5) * 0.8;
                double z = this.position.method_10260() + 0.5 + (random.method_43058() - 0.5) * 0.8;

                world.method_8406(class_2398.field_11240, x, y, z, 0.0, 0.05, 0.0);
            }

            return true;
        }

        return false;
    }

    /**
     * Replaces nearly all state from the compound. Explicit defaults apply to spawnerRange (32),
     * cooldownDuration (7200) and permanentForLooters (true). completionLootTable and
     * lastLooterUuid are only overwritten when their key is present, so an absent key leaves the
     * current value.
     */
    public void readNbt(@Nullable class_1937 world, class_2338 pos, class_2487 nbt) {

        this.position = pos;

        this.currentWave = nbt.method_10550("CurrentWave");
        // totalWaves comes from its own key rather than being recomputed from the loaded wave
        // list.
        this.totalWaves = nbt.method_10550("TotalWaves");
        this.isActivated = nbt.method_10577("IsActivated");
        this.activationTime = nbt.method_10537("ActivationTime");
        this.waveInProgress = nbt.method_10577("WaveInProgress");
        this.resetCountdown = nbt.method_10550("ResetCountdown");

        if (nbt.method_10573("RequiredPlayerRange", 3)) {
            this.spawnerRange = nbt.method_10550("RequiredPlayerRange");
        } else {
            this.spawnerRange = 32;
        }

        this.participatingPlayers.clear();

        if (nbt.method_10573("ParticipatingPlayers", 9)) {

            class_2499 playerList = nbt.method_10554("ParticipatingPlayers", 8);

            for (int i = 0; i < playerList.size(); i++) {

                String uuidString = playerList.method_10608(i);

                try {
                    this.participatingPlayers.add(UUID.fromString(uuidString));
                } catch (IllegalArgumentException e) {
                    LOGGER.warn("Invalid UUID in participating players list: {}", uuidString);
                }
            }
        }

        // Two layouts are accepted. WavesData holds full WaveData compounds and wins when present;
        // the Waves layout holds lists of entries, of which only the id string is kept, producing
        // plain non-boss waves.
        this.waves.clear();

        if (nbt.method_10573("WavesData", 9)) {

            class_2499 wavesList = nbt.method_10554("WavesData", 10);

            for (int i = 0; i < wavesList.size(); i++) {
                this.waves.add(WaveData.fromNbt(wavesList.method_10602(i)));
            }
        } else if (nbt.method_10573("Waves", 9)) {

            class_2499 wavesList = nbt.method_10554("Waves", 9);

            for (int i = 0; i < wavesList.size(); i++) {

                class_2499 waveEntries = wavesList.method_10603(i);

                WaveData wave = new WaveData();

                for (int j = 0; j < waveEntries.size(); j++) {

                    class_2487 entryNbt = waveEntries.method_10602(j);

                    String entityId = entryNbt.method_10558("id");

                    class_2487 entityNbt = new class_2487();

                    entityNbt.method_10582("id", entityId);

                    wave.addEntry(new class_1952(entityNbt, Optional.empty()));
                }

                this.waves.add(wave);
            }
        }

        if (nbt.method_10573("CompletionLootTable", 8)) {
            try {
                this.completionLootTable = class_2960.method_12829(nbt.method_10558("CompletionLootTable"));
            } catch (Exception e) {
                LOGGER.warn("Invalid completion loot table identifier: {}", nbt.method_10558("CompletionLootTable"));
            }
        }

        this.completedWaveRewards.clear();

        if (nbt.method_10573("CompletedWaveRewards", 9)) {

            class_2499 rewardsList = nbt.method_10554("CompletedWaveRewards", 3);

            for (int i = 0; i < rewardsList.size(); i++) {
                this.completedWaveRewards.add(rewardsList.method_10600(i));
            }
        }

        this.completionRewardDropped = nbt.method_10577("CompletionRewardDropped");

        this.isOnCooldown = nbt.method_10577("IsOnCooldown");
        this.cooldownEndRealTime = nbt.method_10537("CooldownEndRealTime");

        if (nbt.method_10573("LastLooterUuid", 8)) {
            try {
                this.lastLooterUuid = UUID.fromString(nbt.method_10558("LastLooterUuid"));
            } catch (IllegalArgumentException e) {
                LOGGER.warn("Invalid last looter UUID: {}", nbt.method_10558("LastLooterUuid"));
            }
        }

        if (nbt.method_10573("CooldownDuration", 3)) {
            this.cooldownDuration = nbt.method_10550("CooldownDuration");
        } else {
            this.cooldownDuration = 7200; // default 2 hours
        }

        // An absent key here means false, which is global mode, whereas an absent
        // PermanentForLooters key on the next line means true.
        this.perPlayerCooldown = nbt.method_10545("PerPlayerCooldown") && nbt.method_10577("PerPlayerCooldown");

        this.permanentForLooters = !nbt.method_10545("PermanentForLooters") || nbt.method_10577("PermanentForLooters");

        this.permanentlyLootedPlayers.clear();

        if (nbt.method_10573("PermanentlyLootedPlayers", 9)) {

            class_2499 permList = nbt.method_10554("PermanentlyLootedPlayers", 8);

            for (int i = 0; i < permList.size(); i++) {
                try {
                    permanentlyLootedPlayers.add(UUID.fromString(permList.method_10608(i)));
                } catch (IllegalArgumentException e) {
                    LOGGER.warn("Invalid UUID in permanently looted players: {}", permList.method_10608(i));
                }
            }
        }

        // Per-player deadlines already past at load time are discarded, and a malformed UUID skips
        // only its own entry.
        this.playerCooldowns.clear();

        if (nbt.method_10573("PlayerCooldowns", 9)) {

            class_2499 cdList = nbt.method_10554("PlayerCooldowns", 10);

            for (int i = 0; i < cdList.size(); i++) {

                class_2487 entry = cdList.method_10602(i);

                try {
                    UUID playerId = UUID.fromString(entry.method_10558("UUID"));
                    long endTime = entry.method_10537("EndTime");

                    if (endTime > System.currentTimeMillis()) {
                        playerCooldowns.put(playerId, endTime);
                    }
                } catch (IllegalArgumentException e) {
                    LOGGER.warn("Invalid player cooldown entry");
                }
            }
        }

        // Tracked mobs come back by id only, so after loading, checkWaveCompletion keeps counting
        // each one as alive until a UUID lookup finds it or it is marked dead.
        this.spawnedMobCache.clear();
        this.deadMobIds.clear();

        if (nbt.method_10573("TrackedMobIds", 9)) {
            class_2499 trackedMobsList = nbt.method_10554("TrackedMobIds", 8);
            for (int i = 0; i < trackedMobsList.size(); i++) {
                String uuidString = trackedMobsList.method_10608(i);
                try {
                    UUID mobId = UUID.fromString(uuidString);
                    // The entity reference is resolved later by looking the id up in the world
                    this.spawnedMobCache.put(mobId, new WeakReference<>(null));
                } catch (IllegalArgumentException e) {
                    LOGGER.warn("Invalid UUID in tracked mobs list: {}", uuidString);
                }
            }
            LOGGER.debug("Restored {} tracked mobs from NBT", this.spawnedMobCache.size());
        }
    }

    /**
     * Writes every persisted field into the given compound and returns it. Waves are always
     * written in the WavesData layout, and tracked mob ids exclude those in deadMobIds. Cooldown
     * deadlines are wall-clock milliseconds, so they keep counting while the world is down, and
     * activationTime is saved so restored mobs still match the session.
     */
    public class_2487 writeNbt(class_2487 nbt) {

        nbt.method_10569("CurrentWave", this.currentWave);
        nbt.method_10569("TotalWaves", this.totalWaves);
        nbt.method_10556("IsActivated", this.isActivated);
        nbt.method_10544("ActivationTime", this.activationTime);
        nbt.method_10556("WaveInProgress", this.waveInProgress);
        nbt.method_10569("RequiredPlayerRange", this.spawnerRange);
        nbt.method_10569("ResetCountdown", this.resetCountdown);

        class_2499 playerList = new class_2499();

        for (UUID playerId : this.participatingPlayers) {
            playerList.add(class_2519.method_23256(playerId.toString()));
        }

        nbt.method_10566("ParticipatingPlayers", playerList);

        class_2499 trackedMobsList = new class_2499();

        for (UUID mobId : this.spawnedMobCache.keySet()) {
            if (!this.deadMobIds.contains(mobId)) {
                trackedMobsList.add(class_2519.method_23256(mobId.toString()));
            }
        }

        nbt.method_10566("TrackedMobIds", trackedMobsList);

        class_2499 wavesList = new class_2499();

        for (WaveData wave : this.waves) {
            wavesList.add(wave.writeNbt());
        }

        nbt.method_10566("WavesData", wavesList);

        if (this.completionLootTable != null) {
            nbt.method_10582("CompletionLootTable", this.completionLootTable.toString());
        }

        class_2499 rewardsList = new class_2499();

        for (Integer waveIndex : this.completedWaveRewards) {
            rewardsList.add(class_2497.method_23247(waveIndex));
        }

        nbt.method_10566("CompletedWaveRewards", rewardsList);
        nbt.method_10556("CompletionRewardDropped", this.completionRewardDropped);

        nbt.method_10556("IsOnCooldown", this.isOnCooldown);
        nbt.method_10544("CooldownEndRealTime", this.cooldownEndRealTime);

        if (this.lastLooterUuid != null) {
            nbt.method_10582("LastLooterUuid", this.lastLooterUuid.toString());
        }

        nbt.method_10569("CooldownDuration", this.cooldownDuration);
        nbt.method_10556("PerPlayerCooldown", this.perPlayerCooldown);
        nbt.method_10556("PermanentForLooters", this.permanentForLooters);

        class_2499 permList = new class_2499();

        for (UUID playerId : this.permanentlyLootedPlayers) {
            permList.add(class_2519.method_23256(playerId.toString()));
        }

        nbt.method_10566("PermanentlyLootedPlayers", permList);

        class_2499 cdList = new class_2499();

        for (Map.Entry<UUID, Long> entry : this.playerCooldowns.entrySet()) {

            class_2487 cdEntry = new class_2487();

            cdEntry.method_10582("UUID", entry.getKey().toString());
            cdEntry.method_10544("EndTime", entry.getValue());

            cdList.add(cdEntry);
        }

        nbt.method_10566("PlayerCooldowns", cdList);

        return nbt;
    }

    /**
     * Returns the live list; adding through it does not update totalWaves.
     */
    public List<WaveData> getWaves() {
        return waves;
    }

    public int getSpawnerRange() {
        return this.spawnerRange;
    }

    public void setSpawnerRange(int range) {
        this.spawnerRange = range;
    }

    @Nullable
    public class_2960 getCompletionLootTable() {
        return this.completionLootTable;
    }

    public void setCompletionLootTable(@Nullable class_2960 lootTable) {
        this.completionLootTable = lootTable;
    }

    public boolean isWaveInProgress() {
        return this.waveInProgress;
    }

    public boolean isActivated() {
        return this.isActivated;
    }

    public int getCurrentWave() {
        return this.currentWave;
    }

    public int getTotalWaves() {
        return this.totalWaves;
    }

    public boolean isComplete() {
        return this.currentWave >= this.totalWaves;
    }

    public double getRotation() {
        return this.rotation;
    }

    public double getPrevRotation() {
        return this.prevRotation;
    }

    public int getCooldownDuration() {
        return this.cooldownDuration;
    }

    /**
     * Negative values are clamped, so -5 becomes 0.
     */
    public void setCooldownDuration(int seconds) {
        this.cooldownDuration = Math.max(0, seconds);
    }

    public boolean isPerPlayerCooldown() {
        return this.perPlayerCooldown;
    }

    public void setPerPlayerCooldown(boolean perPlayer) {
        this.perPlayerCooldown = perPlayer;
    }

    public boolean isPermanentForLooters() {
        return this.permanentForLooters;
    }

    public void setPermanentForLooters(boolean permanent) {
        this.permanentForLooters = permanent;
    }

    /**
     * Returns the live set, so changes made through it affect isOnCooldown and are saved by
     * writeNbt.
     */
    public Set<UUID> getPermanentlyLootedPlayers() {
        return this.permanentlyLootedPlayers;
    }

    public boolean isPermanentlyLooted(UUID playerUuid) {
        return playerUuid != null && this.permanentlyLootedPlayers.contains(playerUuid);
    }

    /**
     * Returns a copy, so callers cannot change the participant set through it.
     */
    public Set<UUID> getParticipatingPlayers() {
        return new HashSet<>(this.participatingPlayers);
    }

    public int getResetCountdown() {
        return this.resetCountdown;
    }

    /**
     * One wave's spawn entries, boss settings and optional loot table. On a boss wave spawnMob
     * spawns each entry once regardless of player count and scales health and damage base values
     * by the two multipliers.
     */
    public static class WaveData {

        private final List<class_1952> entries = new ArrayList<>();
        private boolean isBossWave = false;
        private float healthMultiplier = 1.0f;
        private float damageMultiplier = 1.0f;
        @Nullable private class_2960 waveLootTable = null;

        /**
         * Rebuilds a wave from the layout writeNbt produces. Each entry compound must hold an
         * "entity" compound or it is skipped, and missing multipliers default to 1.0. A loot table
         * id that fails to parse logs a warning and leaves the table null.
         */
        public static WaveData fromNbt(class_2487 nbt) {

            WaveData wave = new WaveData();

            if (nbt.method_10573("Entries", 9)) {

                class_2499 entriesList = nbt.method_10554("Entries", 10);

                for (int i = 0; i < entriesList.size(); i++) {

                    class_2487 entryNbt = entriesList.method_10602(i);

                    if (entryNbt.method_10545("entity")) {

                        class_1952 entry = new class_1952(entryNbt.method_10562("entity"), Optional.empty());

                        wave.addEntry(entry);
                    }
                }
            }

            wave.isBossWave = nbt.method_10577("IsBossWave");
            wave.healthMultiplier = nbt.method_10545("HealthMultiplier") ? nbt.method_10583("HealthMultiplier") : 1.0f;
            wave.damageMultiplier = nbt.method_10545("DamageMultiplier") ? nbt.method_10583("DamageMultiplier") : 1.0f;

            if (nbt.method_10573("WaveLootTable", 8)) {
                try {
                    wave.waveLootTable = class_2960.method_12829(nbt.method_10558("WaveLootTable"));
                } catch (Exception e) {
                    LOGGER.warn("Invalid wave loot table identifier: {}", nbt.method_10558("WaveLootTable"));
                }
            }

            return wave;
        }

        public void addEntry(class_1952 entry) {
            this.entries.add(entry);
        }

        /**
         * Sets all three together. When boss is false the multipliers are still stored, but
         * spawnMob only applies them on boss waves.
         */
        public void setBossWave(boolean boss, float healthMult, float damageMult) {
            this.isBossWave = boss;
            this.healthMultiplier = healthMult;
            this.damageMultiplier = damageMult;
        }

        /**
         * Returns the live list; startNextWave calls spawnMob once per element.
         */
        public List<class_1952> getEntries() {
            return this.entries;
        }

        public boolean isBossWave() {
            return this.isBossWave;
        }

        public float getHealthMultiplier() {
            return this.healthMultiplier;
        }

        public float getDamageMultiplier() {
            return this.damageMultiplier;
        }

        @Nullable
        public class_2960 getWaveLootTable() {
            return this.waveLootTable;
        }

        public void setWaveLootTable(@Nullable class_2960 lootTable) {
            this.waveLootTable = lootTable;
        }

        /**
         * Each entry is stored only as its entity compound under "entity", and fromNbt rebuilds
         * every entry from that compound with an empty Optional.
         */
        public class_2487 writeNbt() {

            class_2487 nbt = new class_2487();

            class_2499 entriesList = new class_2499();

            for (class_1952 entry : this.entries) {

                class_2487 entryNbt = new class_2487();

                entryNbt.method_10566("entity", entry.method_38093());
                if (entry.method_38097().isPresent()) {
                }

                entriesList.add(entryNbt);
            }

            nbt.method_10566("Entries", entriesList);
            nbt.method_10556("IsBossWave", this.isBossWave);
            nbt.method_10548("HealthMultiplier", this.healthMultiplier);
            nbt.method_10548("DamageMultiplier", this.damageMultiplier);

            if (this.waveLootTable != null) {
                nbt.method_10582("WaveLootTable", this.waveLootTable.toString());
            }

            return nbt;
        }
    }
}
