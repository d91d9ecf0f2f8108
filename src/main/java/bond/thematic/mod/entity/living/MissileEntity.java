/*
 * A straight-flying projectile that explodes on the server. Each tick it switches off gravity
 * before the base movement runs, and once its age passes 100 it detonates. A hit on anything but
 * its shooter also detonates it. Detonation makes a radius-3 blast owned by the living shooter,
 * using the projectile's stored damage, and then removes the entity.
 */
package bond.thematic.mod.entity.living;

import bond.thematic.api.ability.IThematicExplosion;
import bond.thematic.api.registries.entity.ThematicPersistentProjectileEntity;
import bond.thematic.mod.entity.ThematicEntities;

import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1665;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_239;
import net.minecraft.class_3966;

import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.core.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.core.animation.AnimatableManager;
import software.bernie.geckolib.util.GeckoLibUtil;

/**
 * A rocket: it flies straight, unaffected by gravity, and blows up (radius 3, its damage) on the
 * first block or entity other than its shooter, or after 100 ticks in the air.
 */
public class MissileEntity extends ThematicPersistentProjectileEntity implements GeoEntity, IThematicExplosion {
    /**
     * The blast radius passed to createExplosion. The blast damage is not set here but comes from
     * the damage value stored by the shooter constructor.
     */
    private static final float BLAST_RADIUS = 3.0F;
    /**
     * The age limit in ticks. The check is strictly greater, so the missile detonates on the first
     * tick its age reaches 101.
     */
    private static final int LIFETIME = 100;
    private final AnimatableInstanceCache animatableInstanceCache = GeckoLibUtil.createInstanceCache(this);

    public MissileEntity(class_1937 world) {
        this(ThematicEntities.MISSILE, world);
    }

    public MissileEntity(class_1937 world, class_1309 shooter, float damage) {
        super(ThematicEntities.MISSILE, shooter, world);
        this.method_7438(damage);
        this.field_7572 = class_1665.class_1666.field_7592;
    }

    protected MissileEntity(class_1299<? extends ThematicPersistentProjectileEntity> entityType, class_1937 world) {
        super(entityType, world);
    }

    @Override
    public void method_5773() {
        // Gravity is set every tick rather than once, so it holds however the missile was built,
        // including through the world-only constructor.
        this.method_5875(true);
        super.method_5773();
        // Client copies skip this, so only the server explodes and removes the missile.
        if (!this.method_37908().field_9236 && this.field_6012 > LIFETIME)
            detonate();
    }

    @Override
    protected void method_7488(class_239 hitResult) {
        // A hit on the shooter returns before any blast, and the base hit handling is not called
        // either.
        if (hitResult instanceof class_3966 entityHit && entityHit.method_17782().equals(this.method_24921()))
            return;
        // Detonates on the server for any hit type except the one excluded here. The base hit
        // handling is never called.
        if (!this.method_37908().field_9236 && hitResult.method_17783() != class_239.class_240.field_1333)
            detonate();
    }

    protected void detonate() {
        // With no living shooter no blast is made, yet the missile is still removed below.
        if (this.method_24921() instanceof class_1309 shooter)
            this.createExplosion(shooter, this.method_24515(), (float) this.method_7448(), BLAST_RADIUS);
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
