/*
 * Status effect that halves movement speed and re-grades its own amplifier from the remaining
 * duration on every tick. Whenever the grade changes, it replaces itself with a new instance. It
 * also drives the holder's frozen tick counter.
 */
package bond.thematic.api.registries.effect;

import net.minecraft.class_1293;
import net.minecraft.class_1309;
import net.minecraft.class_1322;
import net.minecraft.class_4081;
import net.minecraft.class_5131;
import net.minecraft.class_5134;

public class ThematicFrozenEffect extends ThematicStatusEffect {
    protected ThematicFrozenEffect(class_4081 statusEffectCategory, int color) {
        super(statusEffectCategory, color);

        this.method_5566(class_5134.field_23719, "7107DE5E-7CE8-4030-940E-514C1F160891", -0.5, class_1322.class_1323.field_6331);
    }



    /**
     * Duration bands: 180 and up gives 3, 140 to 179 gives 2, 100 to 139 gives 1, and below 100
     * gives 0; a 150-tick effect grades to 2, so the amplifier steps down as the effect runs out.
     */
    private static int getTargetAmplifier(int duration) {
        int targetAmplifier;
        if (duration >= 180) {
            targetAmplifier = 3;
        } else if (duration >= 140) {
            targetAmplifier = 2;
        } else if (duration >= 100) {
            targetAmplifier = 1;
        } else {
            targetAmplifier = 0;
        }
        return targetAmplifier;
    }


    @Override
    public void method_5572(class_1309 entity, int amplifier) {
        super.method_5572(entity, amplifier);

        entity.method_32317(entity.method_32312() + 1);

        class_1293 freezeEffect = entity.method_6112(this);
        if (freezeEffect != null) {
            int duration = freezeEffect.method_5584();
            int currentAmplifier = freezeEffect.method_5578();

            int targetAmplifier = getTargetAmplifier(duration);

            // The effect is replaced only when the grade differs, and the remaining duration is
            // kept; at 139 ticks an amplifier 2 effect becomes amplifier 1 with 139 ticks.
            if (currentAmplifier != targetAmplifier) {
                entity.method_6016(this);
                entity.method_6092(new class_1293(this, duration, targetAmplifier));
            }
        }


        // The counter ends each tick at 20, whatever the increment above produced.
        entity.method_32317(20);
    }


    @Override
    public void method_5555(class_1309 entity, class_5131 attributes, int amplifier) {
        super.method_5555(entity, attributes, amplifier);
    }

    @Override
    public boolean method_5552(int duration, int amplifier) {
        return true;
    }
}
