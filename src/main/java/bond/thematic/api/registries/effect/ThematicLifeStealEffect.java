package bond.thematic.api.registries.effect;

import net.minecraft.class_1309;
import net.minecraft.class_4081;

/**
 * Once a second, drains amplifier + 1 health from the living entity the bearer is attacking and
 * heals the bearer by what the drain took.
 */
public class ThematicLifeStealEffect extends ThematicStatusEffect {
    protected ThematicLifeStealEffect(class_4081 statusEffectCategory, int color) {
        super(statusEffectCategory, color);
    }

    @Override
    public void method_5572(class_1309 entity, int amplifier) {
        super.method_5572(entity, amplifier);
        // Damage and healing happen only on the server.
        if (entity.method_37908().method_8608()) return;

        class_1309 target = entity.method_6052();
        // Nothing happens with no target, with itself as target or with a dead target.
        if (target == null || target == entity || !target.method_5805()) return;

        float before = target.method_6032();
        target.method_5643(entity.method_48923().method_48800(entity, entity), amplifier + 1);
        // The heal is what the target actually lost, so reduced or refused damage heals less; e.g.
        // 3 dealt, 1.5 lost heals 1.5.
        float drained = before - target.method_6032();
        if (drained > 0) entity.method_6025(drained);
    }

    @Override
    public boolean method_5552(int duration, int amplifier) {
        // Every 20 ticks of remaining duration, once a second.
        return duration % 20 == 0;
    }
}
