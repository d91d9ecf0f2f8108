/*
 * A projectile for optic-blast abilities that carries a copied list of AbilityEffect and a damage
 * value. On an entity hit each effect runs at the target's position and, when both sides are
 * living, against the target and owner. On a block hit a player owner gets a recoil push scaled by
 * the ability's cooldown before the block form of each effect runs. The ability id is tracked data
 * that defaults to "" until setAbilityId is called, and both hit paths read it.
 */
package bond.thematic.mod.entity.living;

import bond.thematic.api.registries.anims.AnimationManager;
import bond.thematic.api.registries.armors.effect.AbilityEffect;
import bond.thematic.api.registries.entity.ThematicPersistentProjectileEntity;
import bond.thematic.mod.abilities.AbilityRegistry;
import bond.thematic.mod.entity.ThematicEntities;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1665;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1923;
import net.minecraft.class_1937;
import net.minecraft.class_243;
import net.minecraft.class_2940;
import net.minecraft.class_2943;
import net.minecraft.class_2945;
import net.minecraft.class_3414;
import net.minecraft.class_3417;
import net.minecraft.class_3965;
import net.minecraft.class_3966;

import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.core.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.core.animation.AnimatableManager;
import software.bernie.geckolib.util.GeckoLibUtil;

/**
 * Optic blast projectile: collides with the first entity or block and is removed after 40 ticks
 * or once more than 32 blocks away from its owner.
 */
public class OpticBlastProjectileEntity extends ThematicPersistentProjectileEntity implements GeoEntity {

    /**
     * Holds 32 squared (1024), so the per-tick check compares it to the squared value from
     * method_5858 rather than to 32.
     */
    private static final double MAX_DISTANCE_SQ = 32.0 * 32.0;
    private static final int MAX_AGE_TICKS = 40;
    /**
     * Registered once for this class; method_5693 gives it the default "" so getAbilityId has a
     * value before setAbilityId is called.
     */
    private static final class_2940<String> ABILITY_ID = class_2945.method_12791(OpticBlastProjectileEntity.class, class_2943.field_13326);
    private final AnimatableInstanceCache animatableInstanceCache = GeckoLibUtil.createInstanceCache(this);
    /**
     * Filled by addAll from the constructor's list, so later edits to the caller's list do not
     * reach it; getEffects returns this list itself.
     */
    protected final List<AbilityEffect> effects = new ArrayList<>();
    /**
     * Passed to the four-argument effect call on each entity hit.
     */
    protected float damageModifier;

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {

    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return this.animatableInstanceCache;
    }

    public void setAbilityId(String id) {
        this.field_6011.method_12778(ABILITY_ID, id);
    }

    public String getAbilityId() {
        return this.field_6011.method_12789(ABILITY_ID);
    }

    public OpticBlastProjectileEntity(class_1299<? extends ThematicPersistentProjectileEntity> entityType, class_1937 world) {
        super(entityType, world);
    }

    public OpticBlastProjectileEntity(class_1937 world, class_1309 user, float damage, List<AbilityEffect> effects) {
        this(ThematicEntities.OPTIC_BLAST_ENTITY, world, user, damage, effects);
    }

    /**
     * Besides storing the damage for effects, the constructor calls method_7432 with the user,
     * passes the damage to method_7438 and sets field_7572 to field_7592.
     */
    protected OpticBlastProjectileEntity(class_1299<? extends ThematicPersistentProjectileEntity> entityType, class_1937 world, class_1309 user, float damage, List<AbilityEffect> effects) {
        super(entityType, user, world);
        this.effects.addAll(effects);
        this.damageModifier = damage;
        method_7432(user);
        method_7438(damage);
        field_7572 = class_1665.class_1666.field_7592;
    }



    @Override
    protected void method_5693() {
        super.method_5693();
        this.field_6011.method_12784(ABILITY_ID, "");
    }

    protected class_3414 method_7440() {
        return class_3417.field_14917;
    }

    @Override
    protected void method_7454(class_3966 entityHitResult) {
        // The base handling runs first, before any effect sees the hit.
        super.method_7454(entityHitResult);

        // With no target, no effect runs and only method_5768 is called.
        if(entityHitResult.method_17782() == null) {
            this.method_5768();
            return;
        }

        // Each effect always gets the world/position form; the two living forms run only when both
        // target and owner are class_1309.
        for (AbilityEffect abilityEffect : this.effects) {
            abilityEffect.effect(this.method_5770(), entityHitResult.method_17782().method_24515());

            if(entityHitResult.method_17782() instanceof class_1309 && this.method_24921() instanceof class_1309) {
                abilityEffect.effect((class_1309) entityHitResult.method_17782(), (class_1309) this.method_24921());
                abilityEffect.effect(this, (class_1309) entityHitResult.method_17782(), (class_1309) this.method_24921(), damageModifier);
            }
        }

        // optic_prone plays a knock-down animation on a hit player
        if (!this.method_37908().field_9236 && entityHitResult.method_17782() instanceof class_1657 victim
                && "optic_prone".equals(getAbilityId())) {
            AnimationManager.triggerAnimation(victim, "optic_prone_victim");
        }

        this.method_5768();
    }

    @Override
    protected void method_24920(class_3965 blockHitResult) {
        class_1297 owner = method_24921();
        if (owner instanceof class_1657 player && !method_37908().field_9236) {
            String id = getAbilityId();
            // If the registry has nothing for the id, including the default "", a cooldown of 10.0
            // is used.
            double cooldown = AbilityRegistry.getAbility(id) != null ? AbilityRegistry.getAbility(id).getCooldown(player) : 10.0;
            // Recoil is cooldown × 0.005, capped at 0.75: a cooldown of 10 gives 0.05, and any
            // cooldown of 150 or more gives 0.75.
            double recoilStrength = Math.min(cooldown * 0.005, 0.75);
            // Negating the unit velocity pushes the owner back against the shot's direction of
            // travel.
            class_243 push = this.method_18798().method_1029().method_1021(-recoilStrength);
            owner.method_5762(push.field_1352, push.field_1351, push.field_1350);
            owner.field_6037 = true;
        }
        for (AbilityEffect abilityEffect : this.effects) {
            abilityEffect.effect(blockHitResult, this);
        }
        // The projectile ends on any block hit, whether or not recoil applied.
        this.method_31472();
    }

    @Override
    public void method_5773() {
        class_1923 chunkPos = new class_1923(this.method_24515());
        // Ends before the base tick runs when method_8393 is false for the chunk the projectile is
        // in.
        if (!this.method_37908().method_8393(chunkPos.field_9181, chunkPos.field_9180)) {
            this.method_31472();
            return;
        }
        // Checked before the base tick as well, so a projectile past the range never moves again.
        if (this.method_24921() != null && this.method_5858(this.method_24921()) > MAX_DISTANCE_SQ) {
            this.method_31472();
            return;
        }
        super.method_5773();
        this.method_5875(true);
        // The test is strictly greater than 40, so the projectile ends on the first tick where
        // field_6012 reaches 41.
        if (this.field_6012 > MAX_AGE_TICKS) {
            this.method_31472();
        }

    }

    protected class_1799 method_7445() {
        return new class_1799(class_1802.field_8162);
    }

    public List<AbilityEffect> getEffects() {
        return this.effects;
    }
}
