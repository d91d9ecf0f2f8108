/*
 * Tags an entity with the block position of the spawner that made it and a long spawn time, and
 * saves both to NBT. A null position means the entity did not come from a spawner.
 */
package bond.thematic.api.registries.data;

import dev.onyxstudios.cca.api.v3.component.Component;

import net.minecraft.class_2338;
import net.minecraft.class_2487;

import org.jetbrains.annotations.Nullable;

/**
 * Marks an entity spawned by a wave spawner: the spawner's position and the activation time of the
 * session that spawned it. Such entities drop no loot.
 */
public class WaveSpawnerEntityComponent implements Component {
    @Nullable
    private class_2338 spawnerPos;
    private long spawnTime;

    public void setSpawnerData(class_2338 spawnerPos, long spawnTime) {
        this.spawnerPos = spawnerPos;
        this.spawnTime = spawnTime;
    }

    public boolean isWaveSpawnerEntity() {
        return spawnerPos != null;
    }

    public boolean belongsToSpawner(class_2338 pos) {
        // This is false for an unset position. A null argument also gives false, because equals on
        // a position is false against null.
        return spawnerPos != null && spawnerPos.equals(pos);
    }

    @Nullable
    public class_2338 getSpawnerPos() {
        return spawnerPos;
    }

    public long getSpawnTime() {
        return spawnTime;
    }

    @Override
    public void readFromNbt(class_2487 tag) {
        // Only SpawnerX is checked, and its presence is taken to mean all three coordinates are
        // there. writeToNbt always writes them together.
        this.spawnerPos = tag.method_10545("SpawnerX")
                ? new class_2338(tag.method_10550("SpawnerX"), tag.method_10550("SpawnerY"), tag.method_10550("SpawnerZ"))
                : null;
        // SpawnTime is written even without a position, so it reads back as it was saved. A
        // missing key reads as 0.
        this.spawnTime = tag.method_10537("SpawnTime");
    }

    @Override
    public void writeToNbt(class_2487 tag) {
        if (spawnerPos != null) {
            tag.method_10569("SpawnerX", spawnerPos.method_10263());
            tag.method_10569("SpawnerY", spawnerPos.method_10264());
            tag.method_10569("SpawnerZ", spawnerPos.method_10260());
        }
        tag.method_10544("SpawnTime", spawnTime);
    }
}
