package bond.thematic.api.registries.armors.projectile;

import java.util.List;

import net.minecraft.class_1293;
import net.minecraft.class_1309;
import net.minecraft.class_1937;
import net.minecraft.class_239;
import net.minecraft.class_243;
import net.minecraft.class_3966;

/**
 * An effect that gives the living entity it hits the status effects of getStatusEffects(); a block
 * hit gives none.
 */
public interface IStatusEffect extends IEffectLike {

    List<class_1293> getStatusEffects();

    @Override
    default void applyEffect(class_1937 world, class_243 pos, class_1309 attacker, class_239 hitResult) {
        if (!(hitResult instanceof class_3966 entityHit) || !(entityHit.method_17782() instanceof class_1309 target))
            return;
        // The attacker never affects itself, and canHit decides every other target.
        if (target == attacker || !attacker.thematic$canHit(target))
            return;

        for (class_1293 effect : getStatusEffects()) {
            // Effects are applied in list order, each with the attacker as its source.
            target.method_37222(effect, attacker);
        }
    }
}
