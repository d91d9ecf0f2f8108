/*
 * Handles a marked strike. A press plays effects and buffs the player, then schedules two tasks
 * with delays 2 and 4: the first teleports the player behind the target, the second disables it.
 * The target is read once at press time and reused by both tasks. The cooldown is set during the
 * press even when the target is not living. While the ability is active, onGunDamage raises gun
 * damage using damage(player) and amplifier(player).
 */
package bond.thematic.mod.abilities;

import bond.thematic.api.ability.IAbilityLike;
import bond.thematic.api.ability.IGunDamageAbility;
import bond.thematic.api.ability.IPressableAbility;
import bond.thematic.api.ability.ThematicAbility;
import bond.thematic.api.registries.effect.ThematicStatusEffects;
import bond.thematic.api.registries.particle.ThematicParticleSystems;
import bond.thematic.api.registries.particle.system.CircleParticle;
import bond.thematic.api.util.AbilityUtils;

import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_2183;
import net.minecraft.class_2338;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_3417;
import net.minecraft.class_3419;

import org.jetbrains.annotations.NotNull;

public class WidowsMarkAbility extends ThematicAbility implements IPressableAbility, IGunDamageAbility {

    public WidowsMarkAbility(String abilityId, IAbilityLike.AbilityType type) {
        super(abilityId, type);
    }

    @Override
    public void onPress(@NotNull class_1657 player, @NotNull class_1799 armorStack) {
        if (getCooldown(player) > 0)return;

        class_1297 entity = getTarget(player);
        player.method_37908().method_43128(null, player.method_23317(), player.method_23318(), player.method_23321(),class_3417.field_15222, class_3419.field_15248, 1.0f, 1.0f);

        ThematicParticleSystems.CIRCLE_PARTICLE_SYSTEM.spawn(player.method_37908(), player.method_19538(), new CircleParticle(1.25f, 3, 25, class_2398.field_11237));
        // The player's effect lasts 60 ticks (20 × 3) at amplifier 9.
        player.method_6092(new class_1293(class_1294.field_5905, 20 * 3, 9, false, false, true));

        scheduleTask("teleport", 2L, server -> {
            if (!(entity instanceof class_1309 target)) return;

            class_243 targetPos = target.method_19538();
            class_243 lookDir = target.method_5828(1.0F).method_1029();

            class_243 bestPos = null;

            // Tries points 8, 6, 4 and 2 behind the target, opposite its look direction and raised
            // 0.5; the first whose block and the block above both pass method_26215 is used, so
            // the farthest free spot wins.
            for (double dist = 8.0; dist >= 2.0; dist -= 2.0) {
                class_243 candidatePos = targetPos.method_1019(lookDir.method_1021(-dist)).method_1031(0, 0.5, 0); // raised by 0.5
                class_2338 blockPos = class_2338.method_49638(candidatePos);

                // Check if the space is free (air)
                if (player.method_37908().method_8320(blockPos).method_26215() &&
                        player.method_37908().method_8320(blockPos.method_10084()).method_26215()) {
                    bestPos = candidatePos;
                    break;
                }
            }

            // Fallback if none found
            if (bestPos == null) {
                // If all four candidates fail, the 8-distance point is used anyway.
                bestPos = targetPos.method_1019(lookDir.method_1021(-8.0)).method_1031(0, 0.5, 0);
            }

            player.method_20620(bestPos.field_1352, bestPos.field_1351, bestPos.field_1350);
            player.method_37908().method_43128(null, player.method_23317(), player.method_23318(), player.method_23321(), class_3417.field_15016, class_3419.field_15248, 1.0f, 1.0f);
            ThematicParticleSystems.CIRCLE_PARTICLE_SYSTEM.spawn(player.method_37908(), player.method_19538(), new CircleParticle(1.25f, 3, 25, class_2398.field_11237));
        });

        scheduleTask("dmg", 4L, server -> {
            if (!(entity instanceof class_1309 target)) return;
            // This task has the longer delay, so it runs after the teleport and the player faces
            // the target from the new position.
            player.method_5702(class_2183.class_2184.field_9851, target.method_19538());
            player.method_37908().method_43128(null, player.method_23317(), player.method_23318(), player.method_23321(),class_3417.field_14627, class_3419.field_15248, 1.0f, 1.0f);
            // DISABLE lasts 100 at amplifier 2, IMMOBILE 40 at amplifier 0, and the third effect
            // 200.
            target.method_6092(new class_1293(ThematicStatusEffects.DISABLE, 100, 2));
            target.method_6092(new class_1293(ThematicStatusEffects.IMMOBILE, 40, 0));
            target.method_6092(new class_1293(class_1294.field_5912, 200, 0));
        });

        setCooldown(player, (long) cooldown(player));
    }

    @Override
    public boolean requiresTarget() {
        return true;
    }


    @Override
    public float onGunDamage(class_1657 player, class_1309 target, float amount) {
        if (AbilityUtils.isActive(player, getId())) {
            // Adds damage(player) plus amount × amplifier(player): amount 10, damage 4 and
            // amplifier 0.5 give 10 + 4 + 5 = 19.
            amount += (float) (damage(player) + amount * amplifier(player));
            player.method_37908().method_43128(null, player.method_23317(), player.method_23318(), player.method_23321(),
                    class_3417.field_24062, class_3419.field_15248, 1.0f, 1.5f);
            return amount;
        }
        return amount;
    }

}
