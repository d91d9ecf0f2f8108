/*
 * Drives a ranged beam attack for GeckoLib mobs. Starting the behaviour turns on the BEAM
 * animation flag and plays a heat vision sound. A repeating ServerTimer task then calls
 * createSweepingLaser until a second task, six seconds later, clears the flag and cancels the
 * first. Each start gets its own pair of tasks, so overlapping starts run independent timers.
 */
package bond.thematic.mod.entity.ai.fight;

import bond.thematic.api.ability.ServerTimer;
import bond.thematic.api.registries.sound.ThematicSoundRegistry;
import bond.thematic.api.util.AbilityUtils;
import bond.thematic.mod.Thematic;
import bond.thematic.mod.entity.ThematicEntities;
import bond.thematic.mod.entity.ai.SentinelEntity;

import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;

import net.minecraft.class_1308;
import net.minecraft.class_1309;
import net.minecraft.class_3419;
import net.tslat.smartbrainlib.api.core.behaviour.custom.attack.ConditionlessAttack;

import software.bernie.geckolib.animatable.GeoEntity;

public class ShootAttack<T extends class_1308 & GeoEntity> extends ConditionlessAttack<T> {

    public ShootAttack(int delayTicks) {
        super(delayTicks);
    }

    @Override
    protected void start(T entity) {
        entity.setAnimData(ThematicEntities.BEAM, true);
        // Counter shared across the repeating task's calls; the atomic holder lets the lambda
        // change a captured value.
        AtomicInteger timeElapsed = new AtomicInteger(0);

        // Sentinels get an extra voice line on about one start in five, since nextFloat() is above
        // 0.8 for 20% of draws.
        if(entity instanceof SentinelEntity && Thematic.random().nextFloat() > 0.8f) {
            entity.method_37908().method_8396(null, entity.method_24515(), ThematicSoundRegistry.get("sentinel_destroy"), class_3419.field_15251, 1f, 1f);
        }

        // The repeating task and the cancel task use names unique to this start, so the cancel task
        // finds the repeating task by its name.
        String taskId = UUID.randomUUID().toString();
        String attackTask = "beam_attack_" + taskId;
        ServerTimer.INSTANCE.scheduleRepeating(attackTask, 10L, server -> {
            createSweepingLaser(entity, timeElapsed.incrementAndGet());
        });

        ServerTimer.INSTANCE.scheduleSeconds("beam_cancel_" + taskId, 6.0, server -> {
            entity.setAnimData(ThematicEntities.BEAM, false);
            ServerTimer.INSTANCE.cancel(attackTask);
        });

        entity.method_37908().method_8396(null, entity.method_24515(), ThematicSoundRegistry.get("heat_vision"), class_3419.field_15251, 1f, 1f);
    }

    public void createSweepingLaser(class_1309 sentinel, int beamTicks) {
        // Only the server applies damage; on a client-side world the call does nothing.
        if (sentinel.method_37908().field_9236) return;

        // One roll per call decides for every target at once. With a 20% chance, each entity
        // returned by aoeTargets for radius 8.0, except the sentinel itself, takes 2.5 damage;
        // otherwise none is hit.
        if(Thematic.random.nextFloat() > 0.8f) {
            AbilityUtils.aoeTargets(sentinel, 8.0).forEach(
                    entity -> {
                        if (entity.equals(sentinel)) return;

                        entity.method_5643(entity.method_48923().method_48812(sentinel), 2.5f);
                        // Flags the hit entity's motion as changed after the damage.
                        entity.field_6007 = true;
                        entity.field_6037 = true;
                    });
        }
    }
}
