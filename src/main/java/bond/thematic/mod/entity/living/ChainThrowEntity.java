package bond.thematic.mod.entity.living;

import bond.thematic.api.registries.entity.ThematicPersistentProjectileEntity;
import bond.thematic.mod.entity.ThematicEntities;

import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1665;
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
 * A thrown chain: the living entity it hooks takes its damage and is yanked toward the thrower.
 * It is gone after hitting anything, or after 30 ticks in the air.
 */
public class ChainThrowEntity extends ThematicPersistentProjectileEntity implements GeoEntity {
    private static final double PULL_STRENGTH = 1.2;
    private final AnimatableInstanceCache animatableInstanceCache = GeckoLibUtil.createInstanceCache(this);

    public ChainThrowEntity(class_1937 world) {
        this(ThematicEntities.CHAIN_THROWN_ENTITY_TYPE, world);
    }

    public ChainThrowEntity(class_1937 world, class_1657 player, float damage) {
        this(ThematicEntities.CHAIN_THROWN_ENTITY_TYPE, world);
        this.method_7432(player);
        this.method_7438(damage);
        this.field_7572 = class_1665.class_1666.field_7592;
    }

    public ChainThrowEntity(class_1299<? extends ThematicPersistentProjectileEntity> entityType, class_1937 world) {
        super(entityType, world);
    }

    @Override
    public void method_5773() {
        super.method_5773();
        if (!this.method_37908().field_9236 && this.field_6012 > 30) {
            this.method_31472();
        }
    }

    @Override
    protected void method_7454(class_3966 entityHitResult) {
        class_1297 owner = this.method_24921();
        if (entityHitResult.method_17782() instanceof class_1309 target && owner instanceof class_1309 livingOwner
                && target != owner && target.thematic$canHit(livingOwner)) {
            target.method_5643(this.method_48923().method_48811(this, owner), (float) this.method_7448());
            class_243 pull = owner.method_19538().method_1020(target.method_19538()).method_1029().method_1021(PULL_STRENGTH);
            target.method_18800(pull.field_1352, pull.field_1351 + 0.3, pull.field_1350);
            target.field_6037 = true;
        }
        this.method_31472();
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
