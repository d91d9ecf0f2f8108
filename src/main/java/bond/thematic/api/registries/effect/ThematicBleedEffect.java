/*
 * Status effect that damages its holder every tick, using the bleed damage source and an amount
 * equal to the amplifier.
 */
package bond.thematic.api.registries.effect;

import bond.thematic.api.registries.entity.damage.ThematicDamageSource;

import net.minecraft.class_1309;
import net.minecraft.class_4081;

public class ThematicBleedEffect extends ThematicStatusEffect {
    protected ThematicBleedEffect(class_4081 statusEffectCategory, int color) {
        super(statusEffectCategory, color);
    }

    @Override
    public void method_5572(class_1309 entity, int amplifier) {
        super.method_5572(entity, amplifier);
        // The amount is the raw amplifier, so amplifier 0 requests zero damage and amplifier 3
        // requests 3 each tick.
        entity.method_5643(ThematicDamageSource.of(entity.method_37908(),ThematicDamageSource.BLEED, entity, entity.method_6065()), amplifier);
    }

    @Override
    public boolean method_5552(int duration, int amplifier) {
        return true; // Apply effect each tick
    }
}
