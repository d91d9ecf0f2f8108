package bond.thematic.api.ability;

import net.minecraft.class_1309;
import net.minecraft.class_1657;

/**
 * Marker/behavior interface for abilities that modify outgoing gun damage.
 */
public interface IGunDamageAbility extends IAbilityLike {
    /**
     * Returns the damage to apply; implementations may return the input unchanged.
     */
    float onGunDamage(class_1657 shooter, class_1309 target, float damage);
}
