package bond.thematic.api.registries.effect;

import net.minecraft.class_4081;

/**
 * Speed-blur screen effect; the client draws it, the effect itself only marks the entity.
 */
public class ThematicSpeedScreen extends ThematicStatusEffect {
    /**
     * Category and colour only; the screen effect is drawn elsewhere from its presence.
     */
    protected ThematicSpeedScreen(class_4081 statusEffectCategory, int color) {
        super(statusEffectCategory, color);
    }
}
