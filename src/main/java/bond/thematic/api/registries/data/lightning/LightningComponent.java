package bond.thematic.api.registries.data.lightning;

import bond.thematic.api.registries.data.EntityComponents;
import bond.thematic.api.registries.data.bars.SpeedComponent;
import bond.thematic.mod.Thematic;
import bond.thematic.mod.entity.living.MirageEntity;

import dev.onyxstudios.cca.api.v3.component.sync.AutoSyncedComponent;
import dev.onyxstudios.cca.api.v3.component.tick.ServerTickingComponent;

import java.util.ArrayList;
import java.util.ConcurrentModificationException;
import java.util.Iterator;
import java.util.List;

import net.minecraft.class_1309;
import net.minecraft.class_2487;
import net.minecraft.class_3218;

/**
 * Creates mirage trails behind an entity moving at high speed.
 * Only active when the entity's speed component has the mirage enabled.
 */
public class LightningComponent implements AutoSyncedComponent, ServerTickingComponent {
    
    private final class_1309 livingEntity;
    private final List<MirageEntity> trailMirages = new ArrayList<>();
    
    // Smart trail settings (dynamic based on speed)
    private int trailSpacing = 3;      // Ticks between mirages (dynamic)
    private int maxTrailLength = 8;    // Max mirages in trail (dynamic)
    private int tickCounter = 0;
    private boolean wasCreatingTrails = false;
    
    public LightningComponent(class_1309 livingEntity) {
        this.livingEntity = livingEntity;
    }

    private int nextInstanceId = 0;

    private void createTrailMirage() {
        if (this.livingEntity.method_37908() instanceof class_3218 serverWorld) {
            // This hard cap is twice the current length. Once the trail has shrunk, stale entries
            // can exceed maxTrailLength until cleanup removes them.
            if (this.trailMirages.size() >= this.maxTrailLength * 2) return;

            // Trail mirages get increasing ids from this component, whereas createMirage always
            // uses id 0.
            MirageEntity mirage = new MirageEntity(serverWorld, this.nextInstanceId++);
            mirage.setOwner(this.livingEntity);

            // Mirror owner's pose BEFORE spawning
            mirage.method_18380(this.livingEntity.method_18376());

            // Mirror owner's hand swing state directly
            mirage.field_6252 = this.livingEntity.field_6252;
            mirage.field_6251 = this.livingEntity.field_6251;
            mirage.field_6279 = this.livingEntity.field_6279;
            mirage.field_6229  = this.livingEntity.field_6229;

            mirage.method_5641(this.livingEntity.method_23317(), this.livingEntity.method_23318(), this.livingEntity.method_23321(),
                this.livingEntity.method_36454(), this.livingEntity.method_36455());
            mirage.field_6241 = this.livingEntity.field_6241;
            mirage.field_6283 = this.livingEntity.field_6283;
            
            // Transfer current velocity for lightning-speed trails
            mirage.method_18799(this.livingEntity.method_18798());

            // Mirror animation and override-bone state from owner BEFORE spawning
            mirage.setupVisualState(this.livingEntity);

            // The owner's state is captured only after the mirage has been added to the world,
            // while the visual state above is applied before spawning.
            serverWorld.method_8649(mirage);

            mirage.captureOwnerState();

            this.trailMirages.add(mirage);
            
            // Remove oldest if at capacity
            if (this.trailMirages.size() > this.maxTrailLength) {
                MirageEntity oldest = this.trailMirages.remove(0);
                // Entries that are already removed are skipped rather than discarded a second
                // time.
                if (oldest != null && !oldest.method_31481()) {
                    oldest.method_31472();
                }
            }
        }
    }
    
    private void cleanupTrail() {
        Iterator<MirageEntity> iter = this.trailMirages.iterator();
        while (iter.hasNext()) {
            MirageEntity mirage = iter.next();
            // The list only drops references here; it never discards the entities themselves. This
            // catches mirages that died or were removed elsewhere.
            if (mirage == null || mirage.method_31481() || !mirage.method_5805()) {
                iter.remove();
            }
        }
    }
    private void clearAllTrails() {
        for (MirageEntity mirage : this.trailMirages) {
            if (mirage != null && !mirage.method_31481()) {
                mirage.method_31472();
            }
        }
        this.trailMirages.clear();
    }
    
    /**
     * Trails are created only when the speed component has the mirage enabled
     * and the current speed is above 12.
     */
    private boolean shouldCreateTrails() {
        try {
            SpeedComponent speedComponent = EntityComponents.SPEED.getNullable(this.livingEntity);
            if (speedComponent == null) {
                return false; // Don't create trails if no speed component
            }

            // Only create trails for Lightning (has mirage) AND high speed
            return speedComponent.hasMirage() && speedComponent.getCurrentSpeed() > 12.0;
        }
        catch (ConcurrentModificationException concurrentModificationException) {
            Thematic.LOGGER.error(concurrentModificationException.getMessage());
            return false;
        }
    }
    
    /**
     * Update trail configuration based on current speed
     */
    private void updateTrailConfig() {
        SpeedComponent speedComponent = EntityComponents.SPEED.getNullable(this.livingEntity);
        if (speedComponent == null) return;
        
        double speed = speedComponent.getCurrentSpeed();
        
        // Dynamic trail settings based on speed
        if (speed > 25.0) {
            // HYPERSONIC - Maximum trails!
            this.trailSpacing = 1;   // Every tick
            this.maxTrailLength = 12;
        } else if (speed > 20.0) {
            // VERY FAST - Dense trails
            this.trailSpacing = 2;   // Every 2 ticks
            this.maxTrailLength = 10;
        } else if (speed > 15.0) {
            // FAST - Normal trails
            this.trailSpacing = 3;   // Every 3 ticks
            this.maxTrailLength = 8;
        } else {
            // ABOVE THRESHOLD - Sparse trails
            this.trailSpacing = 4;
            this.maxTrailLength = 6;
        }
    }
    
    /**
     * One-shot mirage clone (used for effects, not trails)
     */
    public void createMirage(double offsetX, double offsetY, double offsetZ) {
        if (this.livingEntity.method_37908() instanceof class_3218 serverWorld) {
            MirageEntity mirage = new MirageEntity(serverWorld, 0);
            mirage.setOwner(this.livingEntity);
            mirage.method_18380(this.livingEntity.method_18376());
            mirage.field_6252 = this.livingEntity.field_6252;
            mirage.field_6251 = this.livingEntity.field_6251;
            mirage.field_6279 = this.livingEntity.field_6279;
            mirage.field_6229  = this.livingEntity.field_6229;
            // Unlike trail mirages, this one is placed at the owner's previous-tick position plus
            // the offset. It uses body yaw and previous pitch, and it is not tracked in
            // trailMirages.
            mirage.method_5641(this.livingEntity.field_6014 + offsetX, this.livingEntity.field_6036 + offsetY, this.livingEntity.field_5969 + offsetZ,
                this.livingEntity.field_6283, this.livingEntity.field_6004);
            mirage.field_6241 = this.livingEntity.field_6241;
            serverWorld.method_8649(mirage);
        }
    }
    
    @Override
    public void readFromNbt(class_2487 nbt) {
        // The trail is never saved, so loading simply forgets the tracked mirages without
        // discarding any entities.
        this.trailMirages.clear();
        this.tickCounter = 0;
        this.wasCreatingTrails = false;
    }
    
    @Override
    public void writeToNbt(class_2487 nbt) {
        // Don't save trail mirages
    }
    
    public void tick() {
    }
    
    @Override
    public void serverTick() {
        if (this.livingEntity == null) return;
        if (!(this.livingEntity.method_37908() instanceof class_3218)) return;
        
        // Increment tick counter
        this.tickCounter++;
        
        // Check if we should be creating trails
        boolean shouldCreateTrails = shouldCreateTrails();
        
        if (shouldCreateTrails) {
            // Update config based on current speed
            updateTrailConfig();
            
            // Only spawn based on spacing
            if (this.tickCounter % this.trailSpacing == 0) {
                createTrailMirage();
            }
            
            this.wasCreatingTrails = true;
        } else if (this.wasCreatingTrails) {
            // Just stopped running; existing trail entries are left in place
            this.wasCreatingTrails = false;
        }
        
        // Periodic cleanup of dead trail entries
        if (this.tickCounter % 20 == 0) {
            cleanupTrail();
        }
    }
}
