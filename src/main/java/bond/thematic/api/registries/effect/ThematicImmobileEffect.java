/*
 * Status effect that slows movement through a single multiply-total attribute modifier. It returns
 * true for per-tick updates but adds no tick behavior of its own, so any per-tick work comes from
 * the parent class.
 */
package bond.thematic.api.registries.effect;

import net.minecraft.class_1322;
import net.minecraft.class_4081;
import net.minecraft.class_5134;

public class ThematicImmobileEffect extends ThematicStatusEffect {
    protected ThematicImmobileEffect(class_4081 statusEffectCategory, int color) {
        super(statusEffectCategory, color);

        // Slows movement to 75% (multiply-total -0.25).
        this.method_5566(class_5134.field_23719, "7107DE5E-7CE8-4030-940E-514C1F160892", -0.25, class_1322.class_1323.field_6331);
    }

    @Override
    public boolean method_5552(int duration, int amplifier) {
        return true;
    }
}
