/*
 * Gives a melee or ability target a small random chance of receiving the DISABLE status effect,
 * with the attacker recorded as its source.
 */
package bond.thematic.api.registries.armors.effect;

import bond.thematic.api.registries.effect.ThematicStatusEffects;

import net.minecraft.class_1293;
import net.minecraft.class_1309;
import net.minecraft.class_2960;

public class DisarmEffect implements AbilityEffect {

    /**
     * Compared against a float drawn from [0, 1), so about one hit in ten disarms.
     */
    private static final float DISARM_CHANCE = 0.1f;

    public DisarmEffect() {
        AbilityEffectRegistry.registerEffect(this);
    }

    @Override
    public class_2960 identifier() {
        return class_2960.method_43902("thematic", "disarm");
    }

    @Override
    public void effect(class_1309 target, class_1309 shooter) {
        if (target.method_37908().field_9236) return;

        if (target.method_6051().method_43057() < DISARM_CHANCE) {
            // 6 * 10 gives 60 ticks, and passing shooter makes it the source of the effect.
            target.method_37222(new class_1293(ThematicStatusEffects.DISABLE, 6 * 10, 0), shooter);

        }
    }
}
