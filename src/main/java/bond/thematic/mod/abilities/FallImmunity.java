package bond.thematic.mod.abilities;

import bond.thematic.api.ability.IAbilityLike;
import bond.thematic.api.ability.ThematicAbility;
import bond.thematic.api.callbacks.LivingEntityEvents;
import bond.thematic.api.event.EventBus;
import bond.thematic.api.util.AbilityUtils;

import net.minecraft.class_1282;
import net.minecraft.class_1309;

/**
 * FallImmunity ability prevents an entity from taking fall damage when equipped.
 * <p>
 * When enabled, this ability registers a listener for damage events and intercepts
 * any damage that would be caused by falling. If the damaged entity has the ability,
 * the fall damage is cancelled. Other damage is unaffected.
 */
public class FallImmunity extends ThematicAbility implements LivingEntityEvents.DamageCallback {

    /**
     * Constructs a new FallImmunity ability with the given ID.
     *
     * @param abilityId The unique identifier for this ability
     */
    public FallImmunity(String abilityId) {
        super(abilityId, IAbilityLike.AbilityType.PASSIVE);
        // The listener is registered once per constructed instance, so every instance sees every
        // damage event and checks its own id.
        EventBus.registerDamageListener(this); // Register damage intercept
    }

    /**
     * Intercepts damage events and cancels fall damage if the entity is equipped with this ability.
     *
     * @param target The entity that would take damage
     * @param source The source of damage
     * @param amount The amount of damage
     * @return true to cancel the damage, false to leave it
     */
    @Override
    public boolean onDamage(class_1309 target, class_1282 source, float amount) {
        // Only interfere with fall damage
        if (source.equals(target.method_48923().method_48827())) {
            // Cancel fall damage only for entities with this ability
            return AbilityUtils.hasAbility(target, getId());
        }
        // Returning false leaves non-fall damage to other listeners; fall damage on an entity
        // without this ability is also left as is.
        return false;
    }
}
