/*
 * Handles a press-activated lunge. onActivate first runs the shared activation, then starts the
 * "lunge" animation and pushes the player along their horizontal look direction with a fixed lift.
 * A task scheduled 175 ms later finds living entities in a cube placed in front of the player,
 * then damages each one and applies GROUNDED to it. isBlocked allows the lunge only while the
 * player is on the ground and sprinting, and pressError supplies the message for that case.
 */
package bond.thematic.mod.abilities;

import bond.thematic.api.ability.IAbilityLike;
import bond.thematic.api.ability.ITemporarilyActiveAbility;
import bond.thematic.api.ability.ThematicAbility;
import bond.thematic.api.registries.effect.ThematicStatusEffects;
import bond.thematic.api.util.AbilityUtils;

import java.util.Comparator;
import java.util.List;

import net.minecraft.class_1293;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_238;
import net.minecraft.class_2561;

import org.jetbrains.annotations.Nullable;

/**
 * Lunge that launches the player forward, then damages and grounds the entities in front of them.
 */
public class FeralLungeAbility extends ThematicAbility implements ITemporarilyActiveAbility {

    /**
     * The type is fixed to PRESS, so callers pass only the id.
     */
    public FeralLungeAbility(String abilityId) {
        super(abilityId, IAbilityLike.AbilityType.PRESS);
    }

    @Override
    public void onActivate(class_1657 playerEntity, class_1799 armorStack) {
        ITemporarilyActiveAbility.super.onActivate(playerEntity, armorStack);
        AbilityUtils.triggerAnimation(playerEntity, "lunge");
        // The cleanup runs one second after activation whether or not the lunge hit anything.
        scheduleTaskMilliseconds("lunge_animation_cleanup", 1000L, server -> AbilityUtils.stopAnimation(playerEntity, "lunge"));

        // Only the X and Z parts of the look vector are used, so looking up or down does not
        // change the launch angle; the vertical push is always 0.8.
        double directionX = playerEntity.method_5720().field_1352;
        double directionZ = playerEntity.method_5720().field_1350;
        // The push is added to the current velocity instead of replacing it. Looking straight
        // along +X adds (1.25, 0.8, 0).
        playerEntity.method_18799(playerEntity.method_18798().method_1031((directionX * 1.25), 0.8, (directionZ * 1.25))); // Add forward velocity with a modest upward trajectory
        // Both flags are set so the server-side velocity change reaches the client.
        playerEntity.field_6007 = playerEntity.field_6037 = true;

        // The look direction is read again when this task runs, so the strike follows where the
        // player faces 175 ms after launch, not at activation.
        scheduleTaskMilliseconds("lunge_damage", 175L, server -> {
            double range = (float) range(playerEntity);
            double directionX1 = playerEntity.method_5720().field_1352;
            double directionY = playerEntity.method_5720().field_1351;
            double directionZ1 = playerEntity.method_5720().field_1350;

            // This is a cube of half-width range around the player, shifted range blocks along the
            // full look vector. With range 2, looking along +X from x=10, the box spans x 8..12
            // before the shift and x 10..14 after it.
            class_238 attackBox = new class_238(playerEntity.method_23317() - range, playerEntity.method_23318() - range, playerEntity.method_23321() - range,
                    playerEntity.method_23317() + range, playerEntity.method_23318() + range, playerEntity.method_23321() + range)
                    .method_989(directionX1 * range, directionY * range, directionZ1 * range);

            // The player is passed as the excluded entity, and the predicate keeps only living
            // entities.
            List<class_1297> targets = playerEntity.method_37908().method_8333(playerEntity, attackBox, entity -> entity instanceof class_1309);

            if (!targets.isEmpty()) {
                // Targets are hit from the highest Y down.
                targets.sort(Comparator.comparingDouble(class_1297::method_23318).reversed());

                for (class_1297 target : targets) {
                    if (target instanceof class_1309 livingTarget) {
                        livingTarget.method_5643(playerEntity.method_48923().method_48802(playerEntity), (float) damage(playerEntity));
                        // GROUNDED lasts 100 ticks with amplifier 4, whatever the ability's
                        // duration or amplifier.
                        livingTarget.method_6092(new class_1293(ThematicStatusEffects.GROUNDED, 100, 4));
                    }
                }
            }
        });
    }

    @Override
    public @Nullable class_2561 pressError() {
        return class_2561.method_30163("You must be on the ground and sprinting to use this ability!");
    }

    /**
     * The ground check runs before the sprint check. Only a grounded, sprinting entity reaches the
     * base class's own blocking rules.
     */
    @Override
    public boolean isBlocked(class_1309 livingEntity) {
        // Prevent players from triggering the lunge when not on the ground or not sprinting
        if (!livingEntity.method_24828()) {
            return true;
        } else if (!livingEntity.method_5624()) {
            return true;
        }

        return super.isBlocked(livingEntity);
    }
}
