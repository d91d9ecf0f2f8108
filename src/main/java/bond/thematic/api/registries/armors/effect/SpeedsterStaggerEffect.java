/*
 * Counts how many times a target has been hit, in a per-target stored integer. Once that count
 * passes 40, each hit applies a response based on the target's own abilities. A reset is scheduled
 * 60 ticks later that clears the count and removes the status effect this hit added.
 */
package bond.thematic.api.registries.armors.effect;

import bond.thematic.api.ability.ServerTimer;
import bond.thematic.api.registries.effect.ThematicStatusEffects;
import bond.thematic.api.util.AbilityUtils;
import bond.thematic.mod.abilities.FlightAbility;

import net.minecraft.class_1293;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_2960;

public class SpeedsterStaggerEffect implements AbilityEffect {
    public SpeedsterStaggerEffect() {
        AbilityEffectRegistry.registerEffect(this);
    }

    @Override
    public void effect(class_1297 projectile, class_1309 target, class_1309 shooter, float damageModifier) {
        if (target.method_37908().field_9236) return;

        // The running hit count stored on the target. The line at the end of the method adds one
        // to it on every server-side hit.
        int superBreathHit = AbilityUtils.getInteger(target, "speedster_stagger_time");

        // Nothing happens until more than 40 hits are recorded, and after that every further hit
        // runs this block until the timer resets the count.
        if (superBreathHit > 40) {
            boolean addedGrounded = false;
            boolean addedConfusion = false;
            // The branches are tried in order, so a target with speed_mirage just has its motion
            // zeroed, even if it can also fly.
            if (AbilityUtils.hasAbility(target, "speed_mirage")) {
                target.method_18800(0.0, 0.0, 0.0);
                target.field_6007 = true;
                target.field_6037 = true;
            } else if (AbilityUtils.hasInstanceAbility(target, FlightAbility.class)) {
                // Flyers are grounded for 30 ticks, using the hit count as the amplifier. For
                // example, a count of 41 gives amplifier 41.
                target.method_6092(new class_1293(ThematicStatusEffects.GROUNDED, 30, superBreathHit));
                target.method_24830(true);
                addedGrounded = true;
            } else {
                target.method_6092(new class_1293(ThematicStatusEffects.CONFUSION, 20, 0));
                addedConfusion = true;
            }

            // These copies are needed because the lambda can only capture effectively final
            // locals.
            boolean finalAddedGrounded = addedGrounded;
            boolean finalAddedConfusion = addedConfusion;
            // The key includes the target's UUID string, so each target gets its own reset after
            // 60 ticks. Only the effect this hit added is removed.
            ServerTimer.INSTANCE.schedule("resetStaggers_" + target.method_5845(), 60L, server -> {
                if (finalAddedConfusion) {
                    target.method_6016(ThematicStatusEffects.CONFUSION);
                }
                if (finalAddedGrounded) {
                    target.method_6016(ThematicStatusEffects.GROUNDED);
                }

                AbilityUtils.storeInteger(target, "speedster_stagger_time", 0);
            });
        }

        // This runs even after a reset is scheduled, so the count keeps rising until the timer
        // sets it back to 0.
        AbilityUtils.storeInteger(target, "speedster_stagger_time", superBreathHit + 1);
    }

    @Override
    public class_2960 identifier() {
        return class_2960.method_43902("thematic", "speedster_stagger");
    }
}
