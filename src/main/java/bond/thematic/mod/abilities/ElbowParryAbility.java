/*
 * Lets a player parry a melee hit while the ability is active. In return, the attacker gets status
 * effects and damage after a short delay. The only logic is a damage callback registered in
 * serverEvents. The callback ignores client-side worlds and projectile sources. It acts only when
 * the attacker is a living entity and the ability is active on the damaged player. Each parry sets
 * the ability inactive with its cooldown, so one activation parries at most one hit.
 */
package bond.thematic.mod.abilities;

import bond.thematic.api.ability.IAbilityLike;
import bond.thematic.api.ability.ITemporarilyActiveAbility;
import bond.thematic.api.ability.ThematicAbility;
import bond.thematic.api.callbacks.PlayerDamageCallback;
import bond.thematic.api.registries.anims.AnimationManager;
import bond.thematic.api.registries.effect.ThematicStatusEffects;
import bond.thematic.api.registries.particle.ThematicParticleSystems;
import bond.thematic.api.registries.particle.system.RelativeParticleData;
import bond.thematic.api.util.AbilityUtils;

import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1676;
import net.minecraft.class_2398;
import net.minecraft.class_3417;
import net.minecraft.class_3419;

/**
 * Following a successful parry against a non-projectile attack, the attacker is damaged and inflicted with status effects:
 * one for the ability's duration, Slowness for 2 seconds and Grounded for 6 seconds.
 *
 * Activated by *Pressing*
 * */
public class ElbowParryAbility extends ThematicAbility implements ITemporarilyActiveAbility {
    /**
     * Durations are in game ticks at 20 per second, so 40 ticks is 2 seconds.
     */
    private static final int SLOWNESS_DURATION = 40;      // 2 seconds in ticks
    private static final int GROUNDED_DURATION = 120;     // 6 seconds in ticks

    public ElbowParryAbility(String identifier) {
        super(identifier, IAbilityLike.AbilityType.PRESS);
    }

    @Override
    public void serverEvents() {
        super.serverEvents();
        PlayerDamageCallback.EVENT.register((armor,
                                             armorStack,
                                             playerEntity,
                                             source,
                                             amount) -> {
            if (playerEntity.method_37908().method_8608()) return;
            // Projectiles are excluded by the direct source entity, while the attacker check below
            // uses the entity credited with the attack.
            if (source.method_5526() instanceof class_1676) return;
            
            class_1297 sourceEntity = source.method_5529();
            if (sourceEntity instanceof class_1309 attacker) {
                if (AbilityUtils.isActive(playerEntity, getId())) {
                    AnimationManager.triggerAnimation(playerEntity, "elbow_parry", animState -> animState.speed(1.5f));
                    // Consume parry
                    AbilityUtils.setActive(playerEntity, getId(), cooldown(playerEntity), false);
                    // delayed damage
                    scheduleTaskMilliseconds("elbow_parry_damage", 150, server -> {
                        // Amplifier 1 on this effect and 2 on Slowness give levels II and III.
                        // Grounded is applied at level I.
                        attacker.method_6092(new class_1293(class_1294.field_5916, (int) duration(playerEntity), 1, false, false));
                        attacker.method_6092(new class_1293(class_1294.field_5909, SLOWNESS_DURATION, 2, false, false));
                        attacker.method_6092(new class_1293(ThematicStatusEffects.GROUNDED, GROUNDED_DURATION, 0, false, false));
                        attacker.method_5643(playerEntity.method_48923().method_48802(playerEntity), (float) damage(playerEntity));
                        playerEntity.method_37908().method_43128(null, playerEntity.method_23317(), playerEntity.method_23318(), playerEntity.method_23321(),
                                class_3417.field_14840, class_3419.field_15248, 1.0f, 1.0f);

                        // Spawn particles in front of the player, relative to the player
                        RelativeParticleData particleData = new RelativeParticleData(
                                class_2398.field_11227,
                                0.0, 0.0, 0.0,  // relativePosition
                                0.0, 0.0, 0.0   // relativeVelocity
                        );

                        ThematicParticleSystems.RELATIVE_PLAYER_PARTICLE_SYSTEM.spawn(
                                playerEntity.method_37908(),
                                playerEntity.method_19538().method_1031(0, 1, 0) // one block up
                                        .method_1019(playerEntity.method_5720().method_1021(0.5)),
                                particleData
                        );
                    });
                }
            }
        });
    }
}
