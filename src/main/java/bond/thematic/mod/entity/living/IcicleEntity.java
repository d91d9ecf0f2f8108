/*
 * An arrow-like projectile that never lodges or drops: any entity hit or block hit removes it, and
 * a living, hittable target first takes the projectile's damage and the frozen effect.
 */
package bond.thematic.mod.entity.living;

import bond.thematic.api.registries.effect.ThematicStatusEffects;
import bond.thematic.api.registries.entity.ThematicPersistentProjectileEntity;
import bond.thematic.mod.entity.ThematicEntities;

import net.minecraft.class_1293;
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
 * A shard of ice: the living entity it hits takes its damage and is frozen for 40 ticks; the icicle
 * shatters on whatever it hits.
 */
public class IcicleEntity extends ThematicPersistentProjectileEntity implements GeoEntity {
    private static final int FREEZE_TICKS = 40;
    private final AnimatableInstanceCache animatableInstanceCache = GeckoLibUtil.createInstanceCache(this);

    public IcicleEntity(class_1299<? extends ThematicPersistentProjectileEntity> entityType, class_1937 world) {
        super(entityType, world);
    }

    /**
     * Constructor for a shot with an owner; the damage given becomes the projectile's base damage,
     * which the entity-hit handler reads.
     */
    public IcicleEntity(class_1937 world, class_1309 owner, float damage) {
        super(ThematicEntities.ICICLE_ENTITY, owner, world);
        this.method_7438(damage);
        // Pickup is disallowed; together with the empty pickup stack below, the icicle can never
        // be collected.
        this.field_7572 = class_1665.class_1666.field_7592;
    }

    @Override
    protected void method_7454(class_3966 entityHitResult) {
        class_1297 owner = this.method_24921();
        // Non-living hits and the owner itself take no damage, but the icicle is still removed
        // below.
        if (entityHitResult.method_17782() instanceof class_1309 target && target != owner) {
            // A missing or non-living owner skips the canHit check, so any living entity is hit.
            if (!(owner instanceof class_1309 livingOwner) || target.thematic$canHit(livingOwner)) {
                // The damage uses an arrow-type source naming this icicle and its owner, for the
                // stored damage value.
                target.method_5643(this.method_48923().method_48811(this, owner), (float) this.method_7448());
                target.method_6092(new class_1293(ThematicStatusEffects.FROZEN, FREEZE_TICKS, 0));
            }
        }
        this.method_31472();
    }

    /**
     * This replaces the parent's block-hit handling, so the icicle shatters instead of lodging in
     * the block.
     */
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
