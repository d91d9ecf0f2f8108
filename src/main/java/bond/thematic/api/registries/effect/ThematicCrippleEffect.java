/*
 * A status effect whose only behaviour is the movement-speed modifier added in its constructor;
 * the game applies that modifier with the effect and removes it when the effect ends.
 */
package bond.thematic.api.registries.effect;

import net.minecraft.class_1322;
import net.minecraft.class_4081;
import net.minecraft.class_5134;

public class ThematicCrippleEffect extends ThematicStatusEffect {
    protected ThematicCrippleEffect(class_4081 statusEffectCategory, int color) {
        super(statusEffectCategory, color);

        // Slows movement by 20% per level (multiply-total -0.2, scaled by amplifier + 1).
        this.method_5566(class_5134.field_23719, "7107DE5E-7CE8-4030-940E-514C1F160893", -0.2, class_1322.class_1323.field_6331);
    }
}
