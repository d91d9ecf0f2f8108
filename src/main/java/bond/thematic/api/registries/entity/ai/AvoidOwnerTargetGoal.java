package bond.thematic.api.registries.entity.ai;

import java.util.function.Predicate;

import net.minecraft.class_1308;
import net.minecraft.class_1309;
import net.minecraft.class_1400;

/**
 * Targets the nearest entity of the class, like the vanilla target goal, but never one that the
 * predicate picks out (the owner, and whoever the owner wants spared).
 */
public class AvoidOwnerTargetGoal<T extends class_1309> extends class_1400<T> {

    public AvoidOwnerTargetGoal(class_1308 mob, Class<T> targetClass, int reciprocalChance, boolean checkVisibility, boolean checkCanNavigate, Predicate<class_1309> avoid) {
        // The predicate is inverted: entities avoid accepts are exactly the ones never targeted.
        super(mob, targetClass, reciprocalChance, checkVisibility, checkCanNavigate, living -> !avoid.test(living));
    }
}
