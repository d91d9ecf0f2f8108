package bond.thematic.api.registries.effect;

import bond.thematic.api.registries.anims.PlayerAnimations;

import net.minecraft.class_2960;
import net.minecraft.class_4081;

/**
 * An electric shock: stuns the entity (see StunEffect) and plays the shock animation on players.
 */
public class ThematicShockEffect extends ThematicStatusEffect implements StunEffect, AnimatableStatusEffect {
    protected ThematicShockEffect(class_4081 statusEffectCategory, int color) {
        super(statusEffectCategory, color);
    }

    @Override
    public class_2960 animation() {
        return PlayerAnimations.SHOCK;
    }

    /**
     * The priority sits one above ThematicStunEffect's 3000, so a shock and a stun never tie when
     * both are on a player.
     */
    @Override
    public int priority() {
        return 3001;
    }
}
