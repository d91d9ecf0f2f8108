package bond.thematic.api.event;

import bond.thematic.api.registries.block.BlockRegistry;
import bond.thematic.api.registries.data.EntityComponents;
import bond.thematic.api.registries.data.WaveSpawnerAdventureComponent;
import bond.thematic.api.registries.data.WaveSpawnerEntityComponent;
import bond.thematic.mod.block.BlockWaveSpawner;
import bond.thematic.mod.block.entity.BlockEntityWaveSpawner;

import net.fabricmc.fabric.api.entity.event.v1.ServerLivingEntityEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.event.player.PlayerBlockBreakEvents;
import net.minecraft.class_3218;

/**
 * Tells the wave spawners about what happens outside their own tick: a wave mob's death, a spawner
 * block being broken, and the passing of time for the click tracking of BlockWaveSpawner.
 */
public class WaveSpawnerEvents {
    /** One minute at 20 ticks per second. */
    private static final int CLICK_CLEANUP_INTERVAL = 1200;

    public static void registerEvents() {
        ServerLivingEntityEvents.AFTER_DEATH.register((entity, damageSource) -> {
            // Only server worlds are handled; deaths seen on the client do nothing here.
            if (!(entity.method_37908() instanceof class_3218 world)) return;

            WaveSpawnerEntityComponent component = EntityComponents.WAVE_SPAWNER_ENTITY.getNullable(entity);
            // Entities without the component, or not spawned by a wave, are ignored.
            if (component == null || !component.isWaveSpawnerEntity()) return;

            // The death is marked at once, so wave completion does not wait for the next cleanup
            // pass to notice it. A spawner that is gone or unloaded is left alone.
            if (world.method_8321(component.getSpawnerPos()) instanceof BlockEntityWaveSpawner spawner) {
                spawner.getLogic().markMobDead(entity.method_5667());
                // Marks the block entity as changed, so the dead mob is kept when the chunk is
                // saved.
                spawner.method_5431();
            }
        });

        // This event fires only for blocks a player breaks. A spawner removed in any other way
        // does not pass here.
        PlayerBlockBreakEvents.AFTER.register((world, player, pos, state, blockEntity) -> {
            // A broken spawner must not stay in its world's cached spawner positions.
            if (state.method_26204() == BlockRegistry.WAVE_SPAWNER) {
                WaveSpawnerAdventureComponent.invalidateCache(world);
            }
        });

        ServerTickEvents.END_SERVER_TICK.register(server -> {
            // Runs on ticks whose count is a multiple of 1200. That is once a minute at 20 ticks a
            // second, and less often in real time on a lagging server.
            if (server.method_3780() % CLICK_CLEANUP_INTERVAL == 0) {
                BlockWaveSpawner.cleanupClickTracking();
            }
        });
    }
}
