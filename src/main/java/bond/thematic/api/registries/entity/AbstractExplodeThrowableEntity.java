/*
 * Serves as a base for thrown projectiles that explode, either when their age reaches explodeTime
 * ticks (80 by default) or, with explodeOnImpact set, when they strike an entity other than their
 * owner or hit a block after more than 15 ticks. The explosion goes through
 * IThematicExplosion.createExplosion using the projectile's damage and a radius set by setRadius
 * (6.5 by default), then the projectile is removed. GeckoLib animates it with a generic idle
 * controller.
 */
package bond.thematic.api.registries.entity;

import bond.thematic.api.ability.IThematicExplosion;

import java.util.concurrent.atomic.AtomicBoolean;

import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_239;
import net.minecraft.class_3966;

import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.animatable.SingletonGeoAnimatable;
import software.bernie.geckolib.constant.DefaultAnimations;
import software.bernie.geckolib.core.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.core.animation.AnimatableManager;
import software.bernie.geckolib.util.GeckoLibUtil;

public abstract class AbstractExplodeThrowableEntity extends ThematicPersistentProjectileEntity implements GeoEntity, IThematicExplosion {

    private static final AtomicBoolean REGISTERED = new AtomicBoolean();
    private final AnimatableInstanceCache animatableInstanceCache = GeckoLibUtil.createInstanceCache(this);
    protected class_1309 shooter;
    protected int explodeTime = 80;
    protected boolean explodeOnImpact = false;
    private float range = 6.5F;

    protected AbstractExplodeThrowableEntity(class_1299<? extends AbstractExplodeThrowableEntity> entityType, class_1937 world, class_1309 shooter) {
        super(entityType, world);
        this.shooter = shooter;
        this.method_7432(shooter);

        // The flag is static on this base, so only the first projectile built from any subclass
        // registers as a synced animatable.
        if (REGISTERED.compareAndSet(false, true)) {
            SingletonGeoAnimatable.registerSyncedAnimatable(this);
        }
    }

    public void setExplodeOnImpact(boolean explodeOnImpact) {
        this.explodeOnImpact = explodeOnImpact;
    }

    @Override
    public void method_5773() {
        super.method_5773();
        if (this.field_6012 >= explodeTime) {
            explode(this.method_37908(), this.method_24515());
        }
    }

    @Override
    protected void method_7488(class_239 hitResult) {
        // An entity hit without explodeOnImpact reaches neither branch and is ignored, and a hit
        // on the owner returns before anything happens.
        if (hitResult.method_17783().equals(class_239.class_240.field_1331) && explodeOnImpact) {
            class_3966 entityHit = (class_3966) hitResult;
            if (entityHit.method_17782().equals(this.method_24921())) {
                return;
            }

            explode(this.method_37908(), this.method_24515());
            super.method_7488(hitResult);
        } else if (hitResult.method_17783().equals(class_239.class_240.field_1332)) {
            // The 15-tick check keeps a block hit right after the throw from exploding at the
            // thrower's feet.
            if (explodeOnImpact && this.field_6012 > 15) {
                explode(this.method_37908(), this.method_24515());
            }
            // Otherwise the projectile stops and sticks in the block it hit.
            super.method_7488(hitResult);
        }
    }

    protected void explode(class_1937 world, class_2338 pos) {
        // Only the server explodes and only with a living owner; removal runs regardless, so a
        // projectile without a living owner just disappears.
        if (!world.field_9236 && this.method_24921() instanceof class_1309 livingOwner) {
            this.createExplosion(livingOwner, pos, (float) this.method_7448(), range, false, 0, false, false);
        }
        this.method_31472();
    }

    @Override
    protected boolean method_34713(class_1657 player) {
        // Besides the parent rule, the owner may collect it when method_7441 holds and the
        // method_7445 stack is inserted into their inventory.
        return super.method_34713(player) ||
                (this.method_7441() && this.method_34714(player) && player.method_31548().method_7394(this.method_7445()));
    }

    protected class_1799 method_7445() {
        return class_1799.field_8037; // Override in child classes
    }

    @Override
    public boolean method_5727(double cameraX, double cameraY, double cameraZ) {
        // Always true, so the projectile renders at any camera distance.
        return true;
    }


    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        controllers.add(DefaultAnimations.genericIdleController(this));
    }

    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return this.animatableInstanceCache;
    }


    public void setRadius(float range) {
        this.range = range;
    }

}
