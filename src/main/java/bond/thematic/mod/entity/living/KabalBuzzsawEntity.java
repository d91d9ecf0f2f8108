/*
 * A piercing projectile that passes through entities instead of stopping. Its entity-hit handler
 * damages each living target at most once, tracked by UUID, without removing itself, while a block
 * hit or an age past 40 ticks removes it.
 */
package bond.thematic.mod.entity.living;

import bond.thematic.api.registries.entity.ThematicPersistentProjectileEntity;
import bond.thematic.mod.entity.ThematicEntities;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1665;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_3965;
import net.minecraft.class_3966;

import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.core.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.core.animation.AnimatableManager;
import software.bernie.geckolib.util.GeckoLibUtil;

/**
 * A spinning buzzsaw sent rolling straight ahead: it cuts through every living entity in its path,
 * each once, for its damage, and is gone when it hits a block or after 40 ticks.
 */
public class KabalBuzzsawEntity extends ThematicPersistentProjectileEntity implements GeoEntity {
    private static final int LIFETIME = 40;
    private final AnimatableInstanceCache animatableInstanceCache = GeckoLibUtil.createInstanceCache(this);
    /**
     * UUIDs of entities already damaged, so contact with them on later ticks does nothing.
     */
    private final Set<UUID> hitEntities = new HashSet<>();

    public KabalBuzzsawEntity(class_1937 world) {
        this(ThematicEntities.KABAL_BUZZSAW, world);
    }

    public KabalBuzzsawEntity(class_1937 world, class_1309 owner, float damage) {
        super(ThematicEntities.KABAL_BUZZSAW, owner, world);
        this.method_7438(damage);
        this.field_7572 = class_1665.class_1666.field_7592;
    }

    public KabalBuzzsawEntity(class_1299<? extends ThematicPersistentProjectileEntity> entityType, class_1937 world) {
        super(entityType, world);
    }

    @Override
    public void method_5773() {
        // This is set on every tick before the parent tick moves the saw, so it travels without
        // dropping.
        this.method_5875(true);
        super.method_5773();
        // The saw is removed on the server on the first tick its age exceeds 40.
        if (!this.method_37908().field_9236 && this.field_6012 > LIFETIME)
            this.method_31472();
    }

    @Override
    protected void method_7454(class_3966 entityHitResult) {
        class_1297 owner = this.method_24921();
        // The UUID is added last in this chain, so non-living entities and the owner are never
        // recorded, and add returns false for a repeat, which ends the call. A target the owner
        // may not hit is recorded before the check below, so it stays skipped for good.
        if (!(entityHitResult.method_17782() instanceof class_1309 target) || target == owner || !hitEntities.add(target.method_5667()))
            return;
        if (owner instanceof class_1309 livingOwner && !target.thematic$canHit(livingOwner))
            return;
        // There is no parent call and no removal here, so the saw keeps going after the hit.
        target.method_5643(this.method_48923().method_48811(this, owner), (float) this.method_7448());
    }

    @Override
    protected void method_24920(class_3965 blockHitResult) {
        this.method_31472();
    }

    @Override
    protected class_1799 method_7445() {
        return class_1799.field_8037;
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return animatableInstanceCache;
    }
}
