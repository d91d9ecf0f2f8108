package bond.thematic.api.registries.effect;

import net.minecraft.class_4081;

/**
 * Marks the target of Final Gambit; the ability draws particles and the team colour from it.
 */
public class ThematicGambitEffect extends ThematicStatusEffect {
    /**
     * Adds nothing to the base effect.
     */
    protected ThematicGambitEffect(class_4081 statusEffectCategory, int color) {
        super(statusEffectCategory, color);
    }
}
