// Stand-in for SmartBrainLib's BrainUtils: short helpers over an entity's brain memories and targets.
package net.tslat.smartbrainlib.util;

import net.minecraft.class_1308;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_4095;
import net.minecraft.class_4140;
import net.tslat.smartbrainlib.api.core.SmartBrain;

import org.jetbrains.annotations.Nullable;

public final class BrainUtils {
    private BrainUtils() {}

    @Nullable
    public static <T> T getMemory(class_1309 entity, class_4140<T> type) {
        class_4095<?> brain = entity.method_18868();
        return brain == null ? null : brain.method_18904(type).orElse(null);
    }

    public static boolean hasMemory(class_1309 entity, class_4140<?> type) {
        class_4095<?> brain = entity.method_18868();
        return brain != null && brain.method_18896(type);
    }

    public static <T> void setMemory(class_1309 entity, class_4140<T> type, @Nullable T value) {
        class_4095<?> brain = entity.method_18868();
        if (brain == null)
            return;
        if (value == null)
            brain.method_18875(type);
        else
            brain.method_18878(type, value);
    }

    public static void clearMemory(class_1309 entity, class_4140<?> type) {
        class_4095<?> brain = entity.method_18868();
        if (brain != null)
            brain.method_18875(type);
    }

    @Nullable
    public static class_1309 getTargetOfEntity(class_1309 entity) {
        return getMemory(entity, class_4140.field_22355);
    }

    /** Sets (or, with null, clears) the attack target in memory and, for mobs, as the mob's own target. */
    public static void setTargetOfEntity(class_1309 entity, @Nullable class_1309 target) {
        setMemory(entity, class_4140.field_22355, target);
        if (entity instanceof class_1308 mob)
            mob.method_5980(target);
    }

    @Nullable
    public static SmartBrain<?> smartBrain(class_1309 entity) {
        return entity.method_18868() instanceof SmartBrain<?> brain ? brain : null;
    }

    /** Players in creative or spectator mode and dead entities are never attackable. */
    public static boolean isAttackable(class_1309 target) {
        if (!target.method_5805())
            return false;
        return !(target instanceof class_1657 player) || (!player.method_7337() && !player.method_7325());
    }

    /** Follow range of the entity, or 16 blocks when it has none. */
    public static double followRange(class_1309 entity) {
        double range = entity.method_26825(net.minecraft.class_5134.field_23717);
        return range > 0 ? range : 16;
    }

    /**
     * In this stub, walk and look targets are plain fields on SmartBrain, so an entity whose brain
     * is not a SmartBrain silently gets none. SmartBrainLib itself keeps them in the brain's
     * walk-target and look-target memories.
     */
    public static void setWalkTarget(class_1309 entity, @Nullable SmartBrain.WalkTarget target) {
        SmartBrain<?> brain = smartBrain(entity);
        if (brain != null)
            brain.walkTarget = target;
    }

    @Nullable
    public static SmartBrain.WalkTarget getWalkTarget(class_1309 entity) {
        SmartBrain<?> brain = smartBrain(entity);
        return brain == null ? null : brain.walkTarget;
    }

    public static void setLookTarget(class_1309 entity, @Nullable SmartBrain.LookTarget target) {
        SmartBrain<?> brain = smartBrain(entity);
        if (brain != null)
            brain.lookTarget = target;
    }

    @Nullable
    public static SmartBrain.LookTarget getLookTarget(class_1309 entity) {
        SmartBrain<?> brain = smartBrain(entity);
        return brain == null ? null : brain.lookTarget;
    }
}
