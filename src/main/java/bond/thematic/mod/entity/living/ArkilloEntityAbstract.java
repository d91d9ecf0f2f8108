/*
 * SmartBrainLib brain mob with GeckoLib animations. The attribute builder sets its stats when the
 * entity type is registered. Three sensors put nearby players, nearby living entities and the last
 * attacker into brain memory. Three activity groups act on that memory: core tasks run all the
 * time, idle tasks pick a target or something to look at and wander, and fight tasks take over
 * once an attack target is set. Two animation controllers follow its movement and its swings.
 */
package bond.thematic.mod.entity.living;

import bond.thematic.api.registries.entity.AbstractBaseHumanEntity;
import bond.thematic.mod.entity.ThematicEntities;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;

import java.util.List;

import net.minecraft.class_1937;
import net.minecraft.class_5132;
import net.minecraft.class_5134;
import net.tslat.smartbrainlib.api.core.BrainActivityGroup;
import net.tslat.smartbrainlib.api.core.behaviour.FirstApplicableBehaviour;
import net.tslat.smartbrainlib.api.core.behaviour.OneRandomBehaviour;
import net.tslat.smartbrainlib.api.core.behaviour.custom.attack.AnimatableMeleeAttack;
import net.tslat.smartbrainlib.api.core.behaviour.custom.look.LookAtTarget;
import net.tslat.smartbrainlib.api.core.behaviour.custom.misc.Idle;
import net.tslat.smartbrainlib.api.core.behaviour.custom.move.FloatToSurfaceOfFluid;
import net.tslat.smartbrainlib.api.core.behaviour.custom.move.MoveToWalkTarget;
import net.tslat.smartbrainlib.api.core.behaviour.custom.path.SetRandomWalkTarget;
import net.tslat.smartbrainlib.api.core.behaviour.custom.path.SetWalkTargetToAttackTarget;
import net.tslat.smartbrainlib.api.core.behaviour.custom.target.InvalidateAttackTarget;
import net.tslat.smartbrainlib.api.core.behaviour.custom.target.SetPlayerLookTarget;
import net.tslat.smartbrainlib.api.core.behaviour.custom.target.SetRandomLookTarget;
import net.tslat.smartbrainlib.api.core.behaviour.custom.target.TargetOrRetaliate;
import net.tslat.smartbrainlib.api.core.sensor.ExtendedSensor;
import net.tslat.smartbrainlib.api.core.sensor.vanilla.HurtBySensor;
import net.tslat.smartbrainlib.api.core.sensor.vanilla.NearbyLivingEntitySensor;
import net.tslat.smartbrainlib.api.core.sensor.vanilla.NearbyPlayersSensor;

import software.bernie.geckolib.constant.DefaultAnimations;
import software.bernie.geckolib.core.animation.AnimatableManager;
import software.bernie.geckolib.core.animation.AnimationController;

/**
 * Arkillo, the Sinestro Corps drill sergeant: a hulking brute that picks fights with what it sees
 * (other Arkillos aside) and with whoever hurts it, walks up to its target and pounds it.
 */
public class ArkilloEntityAbstract extends AbstractBaseHumanEntity {

    public ArkilloEntityAbstract(class_1937 world) {
        super(ThematicEntities.ARKILLO_ENTITY_TYPE, world);
    }

    /**
     * Starts from the base human attributes and overrides max health 300, movement speed 0.25,
     * attack damage 14, armor 10, knockback resistance 0.6 and follow range 48.
     */
    public static class_5132.class_5133 createArkilloAttributes() {
        return AbstractBaseHumanEntity.createBaseHumanAttributes()
                .method_26868(class_5134.field_23716, 300.0)
                .method_26868(class_5134.field_23719, 0.25)
                .method_26868(class_5134.field_23721, 14.0)
                .method_26868(class_5134.field_23724, 10.0)
                .method_26868(class_5134.field_23718, 0.6)
                .method_26868(class_5134.field_23717, 48.0);
    }

    @Override
    protected void method_5958() {
        super.method_5958();
        // The brain is ticked here on every server AI step, after the base logic; without this
        // call the sensors and the task groups below would not run.
        tickBrain(this);
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        // A zero-tick transition switches at once between walk and idle, chosen by whether the
        // entity is moving in that frame.
        controllers.add(new AnimationController<>(this, "movement", 0, state ->
                state.setAndContinue(state.isMoving() ? DefaultAnimations.WALK : DefaultAnimations.IDLE)));
        controllers.add(DefaultAnimations.genericAttackAnimation(this, DefaultAnimations.ATTACK_SWING));
    }

    @Override
    public List<ExtendedSensor<AbstractBaseHumanEntity>> getSensors() {
        return ObjectArrayList.of(new NearbyPlayersSensor<>(), new NearbyLivingEntitySensor<>(), new HurtBySensor<>());
    }

    @Override
    public BrainActivityGroup<AbstractBaseHumanEntity> getIdleTasks() {
        // FirstApplicableBehaviour runs only the first entry that can start: take a target (any
        // living entity except another Arkillo, or a recent attacker); failing that, look at a
        // player; failing that, look somewhere random. OneRandomBehaviour picks one of two: a walk
        // target up to 15 blocks out and 7 up or down at 0.8 speed, or standing idle for 30 to 90
        // ticks.
        return BrainActivityGroup.idleTasks(
                new FirstApplicableBehaviour<>(new TargetOrRetaliate<>().attackablePredicate(e -> !(e instanceof ArkilloEntityAbstract)), new SetPlayerLookTarget<>(), new SetRandomLookTarget<>()),
                new OneRandomBehaviour<>(new SetRandomWalkTarget<>().setRadius(15, 7).speedModifier(0.8f), new Idle<>().runFor(e -> e.method_6051().method_39332(30, 90)))
        );
    }

    @Override
    public BrainActivityGroup<AbstractBaseHumanEntity> getCoreTasks() {
        // Core tasks run in every activity: swim up out of fluids, keep looking at the look target
        // for 40 to 200 ticks, and follow whatever walk target the other groups set.
        return BrainActivityGroup.coreTasks(new FloatToSurfaceOfFluid<>(), new LookAtTarget<AbstractBaseHumanEntity>().runFor(e -> e.method_6051().method_39332(40, 200)), new MoveToWalkTarget<>());
    }

    @Override
    public BrainActivityGroup<AbstractBaseHumanEntity> getFightTasks() {
        // The target is dropped once it is null or dead, which ends the fight. Until then the walk
        // target tracks it at a 1.1 speed modifier, and the melee attack lands its hit 10 ticks
        // after the swing starts.
        return BrainActivityGroup.fightTasks(
                new InvalidateAttackTarget<AbstractBaseHumanEntity>().invalidateIf((e, t) -> t == null || !t.method_5805()),
                new SetWalkTargetToAttackTarget<AbstractBaseHumanEntity>().speedMod((e, t) -> 1.1f),
                new AnimatableMeleeAttack<AbstractBaseHumanEntity>(10)
        );
    }
}
