/*
 * A human mob run by a SmartBrainLib brain with no fighting tasks. It senses nearby players and
 * looks at one if found, otherwise at a random spot, and idles between looks. The brain is ticked
 * from the method_5958 override after the base call. A single controller switches between walk and
 * idle animations depending on whether it is moving.
 */
package bond.thematic.mod.entity.living;

import bond.thematic.api.registries.entity.AbstractBaseHumanEntity;
import bond.thematic.mod.entity.ThematicEntities;

import it.unimi.dsi.fastutil.objects.ObjectArrayList;

import java.util.List;

import net.minecraft.class_1937;
import net.tslat.smartbrainlib.api.core.BrainActivityGroup;
import net.tslat.smartbrainlib.api.core.behaviour.FirstApplicableBehaviour;
import net.tslat.smartbrainlib.api.core.behaviour.custom.look.LookAtTarget;
import net.tslat.smartbrainlib.api.core.behaviour.custom.misc.Idle;
import net.tslat.smartbrainlib.api.core.behaviour.custom.target.SetPlayerLookTarget;
import net.tslat.smartbrainlib.api.core.behaviour.custom.target.SetRandomLookTarget;
import net.tslat.smartbrainlib.api.core.sensor.ExtendedSensor;
import net.tslat.smartbrainlib.api.core.sensor.vanilla.NearbyPlayersSensor;

import software.bernie.geckolib.constant.DefaultAnimations;
import software.bernie.geckolib.core.animation.AnimatableManager;
import software.bernie.geckolib.core.animation.AnimationController;

/**
 * The old Flash who waits in the Speed Force: a peaceful man who never fights; he only turns to
 * look at players near him, or idly around. Mobs do not target him.
 */
public class OldFlashEntity extends AbstractBaseHumanEntity {

    public OldFlashEntity(class_1937 world) {
        super(ThematicEntities.OLD_FLASH_ENTITY_TYPE, world);
    }

    @Override
    protected void method_5958() {
        super.method_5958();
        // tickBrain is what drives the sensors and the task groups listed below.
        tickBrain(this);
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        // With zero transition ticks, walk and idle swap at once. The choice is remade from
        // isMoving each time the predicate runs.
        controllers.add(new AnimationController<>(this, "movement", 0, state ->
                state.setAndContinue(state.isMoving() ? DefaultAnimations.WALK : DefaultAnimations.IDLE)));
    }

    @Override
    public List<ExtendedSensor<AbstractBaseHumanEntity>> getSensors() {
        // Only players are sensed, so SetPlayerLookTarget is the only source of a real target.
        // With no player near, the random look is used instead.
        return ObjectArrayList.of(new NearbyPlayersSensor<>());
    }

    @Override
    public BrainActivityGroup<AbstractBaseHumanEntity> getIdleTasks() {
        // FirstApplicableBehaviour tries the player look first and falls back to a random look. An
        // idle of 30 to 90 ticks, drawn from the entity's random, spaces the looks out.
        return BrainActivityGroup.idleTasks(
                new FirstApplicableBehaviour<>(new SetPlayerLookTarget<>(), new SetRandomLookTarget<>()),
                new Idle<>().runFor(e -> e.method_6051().method_39332(30, 90))
        );
    }

    @Override
    public BrainActivityGroup<AbstractBaseHumanEntity> getCoreTasks() {
        // The core task keeps facing the chosen look target for a random 40 to 200 ticks on each
        // run.
        return BrainActivityGroup.coreTasks(new LookAtTarget<AbstractBaseHumanEntity>().runFor(e -> e.method_6051().method_39332(40, 200)));
    }
}
