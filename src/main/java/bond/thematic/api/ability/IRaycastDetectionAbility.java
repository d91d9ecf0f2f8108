package bond.thematic.api.ability;

import bond.thematic.api.util.AbilityUtils;

import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_243;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * An ability that finds its target along the user's line of sight.
 */
public interface IRaycastDetectionAbility extends IAbilityLike {

    /**
     * How far along the line of sight targets are searched for.
     */
    double getDetectionRange(@NotNull class_1657 player);

    /**
     * The closest hittable living entity whose centre lies within {@code tolerance} blocks of the
     * line of sight (widened by half the entity's width), no further than {@code range} along it;
     * null when there is none.
     */
    @Nullable
    default class_1309 findClosestLivingEntity(@NotNull class_1657 player, double range, double tolerance) {
        class_243 eye = player.method_33571();
        // Normalised, so the dot product below gives a distance in blocks along the line.
        class_243 look = player.method_5828(1.0F).method_1029();

        class_1309 closest = null;
        double closestDistance = Double.MAX_VALUE;
        for (class_1309 candidate : AbilityUtils.aoeTargets(player, range)) {
            if (candidate == player || !candidate.method_5805()) continue;

            // Aims at the candidate's mid-height rather than its feet.
            class_243 center = candidate.method_19538().method_1031(0, candidate.method_17682() / 2.0, 0);
            class_243 toCandidate = center.method_1020(eye);
            double along = toCandidate.method_1026(look);
            // Rejects candidates behind the eye, and those past range along the line that the
            // search area still returned.
            if (along < 0 || along > range) continue;

            // Perpendicular distance from the line. For example, with look (1,0,0) and toCandidate
            // (3,4,0), along is 3 and offLine is 4.
            double offLine = toCandidate.method_1020(look.method_1021(along)).method_1033();
            if (offLine > tolerance + candidate.method_17681() / 2.0) continue;

            // The closest candidate is chosen by squared distance between positions, not by the
            // distance along the line.
            double distance = player.method_5858(candidate);
            if (distance < closestDistance) {
                closestDistance = distance;
                closest = candidate;
            }
        }
        return closest;
    }
}
