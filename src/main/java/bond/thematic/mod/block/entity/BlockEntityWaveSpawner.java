/*
 * Wraps a WaveSpawnerLogic built for the block's position. Ticks, NBT load and save, block events
 * and every configuration setter are forwarded to it. Setters that change the logic mark the
 * entity dirty so the change is saved. A server tick marks it dirty only when the logic's
 * serverTick returns true. manualCleanup works on the server world directly, discarding living
 * entities whose wave-spawner component ties them to this position.
 */
package bond.thematic.mod.block.entity;

import bond.thematic.api.registries.data.EntityComponents;
import bond.thematic.api.registries.data.WaveSpawnerEntityComponent;

import java.util.List;

import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2487;
import net.minecraft.class_2586;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_3218;

import org.jetbrains.annotations.Nullable;

public class BlockEntityWaveSpawner extends class_2586 {
    private final WaveSpawnerLogic logic;
    @Nullable
    private class_2960 completionLootTable;

    public BlockEntityWaveSpawner(class_2338 pos, class_2680 state) {
        super(ThematicBlockEntities.WAVE_SPAWNER_ENTITY, pos, state);
        this.logic = new WaveSpawnerLogic(pos);
    }

    public static void clientTick(class_1937 world, class_2338 pos, class_2680 state, BlockEntityWaveSpawner blockEntity) {
        blockEntity.logic.clientTick(world, pos);
    }

    public static void serverTick(class_1937 world, class_2338 pos, class_2680 state, BlockEntityWaveSpawner blockEntity) {
        // The world must be a server world here, or the cast throws. A true result means the logic
        // changed state that has to be saved.
        if (blockEntity.logic.serverTick((class_3218) world, pos)) {
            blockEntity.method_5431();
        }
    }

    @Override
    public void method_11014(class_2487 nbt) {
        super.method_11014(nbt);
        // Passes the current world and position along with the tag, so the logic can restore its
        // state for this block.
        this.logic.readNbt(this.field_11863, this.field_11867, nbt);
    }

    @Override
    protected void method_11007(class_2487 nbt) {
        super.method_11007(nbt);
        this.logic.writeNbt(nbt);
    }

    public WaveSpawnerLogic getLogic() {
        return this.logic;
    }

    public void forceReset() {
        // Does nothing on the client or when no server world is attached.
        if (this.field_11863 instanceof class_3218 serverWorld) {
            this.logic.forceReset(serverWorld, this.field_11867);
            this.method_5431();
        }
    }

    public void setRequiredPlayerRange(int range) {
        this.logic.setSpawnerRange(range);
        this.method_5431();
    }

    @Nullable
    public class_2960 getCompletionLootTable() {
        return this.logic.getCompletionLootTable();
    }

    public void setCompletionLootTable(@Nullable class_2960 lootTable) {
        this.logic.setCompletionLootTable(lootTable);
        this.method_5431();
    }

    /**
     * Kept only as a no-op. The item argument is ignored.
     */
    @Deprecated
    public void setRewardItem(class_1799 item) {}

    public void setWaveLootTable(int waveIndex, @Nullable class_2960 lootTable) {
        // A null wave list, or an index outside 0..size-1, is ignored without marking the entity
        // dirty.
        if (this.logic.getWaves() != null && waveIndex >= 0 && waveIndex < this.logic.getWaves().size()) {
            this.logic.getWaves().get(waveIndex).setWaveLootTable(lootTable);
            this.method_5431();
        }
    }

    public void addWave(WaveSpawnerLogic.WaveData waveData) {
        this.logic.addWave(waveData);
        this.method_5431();
    }

    public void addWave(List<class_1299<?>> entityTypes) {
        this.logic.addWave(entityTypes);
        this.method_5431();
    }

    public void setCooldownConfig(int duration, boolean perPlayer, boolean permanent) {
        this.logic.setCooldownDuration(duration);
        this.logic.setPerPlayerCooldown(perPlayer);
        this.logic.setPermanentForLooters(permanent);
        this.method_5431();
    }

    @Override
    public boolean method_11004(int type, int data) {
        // The logic handles a block event first. The default handling runs only when the logic
        // returns false.
        return this.logic.handleStatus(this.field_11863, type) || super.method_11004(type, data);
    }

    public int getCurrentWave() {
        return this.logic.getCurrentWave();
    }

    public int getTotalWaves() {
        return this.logic.getTotalWaves();
    }

    public boolean isActivated() {
        return this.logic.isActivated();
    }

    public boolean isWaveInProgress() {
        return this.logic.isWaveInProgress();
    }

    /**
     * Reports resetting while the logic's reset countdown is above zero.
     */
    public boolean isResetting() {
        return this.logic.getResetCountdown() > 0;
    }

    /**
     * Goes through the entities the server world iterates, discards each living one whose
     * component links it to this position, and returns how many were discarded. On the client it
     * returns 0 without touching anything.
     */
    public int manualCleanup() {
        if (this.field_11863 instanceof class_3218 serverWorld) {
            int cleanedUp = 0;
            for (class_1297 entity : serverWorld.method_27909()) {
                if (entity != null && entity.method_5805()) {
                    WaveSpawnerEntityComponent spawnerComponent = (WaveSpawnerEntityComponent) EntityComponents.WAVE_SPAWNER_ENTITY.getNullable(entity);
                    if (spawnerComponent != null && spawnerComponent.belongsToSpawner(this.field_11867)) {
                        entity.method_31472();
                        cleanedUp++;
                    }
                }
            }
            return cleanedUp;
        }
        return 0;
    }
}
