package bond.thematic.mod.entity.living;

import bond.thematic.api.registries.entity.ThematicPersistentProjectileEntity;

import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1665;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2940;
import net.minecraft.class_2943;
import net.minecraft.class_2945;
import net.minecraft.class_3856;
import net.minecraft.class_3965;
import net.minecraft.class_3966;

import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.core.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.core.animation.AnimatableManager;
import software.bernie.geckolib.util.GeckoLibUtil;

/**
 * A hard-light construct flung or dropped at a foe (an anvil, an anchor, a weight, rubble): the
 * living entity it hits (other than its owner, and only one the owner may hit) takes its damage, and
 * it fades on any hit or after 100 ticks. It is drawn from its own model, or as the construct stack
 * it was made from (synced), in its corps' colours.
 */
public class ThrownConstructEntity extends ThematicPersistentProjectileEntity implements GeoEntity, class_3856 {
    /**
     * The construct stack is synced to clients so they can draw it. An empty stack means there is
     * nothing to draw from.
     */
    private static final class_2940<class_1799> CONSTRUCT = class_2945.method_12791(ThrownConstructEntity.class, class_2943.field_13322);
    private static final int LIFETIME = 100;
    private final AnimatableInstanceCache animatableInstanceCache = GeckoLibUtil.createInstanceCache(this);

    public ThrownConstructEntity(class_1299<? extends ThrownConstructEntity> entityType, class_1937 world) {
        super(entityType, world);
        // Both constructors set this same value.
        this.field_7572 = class_1665.class_1666.field_7592;
    }

    public ThrownConstructEntity(class_1299<? extends ThrownConstructEntity> entityType, class_1937 world, class_1309 owner, class_1799 stack) {
        super(entityType, owner, world);
        this.field_7572 = class_1665.class_1666.field_7592;
        // The stack is copied, so later changes to the caller's stack do not change the drawn
        // construct.
        this.field_6011.method_12778(CONSTRUCT, stack.method_7972());
    }

    @Override
    protected void method_5693() {
        super.method_5693();
        // Empty by default, which covers entities spawned from the type constructor.
        this.field_6011.method_12784(CONSTRUCT, class_1799.field_8037);
    }

    @Override
    public void method_5773() {
        super.method_5773();
        // Age counts from spawn, stuck or not. Removal happens only on the server.
        if (!this.method_37908().field_9236 && this.field_6012 > LIFETIME)
            this.method_31472();
    }

    @Override
    protected void method_7454(class_3966 entityHitResult) {
        class_1297 owner = this.method_24921();
        class_1297 hit = entityHitResult.method_17782();
        // Touching its owner does nothing and does not remove it.
        if (hit == owner)
            return;
        // A construct with no living owner damages any living entity.
        if (hit instanceof class_1309 target && (!(owner instanceof class_1309 livingOwner) || target.thematic$canHit(livingOwner))) {
            target.method_5643(this.method_48923().method_48811(this, owner), (float) this.method_7448());
        }
        // Any non-owner hit removes it, even when the damage was refused or the entity is not
        // living.
        this.method_31472();
    }

    @Override
    protected void method_24920(class_3965 blockHitResult) {
        // It fades on any block hit instead of sticking.
        this.method_31472();
    }

    /**
     * The construct stack, for drawing it.
     */
    @Override
    public class_1799 method_7495() {
        return this.field_6011.method_12789(CONSTRUCT);
    }

    @Override
    protected class_1799 method_7445() {
        // No item comes back from a construct.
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
