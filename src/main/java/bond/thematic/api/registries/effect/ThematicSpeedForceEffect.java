package bond.thematic.api.registries.effect;

import net.minecraft.class_4081;

/**
 * Marks an entity drawing on the speed force; the speed component and keybinding checks read it.
 */
public class ThematicSpeedForceEffect extends ThematicStatusEffect {
    /**
     * It has no modifier or tick logic; other code only reads whether it is present.
     */
    protected ThematicSpeedForceEffect(class_4081 statusEffectCategory, int color) {
        super(statusEffectCategory, color);
    }
}
