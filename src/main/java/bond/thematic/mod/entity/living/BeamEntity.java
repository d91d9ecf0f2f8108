/*
 * A short-lived projectile carries a list of AbilityEffect objects and hands hits to them. On an
 * entity hit, each effect is first given the target's block position. When both the target and the
 * owner are class_1309, the effect also gets the pair and damageModifier; method_5768 runs
 * afterwards. On a block hit, each effect gets the hit result, followed by method_31472. Each
 * tick, the beam ends before moving if its chunk is not loaded or its owner is too far away, and
 * it also ends after its age passes 20. Constructors that take no effects list leave the list
 * empty, so hits from those beams only end the beam.
 */
package bond.thematic.mod.entity.living;

import bond.thematic.api.registries.armors.effect.AbilityEffect;
import bond.thematic.api.registries.entity.ThematicPersistentProjectileEntity;
import bond.thematic.api.registries.sound.ThematicSoundRegistry;
import bond.thematic.mod.entity.ThematicEntities;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1665;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1923;
import net.minecraft.class_1937;
import net.minecraft.class_3414;
import net.minecraft.class_3965;
import net.minecraft.class_3966;

import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.core.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.core.animation.AnimatableManager;
import software.bernie.geckolib.util.GeckoLibUtil;

public class BeamEntity extends ThematicPersistentProjectileEntity implements GeoEntity {
    private final AnimatableInstanceCache animatableInstanceCache = GeckoLibUtil.createInstanceCache(this);
    /**
     * Defaults to 0.125 unless a constructor receives a value; it is passed as the last argument
     * to each entity-hit effect.
     */
    float damageModifier;
    // Lista de ability effects de este haz
    private List<AbilityEffect> effects = new ArrayList<>();

    /**
     * Obtiene la lista de ability effects de este haz
     * @return Lista de efectos de habilidad
     */
    public List<AbilityEffect> getEffects() {
        // Returns the stored list itself, so a caller that changes it also changes what later hits
        // apply.
        return this.effects;
    }

    public BeamEntity(class_1299<? extends ThematicPersistentProjectileEntity> entityType, class_1937 world) {
        super(entityType, world);
        this.damageModifier = 0.125f;
    }

    public BeamEntity(class_1937 world) {
        super(ThematicEntities.LASER_ENTITY, world);
        this.damageModifier = 0.125f;
    }

    public BeamEntity(class_1937 world, class_1309 shooter, float damageModifier) {
        super(ThematicEntities.LASER_ENTITY, world);
        this.damageModifier = damageModifier;
        this.method_7432(shooter);
        this.field_7572 = class_1665.class_1666.field_7592; //Does not allow pickup on survival mobs
    }

    public BeamEntity(class_1299<?> entityType, class_1937 world, class_1309 shooter, float damageModifier, List<AbilityEffect> effects) {
        // This constructor is the only one that passes the shooter to the parent constructor
        // instead of calling method_7432, and it alone also calls method_7438 with damageModifier.
        super((class_1299<? extends class_1665>) entityType, shooter, world);
        this.damageModifier = damageModifier;
        // The caller's list is kept by reference, not copied; it must not be null, because both
        // hit handlers loop over it.
        this.effects = effects;
        this.method_7438(damageModifier);
        this.field_7572 = class_1665.class_1666.field_7592; //Does not allow pickup on survival mobs
    }

    public BeamEntity(class_1937 world, class_1309 shooter, float damageModifier, List<AbilityEffect> effects) {
        this(ThematicEntities.LASER_ENTITY, world, shooter, damageModifier, effects);
    }

    /**
     * Set only by the playerEntity constructor and read only through isIgnoreDamagePunishment.
     */
    private boolean ignoreDamagePunishment = false;

    public BeamEntity(class_1937 world, class_1657 playerEntity, float damageModifier, boolean ignoreDamagePunishment) {
        // Delegates to the three-argument constructor, so this beam carries no effects.
        this(world, playerEntity, damageModifier);
        this.ignoreDamagePunishment = ignoreDamagePunishment;
    }

    @Override
    protected void method_7454(class_3966 entityHitResult) {

        if (entityHitResult.method_17782() == null) {
            this.method_5768();
            return;
        }

        // The position effect runs for every effect; the two living-entity calls run only when
        // both type checks pass, and that outcome is the same on each pass of the loop.
        for(AbilityEffect abilityEffect : effects) {
            abilityEffect.effect(this.method_5770(), entityHitResult.method_17782().method_24515());

            if (entityHitResult.method_17782() instanceof class_1309 living && this.method_24921() instanceof class_1309 livingEntity) {
                abilityEffect.effect(living, livingEntity);
                abilityEffect.effect(this, living, livingEntity, damageModifier);
            }
        }

        this.method_5768();
    }

    public boolean method_5753() {
        return true;
    }

    @Override
    protected void method_24920(class_3965 blockHitResult) {
        for(AbilityEffect abilityEffect : effects) {
            abilityEffect.effect(blockHitResult, this);
        }

        // Block hits end the beam with method_31472, whereas entity hits end it with method_5768.
        this.method_31472();
    }

    @Override
    public void method_5773() {
        // Runs before super.method_5773(), so a beam in an unloaded chunk ends without moving.
        class_1923 chunkPos = new class_1923(this.method_24515());
        if(!method_37908().method_8393(chunkPos.field_9181, chunkPos.field_9180)) {
            this.method_31472();
            return;
        }

        // Distancia al cuadrado respecto al dueño
        if(this.method_24921() != null && method_5858(this.method_24921()) > 1024) {
            this.method_31472();
            return;
        }

        // Runs only after both early exits pass; method_5875(true) is then applied again on every
        // tick.
        super.method_5773();
        this.method_5875(true);

        // The check comes after the parent tick, so the beam still moves on the tick where its age
        // reaches 21 and then ends.
        if ((this.field_6012 > 20)) {
            this.method_31472();
        }
    }

    @Override
    protected class_1799 method_7445() {
        return new class_1799(class_1802.field_8162);
    }

    /**
     * No animation controllers are registered.
     */
    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {

    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return this.animatableInstanceCache;
    }

    @Override
    protected class_3414 method_7440() {
        // The sound is looked up by the key "heat_vision" each time it is requested.
        return ThematicSoundRegistry.get("heat_vision");
    }

    public boolean isIgnoreDamagePunishment() {
        return this.ignoreDamagePunishment;
    }
}
