package bond.thematic.api.registries.effect;

import net.minecraft.class_4081;

/**
 * Marks an entity left questioning; it carries no modifier of its own.
 */
public class ThematicQuestionEffect extends ThematicStatusEffect {
    /**
     * Only category and colour are set; the effect being present is the whole signal.
     */
    protected ThematicQuestionEffect(class_4081 statusEffectCategory, int color) {
        super(statusEffectCategory, color);
    }
}
