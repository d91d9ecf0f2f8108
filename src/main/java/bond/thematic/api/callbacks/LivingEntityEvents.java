package bond.thematic.api.callbacks;

import net.minecraft.class_1282;
import net.minecraft.class_1309;
import net.minecraft.class_1324;
import net.minecraft.class_2338;

/**
 * Shared event interfaces for living-entity-related callbacks.
 */
public class LivingEntityEvents {
    /**
     * Event for customizing damage behavior for specific entities.
     */
    public interface DamageCallback {
        /**
         * Called when an entity is about to receive damage.
         * 
         * @param entity The entity about to receive damage
         * @param source The source of the damage
         * @param amount The amount of damage
         * @return true to cancel the damage, false to allow
         */
        boolean onDamage(class_1309 entity, class_1282 source, float amount);
    }

    /**
     * Event for customizing movement speed based on terrain.
     */
    public interface TerrainSpeedCallback {
        /**
         * Called when an entity's movement speed needs to be adjusted based on terrain.
         * 
         * @param entity The entity moving
         * @param pos The position being moved on
         * @param attributes The entity's attributes to modify
         */
        void onTerrainSpeedCheck(class_1309 entity, class_2338 pos, class_1324 attributes);
    }

    /**
     * Event for controlling step sound playback.
     */
    public interface StepSoundCallback {
        /**
         * Called when checking if step sounds should be played for an entity.
         * 
         * @param entity The entity taking steps
         * @return false to cancel sound playback, true to allow default 
         * behavior
         */
        boolean onStepSound(class_1309 entity);
    }
}
