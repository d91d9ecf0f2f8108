package bond.thematic.api.registries.effect;

import net.minecraft.class_1291;
import net.minecraft.class_4081;

/**
 * Base of the mod's status effects; subclasses add their modifiers and per-tick behaviour.
 */
public class ThematicStatusEffect extends class_1291 {
    /**
     * The constructor is protected, so only subclasses or code in this package create effects.
     */
    protected ThematicStatusEffect(class_4081 statusEffectCategory, int color) {
        super(statusEffectCategory, color);
    }
}
