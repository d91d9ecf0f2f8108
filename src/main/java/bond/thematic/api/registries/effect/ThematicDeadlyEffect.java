package bond.thematic.api.registries.effect;

import net.minecraft.class_1322;
import net.minecraft.class_4081;
import net.minecraft.class_5134;

/**
 * Deadly knuckles: adds 2 attack damage per level while it lasts.
 */
public class ThematicDeadlyEffect extends ThematicStatusEffect {
    protected ThematicDeadlyEffect(class_4081 statusEffectCategory, int color) {
        super(statusEffectCategory, color);

        // Added to attack damage and scaled by amplifier + 1; e.g. level II adds 4.
        this.method_5566(class_5134.field_23721, "7107DE5E-7CE8-4030-940E-514C1F160894", 2.0, class_1322.class_1323.field_6328);
    }
}
