package bond.thematic.api.registries.effect;

import net.minecraft.class_4081;

/**
 * Does nothing by itself; code elsewhere checks for the effect.
 */
public class ThematicNoEffect extends ThematicStatusEffect {
    /**
     * Category and colour pass straight through, and nothing here ticks or changes attributes.
     */
    protected ThematicNoEffect(class_4081 statusEffectCategory, int color) {
        super(statusEffectCategory, color);
    }
}
