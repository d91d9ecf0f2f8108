package bond.thematic.api.registries.effect;

import net.minecraft.class_4081;

/**
 * Blurs the affected player's view; the client's shader listener checks for it.
 */
public class ThematicSpeedBlur extends ThematicStatusEffect {
    /**
     * Nothing is added here; the blur is drawn only where this effect is found.
     */
    protected ThematicSpeedBlur(class_4081 statusEffectCategory, int color) {
        super(statusEffectCategory, color);
    }
}
