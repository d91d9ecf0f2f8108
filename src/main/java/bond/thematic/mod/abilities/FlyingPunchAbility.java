package bond.thematic.mod.abilities;

import bond.thematic.api.ability.IAbilityLike;
import bond.thematic.api.ability.IPressableAbility;
import bond.thematic.api.ability.ITickableAbility;
import bond.thematic.api.ability.ThematicAbility;
import bond.thematic.api.registries.anims.AnimationManager;
import bond.thematic.api.registries.sound.ThematicSoundRegistry;
import bond.thematic.api.util.AbilityUtils;

import java.util.List;

import net.minecraft.class_124;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_3222;
import net.minecraft.class_3419;

import org.jetbrains.annotations.NotNull;

/**
 * Flying Punch Ability - Single punch but context varies based on player's state
 * - Grounded: Ground punch hitting multiple targets (20% less damage)
 * - In Air: Hovering punch hitting multiple targets (20% more damage)
 * - Flying: Flying punch hitting multiple targets (60% more damage)
 */
public class FlyingPunchAbility extends ThematicAbility implements IPressableAbility, ITickableAbility {

    public FlyingPunchAbility(String abilityId, IAbilityLike.AbilityType abilityType) {
        super(abilityId, abilityType);
    }

    @Override
    public void onPress(@NotNull class_1657 playerEntity, @NotNull class_1799 armorStack) {
        // Only the server runs the punch; the client side does nothing here, so damage and
        // cooldown are never applied twice.
        if (!playerEntity.method_37908().field_9236) {
            executePress(playerEntity, armorStack);
        }
    }

    private void executePress(class_1657 playerEntity, class_1799 itemStack) {
        // Repeats the server check and also requires the cooldown to have run out, so a press that
        // reaches this point while cooling down does nothing.
        if (!playerEntity.method_37908().field_9236 && getCooldown(playerEntity) <= 0) {
            // Determine which punch variant to use based on player state
            PunchVariant variant = getPunchVariant(playerEntity);

            // Start the animation
            String animationName = getAnimationForVariant(variant);
            AnimationManager.triggerAnimation(playerEntity, animationName);

            // Schedule the actual damage/effect 250 ms after the animation starts
            scheduleTaskMilliseconds("punch_effect", 250, (server) -> {
                // The variant is captured at press time, so a player who lands or takes off during
                // the 250 ms delay still gets the variant chosen when the key was pressed.
                executePunchVariant(playerEntity, variant);
            });

            // Set cooldown immediately
            incrementCooldown(playerEntity, cooldown(playerEntity));
        }
    }

    /**
     * Determine which punch variant to use based on player's movement state
     */
    private PunchVariant getPunchVariant(class_1657 player) {
        // Check if player is on ground
        if (player.method_24828()) {
            // Ground state wins over everything else: a player standing on the ground is never
            // given the flying variants.
            return PunchVariant.GROUND;
        }

        // Check if player is flying with elytra
        if (player.method_6128()) {
            // Only elytra-style fall flying counts as flying; any other airborne state falls
            // through to HOVERING.
            return PunchVariant.FALL_FLYING;
        }

        // Default to hovering (in air but not flying)
        return PunchVariant.HOVERING;
    }

    /**
     * Get the animation name for each variant
     */
    private String getAnimationForVariant(PunchVariant variant) {
        return switch (variant) {
            case GROUND -> "super.flight.groundpunch";
            case HOVERING -> "super.flight.hoveringpunch";
            case FALL_FLYING -> "super.flight.1handpunch";
        };
    }

    /**
     * Execute the damage/knockback effect for each variant
     */
    private void executePunchVariant(class_1657 playerEntity, PunchVariant variant) {
        // Calculate damage based on variant
        float baseDamage = (float) damage(playerEntity);
        // Example: a base damage of 10 gives 8 on the ground, 12 while hovering and 16 while fall
        // flying.
        float adjustedDamage = baseDamage * variant.getDamageMultiplier();

        // Get the range for AOE attack
        double attackRange = range(playerEntity);

        // Play sound effect (thunder clap when punch lands)
        playerEntity.method_37908().method_8396(null, playerEntity.method_24515(), ThematicSoundRegistry.get("thunder_clap"), class_3419.field_15248, 0.6F, 1.2F);

        // Punch particle effect synchronized with damage
        AbilityUtils.shootParticle(playerEntity, class_2398.field_38908, 5.0F, 0.0F, 1, 1.0F);

        // Get entities in range - all variants hit multiple targets
        List<class_1309> targets = AbilityUtils.aoeTargets(playerEntity, attackRange);

        // On a miss the cooldown is overwritten with half the full value, so a miss only costs
        // half the wait of a hit.
        if (targets.isEmpty()) {
            // No targets hit
            if (playerEntity instanceof class_3222 serverPlayer) {
                serverPlayer.method_7353(
                        class_2561.method_43470("Flying punch missed!").method_27692(class_124.field_1080),
                        true
                );
            }
            // Halve the cooldown for a missed attack
            setCooldown(playerEntity, (int) (cooldown(playerEntity) * 0.5));
            // Returning early skips the knockback loop and the hit message.
            return;
        }

        // Apply damage and knockback to all targets
        for (class_1309 target : targets) {
            // Apply damage
            target.method_5643(playerEntity.method_48923().method_48802(playerEntity), adjustedDamage);

            // Apply knockback based on variant
            double knockbackMultiplier = variant.getKnockbackMultiplier();
            // Only the horizontal part of the look direction is used; the vertical push is a fixed
            // 0.5 scaled by the variant, e.g. 0.3 on the ground and 0.7 when fall flying.
            class_243 knockbackDirection = playerEntity.method_5720();
            double knockbackX = knockbackDirection.field_1352 * knockbackMultiplier;
            double knockbackY = 0.5 * knockbackMultiplier;
            double knockbackZ = knockbackDirection.field_1350 * knockbackMultiplier;

            target.method_18799(target.method_18798().method_1031(knockbackX, knockbackY, knockbackZ));
            // Both flags are set after the velocity change so that the new motion is sent to
            // clients rather than lost.
            target.field_6037 = true;
            target.field_6007 = true;
        }

        // Message based on variant and target count
        if (playerEntity instanceof class_3222 serverPlayer) {
            serverPlayer.method_7353(
                    class_2561.method_43470("Flying " + variant.name().toLowerCase() + " punch hit " + targets.size() + " target(s)!")
                            .method_27692(class_124.field_1065),
                    true
            );
        }
    }

    @Override
    public boolean shouldTick(@NotNull class_1657 player, @NotNull class_1799 stack) {
        // Ticking stops once the cooldown reaches zero and never runs on the client.
        return getCooldown(player) > 0 && !player.method_37908().field_9236;
    }

    @Override
    public void onTick(@NotNull class_1657 player, @NotNull class_1799 stack, boolean tickCooldown) {
        if (tickCooldown) {
            decrementCooldown(player);
        }
    }

    @Override
    public boolean canPress(@NotNull class_1657 player, @NotNull class_1799 stack) {
        return getCooldown(player) <= 0 && !player.method_37908().field_9236;
    }

    /**
     * Enum defining the three different punch variants
     */
    public enum PunchVariant {
        /**
         * Each variant takes a damage multiplier first, then a knockback multiplier; the knockback
         * multiplier scales both the horizontal and vertical push.
         */
        GROUND(0.8f, 0.6f),      // 20% less damage, moderate knockback, multi-target
        HOVERING(1.2f, 1.0f),    // 20% more damage, strong knockback, multi-target
        FALL_FLYING(1.6f, 1.4f); // 60% more damage, strong knockback, multi-target

        private final float damageMultiplier;
        private final float knockbackMultiplier;

        PunchVariant(float damageMultiplier, float knockbackMultiplier) {
            this.damageMultiplier = damageMultiplier;
            this.knockbackMultiplier = knockbackMultiplier;
        }

        public float getDamageMultiplier() {
            return damageMultiplier;
        }

        public float getKnockbackMultiplier() {
            return knockbackMultiplier;
        }
    }
}
