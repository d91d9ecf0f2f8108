package bond.thematic.api.registries.effect;

import bond.thematic.api.registries.anims.PlayerAnimations;

import net.minecraft.class_2960;
import net.minecraft.class_4081;

/**
 * Stuns the entity (see StunEffect) and plays the stun animation on players.
 */
public class ThematicStunEffect extends ThematicStatusEffect implements StunEffect, AnimatableStatusEffect {
    protected ThematicStunEffect(class_4081 statusEffectCategory, int color) {
        super(statusEffectCategory, color);
    }

    @Override
    public class_2960 animation() {
        return PlayerAnimations.STUN;
    }

    /**
     * The priority sits one below the shock effect's 3001; keep the two distinct when changing
     * either.
     */
    @Override
    public int priority() {
        return 3000;
    }
}
