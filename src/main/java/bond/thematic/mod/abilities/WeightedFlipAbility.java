/*
 * Performs a server-side leap at the current target, followed 400 milliseconds later by a
 * scheduled slam. The slam lifts the player above the target, drives the target down, damages and
 * debuffs it and briefly buffs the player. onPress does the leap, sound and particles at once and
 * sets the cooldown at once, before the slam runs. isBlocked rejects use with no target or with a
 * target farther than MAX_RANGE.
 */
package bond.thematic.mod.abilities;

import bond.thematic.api.ability.IAbilityLike;
import bond.thematic.api.ability.IPressableAbility;
import bond.thematic.api.ability.ThematicAbility;
import bond.thematic.api.util.AbilityUtils;

import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;

import org.jetbrains.annotations.NotNull;

/**
 * Allows the player to leap at a target, slam them to the ground,
 * and gain a short buff afterwards.
 */
public class WeightedFlipAbility extends ThematicAbility implements IPressableAbility {

    private static final double MAX_RANGE = 8.0; // Max distance from target

    public WeightedFlipAbility(String abilityId) {
        super(abilityId, IAbilityLike.AbilityType.PRESS);
    }

    @Override
    public void onPress(@NotNull class_1657 player, @NotNull class_1799 armorStack) {
        // Client calls return at once, which the cast of the world to class_3218 below relies on.
        if (player.method_37908().field_9236) return;

        if (getCooldown(player) > 0) return;

        class_1297 targetEntity = getTarget(player);
        // A non-living target ends the press before any effect or cooldown.
        if (!(targetEntity instanceof class_1309 target)) return;

        class_3218 world = (class_3218) player.method_37908();

        // --- Leap toward target ---
        AbilityUtils.triggerAnimation(player, "dodge_forward");
        class_243 toTarget = target.method_19538().method_1020(player.method_19538()).method_1029();
        // The first and third direction components are scaled by 1.2 while the second is set to a
        // fixed 0.8, so leap height does not depend on where the target is.
        player.method_18800(toTarget.field_1352 * 1.2, 0.8, toTarget.field_1350 * 1.2);
        player.field_6037 = true;

        // Charge FX
        world.method_43128(null, player.method_23317(), player.method_23318(), player.method_23321(),
                class_3417.field_15019, class_3419.field_15248, 1.0F, 1.8F);
        world.method_14199(
                class_2398.field_11227,
                player.method_23317(), player.method_23323(0.5), player.method_23321(),
                3,
                0.3, 0.3, 0.3,
                0.0
        );

        // --- Slam after short leap ---
        scheduleTaskMilliseconds("weighted_flip_slam", 400L, server -> {
            // The target is captured at press time; if it is no longer alive when the task runs,
            // the slam is skipped but the cooldown set in onPress still holds.
            if (!target.method_5805()) return;

            // Teleport above the target's head
            class_243 slamPos = target.method_19538().method_1031(0, target.method_17682() + 0.2, 0);
            player.method_20620(slamPos.field_1352, slamPos.field_1351, slamPos.field_1350);
            player.field_6037 = true;

            // Slam the target down
            target.method_18800(target.method_18798().field_1352 * 0.2, -2.5, target.method_18798().field_1350 * 0.2);
            target.field_6007 = true;
            target.field_6037 = true;

            // Damage & animations
            target.method_5643(player.method_48923().method_48802(player), (float) damage(player));
            if (target instanceof class_1657 targetPlayer) {
                AbilityUtils.triggerAnimation(targetPlayer, "dodge_back");
            }

            // Player lands after leap
            player.method_18800(0, -0.6, 0);
            player.field_6037 = true;

            // --- Feedback ---
            world.method_43128(null, target.method_23317(), target.method_23318(), target.method_23321(),
                    class_3417.field_14833, class_3419.field_15248, 1.0F, 0.6F);
            world.method_43128(null, target.method_23317(), target.method_23318(), target.method_23321(),
                    class_3417.field_14562, class_3419.field_15248, 1.0F, 0.8F);

            double tx = target.method_23317();
            double ty = target.method_23318();
            double tz = target.method_23321();

            world.method_14199(class_2398.field_11236, tx, ty, tz, 2, 0.3, 0.1, 0.3, 0.0);
            world.method_14199(class_2398.field_11205, tx, ty + 0.5, tz, 20, 0.5, 0.3, 0.5, 0.1);
            world.method_14199(class_2398.field_11204, tx, ty, tz, 15, 0.5, 0.05, 0.5, 0.02);
            world.method_14199(class_2398.field_11227, tx, ty + 0.5, tz, 3, 0.4, 0.2, 0.4, 0.0);

            // Debuff the target
            target.method_6092(new class_1293(class_1294.field_5909, 60, 3, false, false));
            target.method_6092(new class_1293(class_1294.field_5916, 60, 1, false, false));

            // Short buff for the player
            player.method_6092(new class_1293(class_1294.field_5907, 10, 3, false, false));
        });

        // Set cooldown after ability
        setCooldown(player, (long) cooldown(player));
    }

    @Override
    public boolean isBlocked(class_1309 livingEntity) {
        class_1297 target = getTarget(livingEntity);
        // Blocked with no target, or when method_5739 to it exceeds 8.0: a target 8.5 away is
        // blocked, while one at 8.0 goes on to the parent's checks.
        if (target == null) return true;

        // Too far
        if (target.method_5739(livingEntity) > MAX_RANGE) return true;

        return super.isBlocked(livingEntity);
    }

    @Override
    public boolean requiresTarget() {
        // Declares that a target is required, in line with the target checks in onPress and
        // isBlocked.
        return true;
    }
}
