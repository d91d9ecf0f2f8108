package bond.thematic.api.registries.effect;

import net.minecraft.class_4081;

/**
 * Speedster stun: movement, flight and ability use are held back by the code that checks for it.
 */
public class ThematicSpeedStun extends ThematicStatusEffect {
    /**
     * Unlike ThematicStunEffect, it implements neither StunEffect nor AnimatableStatusEffect.
     */
    protected ThematicSpeedStun(class_4081 statusEffectCategory, int color) {
        super(statusEffectCategory, color);
    }
}
