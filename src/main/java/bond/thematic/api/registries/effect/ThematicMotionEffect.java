package bond.thematic.api.registries.effect;

import net.minecraft.class_4081;

/**
 * Makes the entity crouch: the sneaking listener in ServerHandler checks for it.
 */
public class ThematicMotionEffect extends ThematicStatusEffect {
    /**
     * Only the presence of this effect matters; it adds no modifier or tick behaviour.
     */
    protected ThematicMotionEffect(class_4081 statusEffectCategory, int color) {
        super(statusEffectCategory, color);
    }
}
