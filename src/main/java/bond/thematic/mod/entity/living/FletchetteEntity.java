/*
 * A projectile animated with GeckoLib. When it hits a living entity that its player owner can hit,
 * it deals damage, applies three status effects and removes itself. The values come from the
 * owner's "fletchette" ability when that is a FletchetteAbility, and each such hit also triples
 * that ability's cooldown; otherwise fixed values are used. Players cannot pick it up, its item
 * form is the empty stack, and it registers no animation controllers.
 */
package bond.thematic.mod.entity.living;

import bond.thematic.api.registries.armors.armor.ThematicArmor;
import bond.thematic.api.registries.effect.ThematicStatusEffects;
import bond.thematic.api.registries.entity.ThematicPersistentProjectileEntity;
import bond.thematic.api.util.ThematicHelper;
import bond.thematic.mod.abilities.FletchetteAbility;
import bond.thematic.mod.entity.ThematicEntities;

import net.minecraft.class_1293;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_3966;

import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.core.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.core.animation.AnimatableManager;
import software.bernie.geckolib.util.GeckoLibUtil;

public class FletchetteEntity extends ThematicPersistentProjectileEntity implements GeoAnimatable {

    private final AnimatableInstanceCache animatableInstanceCache = GeckoLibUtil.createInstanceCache(this);

    public FletchetteEntity(class_1937 world) {
        this(ThematicEntities.FLETCHETTE, world);
    }

    public FletchetteEntity(class_1937 world, class_1657 player) {
        this(ThematicEntities.FLETCHETTE, world);
        this.method_7432(player);
    }

    public FletchetteEntity(class_1299<? extends ThematicPersistentProjectileEntity> entityType, class_1937 world) {
        super(entityType, world);
    }

    @Override
    public void method_7454(class_3966 entityHitResult) {
        // Nothing happens unless the hit entity is living, the owner is a player and
        // thematic$canHit allows the hit. If any check fails, the projectile is not removed here.
        if (entityHitResult.method_17782() instanceof class_1309 livingEntity) {
            if (this.method_24921() != null && this.method_24921() instanceof class_1657 playerEntity) {
                if (livingEntity.thematic$canHit(playerEntity)) {

                    ThematicArmor armor = ThematicHelper.getArmor(playerEntity);
                    // If the owner has no armor, the hit is ignored and the projectile stays in
                    // the world.
                    if (armor == null) {
                        return;
                    }
                    float damage;
                    int duration, amplifier;
                    if (ThematicHelper.getAbility(playerEntity, "fletchette") instanceof FletchetteAbility boxingGloveAbility) {
                        damage = (float) boxingGloveAbility.damage(playerEntity);
                        duration = (int) boxingGloveAbility.duration(playerEntity);
                        amplifier = (int) boxingGloveAbility.amplifier(playerEntity);
                        // The cooldown is set to three times the ability's own value, so 40
                        // becomes 120.
                        boxingGloveAbility.setCooldown(playerEntity, boxingGloveAbility.cooldown(playerEntity) * 3);
                    } else {
                        // The fallback deals 2 * 11 = 22 damage with duration 0, so every effect
                        // below is given zero ticks.
                        damage = 2 * 11f;
                        duration = 0;
                        amplifier = 0;
                    }

                    livingEntity.method_5643(livingEntity.method_48923().method_48802(playerEntity), damage);

                    // The first effect uses the full duration with a fixed amplifier of 99. The
                    // next two use half the duration with integer division, so 41 becomes 20. They
                    // get amplifier 8 and the ability's amplifier.
                    livingEntity.method_6092(new class_1293(ThematicStatusEffects.field_5919, duration, 99));

                    livingEntity.method_6092(new class_1293(ThematicStatusEffects.IMMOBILE, duration / 2, 8));

                    livingEntity.method_6092(new class_1293(ThematicStatusEffects.BLEED, duration / 2, amplifier));
                    this.method_31472();
                }
            }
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

    @Override
    public double getTick(Object object) {
        return 0;
    }
}
