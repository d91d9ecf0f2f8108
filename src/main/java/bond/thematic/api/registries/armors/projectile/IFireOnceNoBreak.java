package bond.thematic.api.registries.armors.projectile;

import net.minecraft.class_1297;
import net.minecraft.class_239;

/**
 * An effect that goes off on the first collision only; the projectile is never removed by it and
 * flies or lies on after that.
 */
public interface IFireOnceNoBreak extends IEffectLike {

    @Override
    default void handleArrowCollision(class_1297 projectile, class_239 hitResult, boolean discard) {
        if (alreadyCollided(projectile))
            return;
        // The discard argument is ignored and false is always passed, so the projectile is never
        // removed here.
        IEffectLike.super.handleArrowCollision(projectile, hitResult, false);
    }
}
