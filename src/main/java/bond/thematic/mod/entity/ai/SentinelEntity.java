/*
 * Defines a mob that GeckoLib animates and a SmartBrainLib brain drives. method_28306 hands out a
 * SmartBrainProvider, which builds the brain from getSensors and the idle, core and fight task
 * groups, and method_5958 ticks it through tickBrain. The fight behaviours call triggerAnim on the
 * single "sentinel" controller, whose named animations are registered in registerControllers. The
 * age counter field_6012 gates the spawn animation and frozen movement for the first 60 ticks,
 * method_5863 after 60, and strafing and approaching after 95. method_5643 scales its amount by
 * the item a class_1657 source holds, and method_5943 with field_16459 can add extra copies.
 */
package bond.thematic.mod.entity.ai;

import bond.thematic.api.registries.armors.armor.ThematicArmor;
import bond.thematic.api.registries.effect.ThematicStatusEffects;
import bond.thematic.api.registries.sound.ThematicSoundRegistry;
import bond.thematic.mod.Thematic;
import bond.thematic.mod.entity.ThematicEntities;
import bond.thematic.mod.entity.ai.fight.ShootAttack;
import bond.thematic.mod.entity.ai.fight.SlamAttack;
import bond.thematic.mod.entity.ai.fight.TargetMissileAttack;
import bond.thematic.mod.entity.ai.move.FlyOrWalkTowardTarget;
import bond.thematic.mod.entity.ai.move.ObstructedFly;
import bond.thematic.mod.item.weapons.ThematicBowItem;

import com.vicmatskiv.pointblank.item.GunItem;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import net.minecraft.class_1266;
import net.minecraft.class_1282;
import net.minecraft.class_1293;
import net.minecraft.class_1304;
import net.minecraft.class_1308;
import net.minecraft.class_1309;
import net.minecraft.class_1315;
import net.minecraft.class_1588;
import net.minecraft.class_1603;
import net.minecraft.class_1657;
import net.minecraft.class_1936;
import net.minecraft.class_1937;
import net.minecraft.class_2487;
import net.minecraft.class_2604;
import net.minecraft.class_3419;
import net.minecraft.class_3730;
import net.minecraft.class_4095;
import net.minecraft.class_4110;
import net.minecraft.class_4538;
import net.minecraft.class_5132;
import net.minecraft.class_5134;
import net.minecraft.class_5425;
import net.tslat.smartbrainlib.api.SmartBrainOwner;
import net.tslat.smartbrainlib.api.core.BrainActivityGroup;
import net.tslat.smartbrainlib.api.core.SmartBrainProvider;
import net.tslat.smartbrainlib.api.core.behaviour.FirstApplicableBehaviour;
import net.tslat.smartbrainlib.api.core.behaviour.custom.attack.AnimatableMeleeAttack;
import net.tslat.smartbrainlib.api.core.behaviour.custom.look.LookAtTarget;
import net.tslat.smartbrainlib.api.core.behaviour.custom.misc.Idle;
import net.tslat.smartbrainlib.api.core.behaviour.custom.move.StrafeTarget;
import net.tslat.smartbrainlib.api.core.behaviour.custom.target.InvalidateAttackTarget;
import net.tslat.smartbrainlib.api.core.behaviour.custom.target.SetPlayerLookTarget;
import net.tslat.smartbrainlib.api.core.behaviour.custom.target.TargetOrRetaliate;
import net.tslat.smartbrainlib.api.core.sensor.ExtendedSensor;
import net.tslat.smartbrainlib.api.core.sensor.vanilla.NearbyLivingEntitySensor;
import net.tslat.smartbrainlib.api.core.sensor.vanilla.NearbyPlayersSensor;

import org.jetbrains.annotations.Nullable;

import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.animatable.SingletonGeoAnimatable;
import software.bernie.geckolib.constant.DefaultAnimations;
import software.bernie.geckolib.core.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.core.animation.AnimatableManager;
import software.bernie.geckolib.core.animation.AnimationController;
import software.bernie.geckolib.core.animation.RawAnimation;
import software.bernie.geckolib.util.GeckoLibUtil;

public class SentinelEntity extends class_1588 implements GeoEntity, SmartBrainOwner<SentinelEntity>, class_1603 {

    public SentinelEntity(class_1937 world) {
        super(ThematicEntities.SENTINEL_ENTITY_TYPE, world);
        // Set after super, so it replaces whatever value the superclass constructor left in
        // field_6194.
        this.field_6194 = 20;

        // REGISTERED is static and never reset, so compareAndSet lets only the first instance
        // built in the process register the synced animatable. Every later instance skips this,
        // including the copies made in method_5943.
        if (REGISTERED.compareAndSet(false, true))
        {
            SingletonGeoAnimatable.registerSyncedAnimatable(this);
        }
    }

    public static class_5132.class_5133 createLivingAttributes() {
        // Each method_26868 call gives one attribute key a base value, for example 200.0 for
        // field_23716. The 0.4f literal is widened to double.
        return class_1308.method_26828()
                .method_26868(class_5134.field_23717, 128.0)
                .method_26868(class_5134.field_23716, 200.0)
                .method_26868(class_5134.field_23724, 50.0)
                .method_26868(class_5134.field_23719, 0.4f)
                .method_26868(class_5134.field_23718, 2.0)
                .method_26868(class_5134.field_23721, 25.0);
    }

    public static AnimationController<SentinelEntity> sentinelController(SentinelEntity animatable)
    {
        // The age check comes before the movement check, so SPAWN plays for the first 60 ticks
        // even while moving. After that, state.isMoving() picks WALK or IDLE. The 5 is the
        // controller's transition time in ticks.
        return new AnimationController<>(animatable, "sentinel", 5, state -> {
            if (animatable.field_6012 < 60)
                return state.setAndContinue(DefaultAnimations.SPAWN);
            if (state.isMoving())
                return state.setAndContinue(DefaultAnimations.WALK);
            else
                return state.setAndContinue(DefaultAnimations.IDLE);
        });
    }
    @Override
    protected final void method_5959() {}
    @Override
    protected void method_5693() {
        super.method_5693();
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        // The names passed to triggerAnim in getFightTasks, together with the controller name
        // "sentinel", must match the names registered here.
        controllers.add(sentinelController(this)
                .triggerableAnim("shoot", SHOOT)
                .triggerableAnim("slam", DefaultAnimations.ATTACK_SLAM)
                .triggerableAnim("stomp", DefaultAnimations.ATTACK_STOMP)
                .triggerableAnim("fly", FLY_ONCE)
                .triggerableAnim("beam", DefaultAnimations.ATTACK_CAST)
                .triggerableAnim("swing", DefaultAnimations.ATTACK_SWING)
        );
    }

    /**
     * SHOOT holds its last frame after playing, while FLY_ONCE plays a single time and then ends.
     */
    public static final RawAnimation SHOOT = RawAnimation.begin().thenPlayAndHold("attack.shoot");
    public static final RawAnimation FLY_ONCE = RawAnimation.begin().thenPlay("move.fly");

    public boolean shouldAggro(class_1309 entity)
    {
        // Only the field_6174 slot is checked. Any other item there, including an empty stack,
        // gives false.
        return entity.method_6118(class_1304.field_6174).method_7909() instanceof ThematicArmor;
    }

    /**
     * Shared by all instances, so the constructor's registration happens at most once.
     */
    private static final AtomicBoolean REGISTERED = new AtomicBoolean();
    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return cache;
    }

    @Override
    public boolean method_5753() {
        // Returns true unconditionally, whatever the entity's state.
        return true;
    }

    @Override
    protected void method_5958() {
        super.method_5958();
        // The brain ticks after the superclass step on every call, so its behaviours see state
        // that step has already updated.
        tickBrain(this);
    }

    @Override
    protected class_4095.class_5303<?> method_28306() {
        // The cast adapts the generic SmartBrainProvider to the return type the override requires.
        return (class_4095.class_5303<?>) new SmartBrainProvider<>(this);
    }

    @Override
    public List<ExtendedSensor<SentinelEntity>> getSensors() {
        // The predicate keeps only class_1657 instances, so the living-entity sensor's results
        // hold nothing else.
        return ObjectArrayList.of(new NearbyPlayersSensor<>(),
                new NearbyLivingEntitySensor<SentinelEntity>()
                        .setPredicate((target, entity) -> target instanceof class_1657));
    }

    @Override
    public net.tslat.smartbrainlib.api.core.BrainActivityGroup<SentinelEntity> getIdleTasks() {
        // In the first group TargetOrRetaliate runs when it can, and SetPlayerLookTarget is the
        // fallback. The second group wraps one Idle whose length is drawn from Thematic.random
        // with the bounds 30 and 60.
        return BrainActivityGroup.idleTasks(
                new FirstApplicableBehaviour<SentinelEntity>(
                        new TargetOrRetaliate<>(),
                        new SetPlayerLookTarget<>()),
                new FirstApplicableBehaviour<SentinelEntity>(
                        new Idle<SentinelEntity>().runFor(entity -> Thematic.random.nextInt(30, 60))));
    }

    @Override
    public net.tslat.smartbrainlib.api.core.BrainActivityGroup<SentinelEntity> getCoreTasks() {
        // Boolean.TRUE.equals treats a missing BEAM value as false, so looking is blocked only
        // while BEAM is explicitly true. Strafing and approaching wait until age 95, which is 35
        // ticks after the 60-tick spawn freeze ends. ObstructedFly waits 300 before reacting and
        // then cools down for 500.
        return BrainActivityGroup.coreTasks(
                new class_4110(40, 300),
                new LookAtTarget<SentinelEntity>().startCondition((mobEntity) -> !Boolean.TRUE.equals(mobEntity.getAnimData(ThematicEntities.BEAM))).runFor(entity -> Thematic.random.nextInt(40, 300)),
                new StrafeTarget<SentinelEntity>().startCondition(entity -> entity.field_6012 > 95),
                new FlyOrWalkTowardTarget<SentinelEntity>().startCondition(entity -> entity.field_6012 > 95),
                new ObstructedFly().timeBeforeReacting(entity -> 300).cooldownFor(entity -> 500));
    }

    @Override
    public net.tslat.smartbrainlib.api.core.BrainActivityGroup<SentinelEntity> getFightTasks() {
        // InvalidateAttackTarget runs first. After it, FirstApplicableBehaviour tries the attacks
        // in the listed order and runs the first that can start: missile (cooldown 400), beam
        // ShootAttack(10) (cooldown 400), slam (cooldown 100), stomp, then swing. The last of
        // these has no start condition of its own.
        return BrainActivityGroup.fightTasks(
                new InvalidateAttackTarget<>(),
                new FirstApplicableBehaviour<SentinelEntity>(
                        new TargetMissileAttack<SentinelEntity>()
                                .whenStarting((mobEntity) -> this.triggerAnim("sentinel", "shoot"))
                                .cooldownFor(mobEntity -> 400),
                        new ShootAttack<SentinelEntity>(10)
                                .whenStarting((mobEntity) -> this.triggerAnim("sentinel", "beam"))
                                .cooldownFor(mobEntity -> 400),
                        new SlamAttack<SentinelEntity>()
                                .cooldownFor(mobEntity -> 100)
                                .whenStarting((mobEntity) -> {
                                    // method_19540 is set to true when the slam and both melee
                                    // attacks start, and set back to false when they stop. Each
                                    // whenStarting and whenStopping pair must stay matched, or the
                                    // flag stays set.
                                    mobEntity.method_19540(true);
                                    this.triggerAnim("sentinel", "slam");
                                })
                                .whenStopping((mobEntity) -> mobEntity.method_19540(false)),
                        new AnimatableMeleeAttack<SentinelEntity>(5)
                                .startCondition((mobEntity) -> mobEntity.method_24828() && mobEntity.method_5968() != null && mobEntity.method_5968().method_24828())
                                .whenStarting((mobEntity) -> {
                                    mobEntity.method_19540(true);
                                    this.triggerAnim("sentinel", "stomp");
                                })
                                .whenStopping((mobEntity) -> mobEntity.method_19540(false)),
                        new AnimatableMeleeAttack<SentinelEntity>(3)
                                .whenActivating((entity) -> {
                            // method_5968 is checked for null again because the target can change
                            // or be lost by the time this hook runs. A target whose method_5739
                            // value is below 16 gets a method_5643 call with amount 15 and a
                            // source built from this entity.
                            if (entity.method_5968() != null && entity.method_5968().method_5739(entity) < 16) {
                                entity.method_5968().method_5643(entity.method_48923().method_48812(entity), 15);
                            }
                        }).whenStarting((mobEntity) -> {
                            mobEntity.method_19540(true);
                            this.triggerAnim("sentinel", "swing");
                        })
                                .whenStopping((mobEntity) -> {
                                    mobEntity.method_19540(false);
                                })));
    }

    @Override
    public void method_7105(class_1309 target, float pullProgress) {

    }

    @Override
    public void method_6007() {
        // During the first 60 ticks, method_18800 gets zeros and super.method_6007 is skipped
        // entirely, which keeps the entity still while SPAWN plays.
        if (this.field_6012 < 60)
        {
            this.method_18800(0, 0,0);
            return;
        }
        super.method_6007();
    }

    @Override
    public boolean method_5863() {
        // This test uses > 60, while the freeze above uses < 60. At exactly tick 60 the freeze is
        // already over, but this still returns false.
        return this.field_6012 > 60;
    }

    @Override
    public void method_5773() {
        super.method_5773();
        // Any STUN effect is checked for and removed right after super.method_5773 on every call.
        if (this.method_6059(ThematicStatusEffects.STUN))
        {
            this.method_6016(ThematicStatusEffects.STUN);
        }
    }

    @Override
    public void method_31471(class_2604 packet) {
        super.method_31471(packet);
    }

    @Override
    public boolean method_49108() {
        // A draw above 0.4 returns false at once. For example, 0.7 gives false, while 0.3 falls
        // through to super, so super is consulted about 40% of the time.
        if (Thematic.random().nextFloat() > 0.4F)
        {
            return false;
        }
        return super.method_49108();
    }

    @Override
    public void method_6078(class_1282 damageSource) {
        super.method_6078(damageSource);

        // Played after super, at method_24515, with a null first argument and volume and pitch of
        // 1.0.
        this.method_37908().method_8396(null, this.method_24515(), ThematicSoundRegistry.get("sentinel_die"), class_3419.field_15251, 1.0F, 1.0F);
    }

    @Override
    public boolean method_5643(class_1282 damageSource, float amount) {
        // The GunItem check is evaluated only when Thematic.hasPointBlank() is true. Only the
        // field_6173 slot of a class_1657 source counts, and a gun there scales the amount by
        // 0.001, for example 20 to 0.02.
        if (Thematic.hasPointBlank() && damageSource.method_5526() != null && (damageSource.method_5526() instanceof class_1657 player) && player.method_6118(class_1304.field_6173).method_7909() instanceof GunItem)
        {
            return super.method_5643(damageSource, amount * 0.001F);
        }
        // Reached only when the gun case did not apply. A ThematicBowItem in the same slot scales
        // by 0.25, for example 20 to 5.
        if (damageSource.method_5526() != null && (damageSource.method_5526() instanceof class_1657 bowPlayer) && bowPlayer.method_6118(class_1304.field_6173).method_7909() instanceof ThematicBowItem)
        {
            return super.method_5643(damageSource, amount * 0.25F);
        }
        return super.method_5643(damageSource, amount);
    }

    @Nullable
    @Override
    public class_1315 method_5943(class_5425 world, class_1266 difficulty, class_3730 spawnReason, @Nullable class_1315 entityData, @Nullable class_2487 entityNbt) {
        if (spawnReason.equals(class_3730.field_16459))
        {
            // Only the draw equal to 1 passes, so with field_16459 extra copies are rolled on one
            // of nextInt(100)'s values.
            if (Thematic.random().nextInt(100) == 1)
            {

                // The loop bound is drawn again on every check, so the copy count is not a single
                // draw. For example, if the check at i=1 draws 1, the loop stops after one copy.
                for (int i = 0; i < Thematic.random().nextInt(1, 3); i++)
                {
                    // Each copy is built in world.method_8410() and placed at this entity's
                    // coordinates and rotation. It gets a class_1293 of field_5907 with 720000 and
                    // 3, then is added through method_8649.
                    SentinelEntity dupe = new SentinelEntity(world.method_8410());
                    dupe.method_5641(this.method_23317(), this.method_23318(), this.method_23321(), this.method_36454(), this.method_36455());
                    dupe.method_6092(new class_1293(ThematicStatusEffects.field_5907, 720000, 3, false, false));
                    world.method_8649(dupe);
                }
            }
        }
        // Runs for every spawn reason, before super.method_5943 handles the rest.
        this.method_37908().method_8396(null, this.method_24515(), ThematicSoundRegistry.get("sentinel_coop"), class_3419.field_15251, 1.0F, 1.0F);
        return super.method_5943(world, difficulty, spawnReason, entityData, entityNbt);
    }

    @Override
    public boolean method_5957(class_4538 world) {
        return super.method_5957(world);
    }

    @Override
    public boolean method_5979(class_1936 world, class_3730 spawnReason) {
        // With field_16459, once super passes, a draw of 1 from nextInt(25) rejects the spawn. In
        // every other case super.method_5979 is called a second time and its result is returned.
        if (super.method_5979(world, spawnReason)) {
            if (spawnReason.equals(class_3730.field_16459)) {
                if (Thematic.random().nextInt(25) == 1) {
                    return false;
                }
            }
        }
        return super.method_5979(world, spawnReason);
    }

    public boolean method_17326() {
        // Delegates to method_16914, so both methods always return the same value.
        return this.method_16914();
    }
}
