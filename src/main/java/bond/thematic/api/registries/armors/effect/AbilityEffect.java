package bond.thematic.api.registries.armors.effect;

import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2960;
import net.minecraft.class_3965;

/**
 * Something an ability's beam, projectile or blast does where it lands. The callers run every
 * overload that fits a hit; each effect overrides the ones it needs.
 */
public interface AbilityEffect {
    /**
     * Also the registry key, so two effects with the same id replace each other. Overloads an
     * effect leaves empty let callers run every fitting one without checking.
     */
    class_2960 identifier();

    /**
     * The projectile hit a block.
     */
    default void effect(class_3965 blockHitResult, class_1297 projectile) {
    }

    /**
     * The projectile hit a living target; damageModifier is the hit's damage.
     */
    default void effect(class_1297 projectile, class_1309 target, class_1309 shooter, float damageModifier) {
    }

    /**
     * A living target was hit by the shooter.
     */
    default void effect(class_1309 target, class_1309 shooter) {
    }

    /**
     * Something was hit at this position.
     */
    default void effect(class_1937 world, class_2338 pos) {
    }
}
