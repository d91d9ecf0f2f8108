/*
 * Deals periodic damage on the server: the game asks method_5552 whether this tick applies, then
 * calls method_5572.
 */
package bond.thematic.api.registries.effect;

import net.minecraft.class_1309;
import net.minecraft.class_4081;

/**
 * Chokes the entity: once a second it takes 1 + amplifier drowning damage.
 */
public class ThematicSuffocateEffect extends ThematicStatusEffect {
    protected ThematicSuffocateEffect(class_4081 statusEffectCategory, int color) {
        super(statusEffectCategory, color);
    }

    @Override
    public void method_5572(class_1309 entity, int amplifier) {
        super.method_5572(entity, amplifier);
        // No damage is dealt on the client world.
        if (entity.method_37908().method_8608()) return;
        entity.method_5643(entity.method_48923().method_48794(), 1.0F + amplifier);
    }

    @Override
    public boolean method_5552(int duration, int amplifier) {
        // True when the remaining duration divides by 20, such as 60, 40 and 20; with amplifier 2
        // each of those ticks deals 3 damage.
        return duration % 20 == 0;
    }
}
