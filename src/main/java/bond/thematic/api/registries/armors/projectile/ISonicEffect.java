/*
 * Runs a sonic scream as two repeating server timers keyed by the attacker's UUID, both lasting
 * about duration() ticks. One timer pulses status effects and particles four times a second; the
 * other plays a sound once a second. Each pulse re-reads radius() and amplifier(), so changed
 * defaults reach a scream already running.
 */
package bond.thematic.api.registries.armors.projectile;

import bond.thematic.api.ability.ServerTimer;
import bond.thematic.api.registries.effect.ThematicStatusEffects;
import bond.thematic.api.registries.particle.ThematicParticleSystems;
import bond.thematic.api.registries.particle.ThematicParticleTypes;
import bond.thematic.api.registries.particle.system.CircleParticle;
import bond.thematic.api.registries.sound.ThematicSoundRegistry;
import bond.thematic.api.util.AbilityUtils;
import bond.thematic.mod.Thematic;

import java.util.List;

import net.minecraft.class_1293;
import net.minecraft.class_1309;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_239;
import net.minecraft.class_243;
import net.minecraft.class_3414;
import net.minecraft.class_3419;

public interface ISonicEffect extends IFireOnceNoBreak {

    @Override
    default void applyEffect(class_1937 world, class_243 pos, class_1309 attacker, class_239 hitResult) {
        // The sound event is looked up once and shared by every repeat.
        class_3414 soundEvent = ThematicSoundRegistry.get("canary_cry");
        // Schedule periodic effect application
        String timerId = attacker.method_5845() + "_sonic_effect";
        String soundTimerId = attacker.method_5845() + "_sonic_sound";

        // Runs every 250 ms (5 ticks) for the length of duration(), so 120 ticks gives 24 quarter-second pulses.
        // Repeated hits from the same attacker reuse this timer ID.
        ServerTimer.INSTANCE.scheduleRepeatingMilliSeconds(timerId, 250, server -> {
            // Targets come from a cube twice radius() across, centred on the hit point, in the
            // attacker's current world; a radius of 3 spans 6 blocks.
            List<class_1309> targets = AbilityUtils.aoeTargets(attacker.method_37908(), new class_238(
                    pos.field_1352 - radius(), pos.field_1351 - radius(), pos.field_1350 - radius(),
                    pos.field_1352 + radius(), pos.field_1351 + radius(), pos.field_1350 + radius()
            ));

            for (class_1309 target : targets) {
                // Only the attacker is skipped; unlike the flare and incendiary effects, no canHit
                // check is made.
                if (target == attacker) continue;
                // Only apply these effects if not already present
                if (!target.method_6059(ThematicStatusEffects.field_5909))
                    target.method_37222(new class_1293(ThematicStatusEffects.field_5909, (int) amplifier(), 0), attacker);

                if (!target.method_6059(ThematicStatusEffects.field_5916))
                    target.method_37222(new class_1293(ThematicStatusEffects.field_5916, (int) amplifier(), 0), attacker);

                // GROUNDED is applied on every pulse at amplifier 5. Like the two effects above,
                // it uses amplifier() as its length in ticks.
                target.method_37222(new class_1293(ThematicStatusEffects.GROUNDED, (int) amplifier(), 5), attacker);
            }

            ThematicParticleSystems.SONIC_SCREAM_SYSTEM.spawn(world, pos,
                    new CircleParticle((float) radius(), 1, 10, ThematicParticleTypes.CRY));

        }, (int) (duration() / 5));

        // The sound plays once a second for the length of duration() (20 ticks per repeat), with a slightly random volume and
        // pitch.
        ServerTimer.INSTANCE.scheduleRepeatingSeconds(soundTimerId, 1, server -> {
                    // Volume ranges from 0.25 to under about 0.58, and pitch from 1 to under 1.2.
                    // At 120 ticks the count is 6 plays.
                    attacker.method_37908().method_8396(null, class_2338.method_49638(pos), soundEvent, class_3419.field_15248,
                            0.25f + Thematic.random().nextFloat() / 3, 1f + Thematic.random().nextFloat() / 5f);
                },
                (int) (duration() / 20));
    }
}
