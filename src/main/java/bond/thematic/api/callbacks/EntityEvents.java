package bond.thematic.api.callbacks;

import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1313;
import net.minecraft.class_243;

/**
 * Shared event interfaces for entity-related callbacks.
 */
public class EntityEvents {
    /**
     * Event for customizing movement behavior.
     */
    public interface MovementCallback {
        /**
         * Called when an entity is about to move.
         * 
         * @param entity The entity that's moving
         * @param type The type of movement
         * @param movement The vector representing the movement
         * @return true to cancel the movement, false to allow
         */
        boolean onMovement(class_1297 entity, class_1313 type, class_243 movement);
    }

    /**
     * Event for checking whether an entity can be hit by projectiles.
     */
    public interface ProjectileHitCallback {
        /**
         * Called when checking whether an entity can be hit by projectiles.
         *
         * @param entity The entity being checked
         * @return the result of the check
         */
        boolean onProjectileHitCheck(class_1297 entity);
    }
    
    /**
     * Event for checking if an entity is sneaking.
     */
    public interface SneakingCallback {
        /**
         * Called when an entity's sneaking state is checked.
         * 
         * @param entity The entity whose sneaking state is being checked
         * @return true if the entity is sneaking, false otherwise
         */
        boolean onSneakingCheck(class_1297 entity);
    }
    
    /**
     * Event for checking if an entity should be affected by gravity.
     */
    public interface GravityCallback {
        /**
         * Called when checking if an entity should be affected by gravity.
         * 
         * @param entity The entity being checked
         * @return true if gravity should be cancelled, false otherwise
         */
        boolean onGravityCheck(class_1297 entity);
    }
    
    /**
     * Event for handling passenger position updates.
     */
    public interface PassengerPositionCallback {
        /**
         * Called when a passenger's position is being updated.
         * 
         * @param vehicle The vehicle the passenger is riding
         * @param passenger The passenger entity
         * @param callback The function to move the passenger
         * @return true to take over the position update, false to use default behavior
         */
        boolean onUpdatePassengerPosition(class_1297 vehicle, class_1297 passenger, class_1297.class_4738 callback);
    }
    
    /**
     * Event for checking if an entity can accept more passengers.
     */
    public interface PassengerAcceptCallback {
        /**
         * Called when checking if a vehicle can accept another passenger.
         * 
         * @param vehicle The potential vehicle
         * @return true to prevent mounting, false to allow default behavior
         */
        boolean onCouldAcceptPassenger(class_1297 vehicle);
    }
    
    /**
     * Event for checking if an entity is in water.
     */
    public interface WaterStateCallback {
        /**
         * Called when checking if an entity is in water.
         * 
         * @param entity The entity being checked
         * @return TRUE if the entity is in water, FALSE to use default behavior
         */
        boolean onWaterStateCheck(class_1297 entity);
    }
    
    /**
     * Event for checking swimming height.
     */
    public interface SwimHeightCallback {
        /**
         * Called when checking how deep an entity needs to be to swim.
         * 
         * @param entity The potential swimmer
         * @return The required depth in blocks, or null to use default behavior
         */
        Double onSwimHeightCheck(class_1297 entity);
    }
    
    /**
     * Event for checking if water touches an entity's underwater eye level.
     */
    public interface WaterTouchCallback {
        /**
         * Called to determine if water touches an entity's underwater eye level.
         * 
         * @param entity The entity being checked
         * @return TRUE if water touches the entity's underwater eye level, FALSE otherwise
         */
        boolean onWaterTouchCheck(class_1297 entity);
    }
    
    /**
     * Event for getting the vehicle being ridden by an entity.
     */
    public interface TargetVehicleCallback {
        /**
         * Called when getting the vehicle being ridden by an entity.
         * 
         * @param entity The passenger entity
         * @return The entity's vehicle, or null if not riding anything
         */
        class_1297 onTargetVehicleCheck(class_1297 entity);
    }

    /**
     * Callback whose result is a cape rotation; the boxed Float return lets an implementation
     * return null.
     */
    public interface CapeRotationCallback {
        /**
         * Called during player rendering to render the cloak.
         *
         * @param player The player being rendered
         * @return The cape rotation
         */
        Float onCapeRotation(class_1309 player);
    }
    
    /**
     * Event for modifying powder snow contact behavior.
     */
    public interface PowderSnowCallback {
        /**
         * Called when determining if an entity can walk on powder snow.
         * 
         * @param entity The entity being checked
         * @param defaultValue The default result
         * @return The modified result
         */
        boolean onPowderSnowContact(class_1297 entity, boolean defaultValue);
    }
}
