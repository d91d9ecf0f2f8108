/*
 * A feather projectile that damages the first living entity it hits, other than its owner, and
 * then vanishes. The owner can refuse the hit through thematic$canHit. On the server it is removed
 * once its age passes 100, whether stuck or still flying. The player constructor sets owner,
 * damage and pickup rule. The type-and-world constructor is the one ThrowingKnifeEntity builds on.
 */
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
import net.minecraft.class_3966;

import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.core.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.core.animation.AnimatableManager;
import software.bernie.geckolib.util.GeckoLibUtil;

/**
 * A feather of Nth metal: it strikes the living entity it hits for its damage, then is gone; in a
 * block it sticks until 100 ticks after it was thrown.
 */
public class NthFeatherEntity extends ThematicPersistentProjectileEntity implements GeoEntity {
    private final AnimatableInstanceCache animatableInstanceCache = GeckoLibUtil.createInstanceCache(this);

    public NthFeatherEntity(class_1937 world) {
        this(ThematicEntities.NTH_FEATHER_PROJECTILE, world);
    }

    public NthFeatherEntity(class_1937 world, class_1657 player, float damage) {
        this(ThematicEntities.NTH_FEATHER_PROJECTILE, world);
        this.method_7432(player);
        this.method_7438(damage);
        this.field_7572 = class_1665.class_1666.field_7592;
    }

    public NthFeatherEntity(class_1299<? extends ThematicPersistentProjectileEntity> entityType, class_1937 world) {
        super(entityType, world);
    }

    @Override
    public void method_5773() {
        super.method_5773();
        // The check is strictly greater, so removal comes when the age first reaches 101. Clients
        // leave removal to the server.
        if (!this.method_37908().field_9236 && this.field_6012 > 100) {
            this.method_31472();
        }
    }

    @Override
    protected void method_7454(class_3966 entityHitResult) {
        class_1297 owner = this.method_24921();
        // For a non-living target or the owner, nothing happens and the feather is not removed.
        if (entityHitResult.method_17782() instanceof class_1309 target && target != owner) {
            // The veto needs a living owner. A feather with no owner, or a non-living one, skips
            // it and always strikes.
            if (owner instanceof class_1309 livingOwner && !target.thematic$canHit(livingOwner))
                return;
            // The damage source credits both the feather and its owner. The amount is the value
            // stored by the player constructor.
            target.method_5643(this.method_48923().method_48811(this, owner), (float) this.method_7448());
            // The feather is removed after the strike even if the damage was refused.
            // ThrowingKnifeEntity reads this removal as a successful cut.
            this.method_31472();
        }
    }

    @Override
    protected boolean method_34713(class_1657 player) {
        return false;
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
