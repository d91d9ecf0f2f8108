/*
 * Ranged behaviour that waits out its 20-tick delay and then plays a heat vision sound. If the
 * mob's brain remembers an attack target, the mob turns toward it and spawnMissile launches a
 * PlasmaBallEntity aimed at that target.
 */
package bond.thematic.mod.entity.ai.fight;

import bond.thematic.api.registries.sound.ThematicSoundRegistry;
import bond.thematic.mod.entity.living.PlasmaBallEntity;

import java.util.Objects;

import net.minecraft.class_1309;
import net.minecraft.class_1603;
import net.minecraft.class_2338;
import net.minecraft.class_3419;
import net.minecraft.class_4140;
import net.minecraft.class_4215;
import net.tslat.smartbrainlib.api.core.behaviour.custom.attack.AnimatableRangedAttack;

import org.jetbrains.annotations.Nullable;

public class TargetMissileAttack<E extends class_1309 & class_1603> extends AnimatableRangedAttack<E> {

    @Nullable
    protected class_1309 target = null;

    public TargetMissileAttack() {
        super(20);

        attackRadius(256);
    }

    @Override
    protected void doDelayedAction(E entity) {
        super.doDelayedAction(entity);
        entity.method_37908().method_8396(null, entity.method_24515(), ThematicSoundRegistry.get("heat_vision"), class_3419.field_15251, 1f, 1f);

        // The brain may be null and the memory may be absent; both are checked before
        // requireNonNull unwraps the stored value.
        if(entity.method_18868() != null && entity.method_18868().method_18896(class_4140.field_22355)) {
            class_1309 target = Objects.requireNonNull(entity.method_18868().method_46873(class_4140.field_22355)).get();
            class_4215.method_19554(entity, target);
            spawnMissile(entity, target);
        }
    }

    public void spawnMissile(E owner, class_1309 target) {
        PlasmaBallEntity PEPlasmaBall = new PlasmaBallEntity(owner.method_37908(), target);
        PEPlasmaBall.method_7432(owner);

        class_2338 blockPos = owner.method_24515();
        // The missile starts from an offset of the owner's block, not from its eyes. An owner in
        // block (10, 64, -3) launches it from (12.5, 68.5, -2.5), facing the owner's yaw and
        // pitch.
        double offsetX = blockPos.method_10263() + 2.5;
        double offsetY = blockPos.method_10264() + 4.5;
        double offsetZ = blockPos.method_10260() + 0.5;
        PEPlasmaBall.method_5808(offsetX, offsetY, offsetZ, owner.method_36454(), owner.method_36455());

        owner.method_37908().method_8649(PEPlasmaBall);
    }
}
