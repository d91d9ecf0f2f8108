// Stand-in for SmartBrainLib's TargetOrRetaliate.
package net.tslat.smartbrainlib.api.core.behaviour.custom.target;

import java.util.List;
import java.util.function.Predicate;

import net.minecraft.class_1308;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_4140;
import net.tslat.smartbrainlib.api.core.behaviour.ExtendedBehaviour;
import net.tslat.smartbrainlib.util.BrainUtils;

import org.jetbrains.annotations.Nullable;

// Picks an attack target: the entity that last hurt the owner, else the nearest player in sight, else the nearest
// sensed living entity in sight; each must pass the attackable predicate.
public class TargetOrRetaliate<E extends class_1308> extends ExtendedBehaviour<E> {
    protected Predicate<class_1309> canAttackPredicate = BrainUtils::isAttackable;
    @Nullable
    private class_1309 toTarget = null;

    public TargetOrRetaliate<E> attackablePredicate(Predicate<class_1309> predicate) {
        this.canAttackPredicate = predicate;
        return this;
    }

    private boolean valid(E entity, @Nullable class_1309 target, boolean needsSight) {
        return target != null && target != entity && target.method_5805() && !entity.method_5722(target)
                && canAttackPredicate.test(target) && (!needsSight || entity.method_6057(target));
    }

    @Override
    protected boolean checkExtraStartConditions(E entity) {
        toTarget = null;
        class_1309 attacker = BrainUtils.getMemory(entity, class_4140.field_18452);
        if (valid(entity, attacker, false)) {
            toTarget = attacker;
            return true;
        }
        List<class_1657> players = BrainUtils.getMemory(entity, class_4140.field_18443);
        if (players != null) {
            for (class_1657 player : players) {
                if (valid(entity, player, true)) {
                    toTarget = player;
                    return true;
                }
            }
        }
        List<class_1309> mobs = BrainUtils.getMemory(entity, class_4140.field_18441);
        if (mobs != null) {
            for (class_1309 mob : mobs) {
                if (valid(entity, mob, true)) {
                    toTarget = mob;
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    protected void start(E entity) {
        BrainUtils.setTargetOfEntity(entity, toTarget);
        toTarget = null;
    }
}
