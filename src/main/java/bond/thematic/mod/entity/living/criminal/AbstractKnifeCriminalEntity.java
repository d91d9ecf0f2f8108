/*
 * Melee criminal that, on attack start, fires a named trigger animation on the attacking entity.
 * Subclasses supply the controller and animation names, and getMeleeAttackAnimationTicks is
 * redeclared abstract so each gives its own timing.
 */
package bond.thematic.mod.entity.living.criminal;

import bond.thematic.api.registries.entity.AbstractBaseHumanEntity;

import net.minecraft.class_1299;
import net.minecraft.class_1588;
import net.minecraft.class_1937;

public abstract class AbstractKnifeCriminalEntity extends AbstractMeleeCriminalEntity {

    protected AbstractKnifeCriminalEntity(class_1299<? extends class_1588> type, class_1937 world) {
        super(type, world);
    }

    @Override
    protected abstract int getMeleeAttackAnimationTicks();

    protected abstract String knifeAttackControllerName();

    protected abstract String knifeAttackTriggerAnimationName();

    @Override
    protected void onMeleeAttackStart(AbstractBaseHumanEntity entity) {
        entity.triggerAnim(knifeAttackControllerName(), knifeAttackTriggerAnimationName());
    }
}
