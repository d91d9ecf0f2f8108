package bond.thematic.api.ability;

import net.minecraft.class_1293;
import net.minecraft.class_1309;

/**
 * An ability that puts its applied effects on the entities it hits.
 */
public interface IApplyStatusEffects {

    default void apply(class_1309 target, ThematicAbility ability) {
        if (target == null) return;
        for (class_1293 effect : ability.appliedEffects()) {
            // Each target gets its own copy, so the ability's stored effect instances are never
            // shared.
            target.method_6092(new class_1293(effect));
        }
    }
}
