/*
 * A status effect that only supplies the laughing animation and its layer priority, 3002, through
 * AnimatableStatusEffect; it adds no attribute change or tick behaviour of its own.
 */
package bond.thematic.api.registries.effect;

import bond.thematic.api.registries.anims.PlayerAnimations;

import net.minecraft.class_2960;
import net.minecraft.class_4081;

/**
 * Laughing gas: plays the laughing animation on players while it lasts.
 */
public class ThematicLaughEffect extends ThematicStatusEffect implements AnimatableStatusEffect {
    protected ThematicLaughEffect(class_4081 statusEffectCategory, int color) {
        super(statusEffectCategory, color);
    }

    @Override
    public class_2960 animation() {
        return PlayerAnimations.LAUGHING;
    }

    @Override
    public int priority() {
        return 3002;
    }
}
