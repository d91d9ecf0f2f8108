/*
 * Each tick turns off gravity and block collision, then on the server sweeps along the motion for
 * the nearest entity and passes that single hit to the entity handler. The handler skips
 * non-living targets, the owner, UUIDs already in hitEntities and targets the owner may not hit,
 * then deals the stored damage and sets the target's velocity. Block hits do nothing, and the
 * server discards the train once its age exceeds LIFETIME.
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
import net.minecraft.class_1675;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_243;
import net.minecraft.class_3965;
import net.minecraft.class_3966;

import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.core.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.core.animation.AnimatableManager;
import software.bernie.geckolib.util.GeckoLibUtil;

/**
 * A construct train that charges straight ahead without gravity for 60 ticks, through blocks, and
 * runs over every living entity in its way once: its damage and a shove along its track and up.
 */
public class TrainConstructEntity extends ThematicPersistentProjectileEntity implements GeoEntity {
    private static final int LIFETIME = 60;
    /**
     * A run-over target's new horizontal speed: the train's heading scaled to length 1.5.
     */
    private static final double SHOVE = 1.5;

    private final AnimatableInstanceCache animatableInstanceCache = GeckoLibUtil.createInstanceCache(this);
    /**
     * Kept for the train's whole life, so each target is struck at most once; the UUID is added
     * before the owner check, so a target refused there is never struck later either.
     */
    private final Set<UUID> hitEntities = new HashSet<>();

    public TrainConstructEntity(class_1299<? extends TrainConstructEntity> entityType, class_1937 world) {
        super(entityType, world);
        this.field_7572 = class_1665.class_1666.field_7592;
    }

    public TrainConstructEntity(class_1937 world, class_1309 owner, float damage) {
        super(ThematicEntities.TRAIN_ENTITY_TYPE, owner, world);
        this.field_7572 = class_1665.class_1666.field_7592;
        this.method_7438(damage);
    }

    @Override
    public void method_5773() {
        this.method_5875(true);
        // No-clip keeps it from sticking in blocks, and skips the projectile's own hits, so it runs over entities here.
        this.method_7433(true);
        if (!this.method_37908().field_9236) {
            class_243 pos = this.method_19538();
            // Sweeps from here to here plus velocity, with the box stretched by the velocity and
            // grown by 1 on each side.
            class_3966 entityHit = class_1675.method_18075(this, pos, pos.method_1019(this.method_18798()),
                    this.method_5829().method_18804(this.method_18798()).method_1014(1.0), this::method_26958, Double.MAX_VALUE);
            if (entityHit != null)
                this.method_7454(entityHit);
        }
        super.method_5773();
        if (!this.method_37908().field_9236 && this.field_6012 > LIFETIME)
            this.method_31472();
    }

    @Override
    protected void method_7454(class_3966 entityHitResult) {
        class_1297 owner = this.method_24921();
        if (!(entityHitResult.method_17782() instanceof class_1309 target) || target == owner || !hitEntities.add(target.method_5667()))
            return;
        if (owner instanceof class_1309 livingOwner && !target.thematic$canHit(livingOwner))
            return;
        target.method_5643(this.method_48923().method_48811(this, owner), (float) this.method_7448());
        // Example: velocity (2, 0, 1) normalises to about (0.894, 0, 0.447) and becomes (1.342, 0,
        // 0.671); the target gets that x and z with 0.5 upward, whatever the train's own vertical
        // motion.
        class_243 push = this.method_18798().method_1029().method_1021(SHOVE);
        target.method_18800(push.field_1352, 0.5, push.field_1350);
        target.field_6037 = true;
    }

    @Override
    protected void method_24920(class_3965 blockHitResult) {
        // The train runs on through blocks.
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
