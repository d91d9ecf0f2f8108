package bond.thematic.api.callbacks;

import bond.thematic.api.ability.ThematicAbility;

import net.fabricmc.fabric.api.event.Event;
import net.fabricmc.fabric.api.event.EventFactory;
import net.minecraft.class_1309;
import net.minecraft.class_243;

import org.jetbrains.annotations.Nullable;

/**
 * Callback for when an entity is launched using a launch ability.
 */
public interface LaunchEntityCallback {
    /**
     * Event that is triggered when an entity is launched using a launch ability.
     * Allows modifying the launch velocity.
     */
    Event<LaunchEntityCallback> EVENT = EventFactory.createArrayBacked(LaunchEntityCallback.class,
            (listeners) -> (ability, launcher, target, proposedVelocity) -> {
                // Each listener receives the velocity returned by the one before, so registration
                // order decides the final result.
                class_243 velocity = proposedVelocity;
                for (LaunchEntityCallback listener : listeners) {
                    velocity = listener.interact(ability, launcher, target, velocity);
                }
                // With no listeners the proposed velocity comes back unchanged.
                return velocity;
    });

    /**
     * Called before an entity is launched by a launch ability.
     *
     * @param ability The ability that launched the entity, if applicable
     * @param launcher The entity that launched the target
     * @param target The entity being launched
     * @param proposedVelocity The proposed velocity vector that will be applied
     * @return The modified velocity vector to be applied
     */
    class_243 interact(@Nullable ThematicAbility ability, class_1309 launcher, class_1309 target, class_243 proposedVelocity);
}
