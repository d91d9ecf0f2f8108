/*
 * A projectile of type LASER_ENTITY copies a list of AbilityEffect objects and applies them on
 * impact. On an entity hit, every effect gets the target's block position. The living-entity
 * effects run only when the owner is class_1309 and its thematic$canHit accepts the target, and
 * they use a damage value raised to at least 10 against SentinelEntity and ManhunterEntity. A
 * block hit passes the hit result to every effect and then calls method_31472. Each tick, after
 * the parent tick, the bullet emits a trail particle one velocity step behind itself through
 * RELATIVE_PLAYER_PARTICLE_SYSTEM, and it ends once its age passes 250.
 */
package bond.thematic.mod.entity.living;

import bond.thematic.api.registries.armors.effect.AbilityEffect;
import bond.thematic.api.registries.entity.ThematicPersistentProjectileEntity;
import bond.thematic.api.registries.particle.ThematicParticleSystems;
import bond.thematic.api.registries.particle.system.RelativeParticleData;
import bond.thematic.mod.entity.ThematicEntities;
import bond.thematic.mod.entity.ai.SentinelEntity;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1665;
import net.minecraft.class_1675;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1937;
import net.minecraft.class_2394;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_3414;
import net.minecraft.class_3417;
import net.minecraft.class_3965;
import net.minecraft.class_3966;

import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.core.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.core.animation.AnimatableManager;
import software.bernie.geckolib.util.GeckoLibUtil;

public class BulletEntity extends ThematicPersistentProjectileEntity implements GeoEntity {
    private final AnimatableInstanceCache animatableInstanceCache = GeckoLibUtil.createInstanceCache(this);

    /**
     * Base damage handed to the entity-hit effects before the minimum for the two entity types is
     * applied.
     */
    private final float damageModifier;
    /**
     * Filled with addAll, so later changes to the caller's list do not reach this bullet.
     */
    private final List<AbilityEffect> effects = new ArrayList<>();
    /**
     * Final and false, so isIgnoreDamagePunishment returns false for every bullet.
     */
    private final boolean ignoreDamagePunishment = false;
    /**
     * Stays null unless the five-argument constructor passes a value.
     */
    private class_2394 particleType = null;

    public BulletEntity(class_1937 world) {
        // Every constructor uses the LASER_ENTITY type, whatever kind of bullet it builds.
        super(ThematicEntities.LASER_ENTITY, world);
        this.damageModifier = 0.125f;
    }

    public BulletEntity(class_1937 world, class_1309 shooter, float damageModifier) {
        super(ThematicEntities.LASER_ENTITY, world);
        this.damageModifier = damageModifier;
        this.method_7432(shooter);
        this.field_7572 = class_1665.class_1666.field_7592; //Does not allow pickup on survival mobs
    }

    public BulletEntity(class_1937 world, class_1309 shooter, float damageModifier, List<AbilityEffect> effects) {
        super(ThematicEntities.LASER_ENTITY, world);
        this.damageModifier = damageModifier;
        // A null list would throw here; the five-argument constructor guards against null and this
        // one does not.
        this.effects.addAll(effects);
        this.method_7432(shooter);
        this.field_7572 = class_1665.class_1666.field_7592; //Does not allow pickup on survival mobs
    }

    public BulletEntity(class_1937 world, class_1309 shooter, float damageModifier, List<AbilityEffect> effects, class_2394 particleType) {
        super(ThematicEntities.LASER_ENTITY, world);
        this.damageModifier = damageModifier;
        if (effects != null) {
            this.effects.addAll(effects);
        }
        this.method_7432(shooter);
        this.field_7572 = class_1665.class_1666.field_7592; //Does not allow pickup on survival mobs
        this.particleType = particleType;
    }

    @Override
    protected void method_7454(class_3966 entityHitResult) {
        if (entityHitResult.method_17782() == null) {
            this.method_5768();
            return;
        }

        class_1297 hitEntity = entityHitResult.method_17782();
        float finalDamage = this.damageModifier;

        // Daño mínimo contra centinelas y manhunters
        if (hitEntity instanceof SentinelEntity || hitEntity instanceof ManhunterEntity) {
            // Works as a floor, not a replacement: a modifier of 0.125 becomes 10, and a modifier
            // of 15 stays 15.
            finalDamage = Math.max(this.damageModifier, 10.0F);
        }

        for (AbilityEffect abilityEffect : this.effects) {
            // Runs for each effect even when the canHit check below rejects the target.
            abilityEffect.effect(this.method_5770(), hitEntity.method_24515());

            // Unlike the canary cry, the owner judges the target here; when this is false, no
            // damage-carrying effect runs, but the position effects above still fire.
            if (hitEntity instanceof class_1309 living && this.method_24921() instanceof class_1309 livingEntity && livingEntity.thematic$canHit(living)) {
                // Ejecutar efectos base
                abilityEffect.effect(living, livingEntity);
                // Aplicar efectos con finalDamage
                abilityEffect.effect(this, living, livingEntity, finalDamage);
            }
        }

        this.method_5768();
    }

    public boolean method_5753() {
        return true;
    }

    @Override
    protected void method_24920(class_3965 blockHitResult) {
        for (AbilityEffect abilityEffect : this.effects) {
            abilityEffect.effect(blockHitResult, this);
        }

        // Block hits end the bullet with method_31472, while entity hits end it with method_5768.
        this.method_31472();
    }

    @Override
    public void method_5773() {
        // The parent tick runs before the trail is spawned, so the particle is placed relative to
        // the position after this tick's move.
        super.method_5773();
        this.method_5875(true);
        class_1675.method_7484(this, 0.5F);

        // Spawn laser particles
        class_243 particlePos = new class_243(this.method_23317() - this.method_18798().field_1352, this.method_23318() - this.method_18798().field_1351 + 0.15, this.method_23321() - this.method_18798().field_1350);
        // The particle is placed one velocity step behind the bullet and 0.15 higher; at position
        // (10, 64, 5) with velocity (1, 0, 0), it appears at (9, 64.15, 5) and carries the same
        // velocity as its motion.
        RelativeParticleData particleData = new RelativeParticleData(
                class_2398.field_11205, 
                particlePos.field_1352, particlePos.field_1351, particlePos.field_1350,
                this.method_18798().field_1352, this.method_18798().field_1351, this.method_18798().field_1350
        );
        ThematicParticleSystems.RELATIVE_PLAYER_PARTICLE_SYSTEM.spawn(
                method_37908(), 
                particlePos, 
                particleData
        );
        
        // The bullet ends on the tick its age reaches 251, after that tick's particle has been
        // spawned.
        if ((this.field_6012 > 250)) {
            this.method_31472();
        }
    }

    @Override
    protected class_1799 method_7445() {
        return new class_1799(class_1802.field_8162);
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {

    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return this.animatableInstanceCache;
    }

    @Override
    protected class_3414 method_7440() {
        return class_3417.field_15045;
    }

    public boolean isIgnoreDamagePunishment() {
        return this.ignoreDamagePunishment;
    }
}
