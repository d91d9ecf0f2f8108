/*
 * Marks a living target and then throws cards at it. On activation the target gets GAMBIT,
 * IMMOBILE and a third hidden effect for the ability's duration, the player is pushed backward,
 * and KINETIC_CARD goes on cooldown. While the ability is active, onActiveTick works out the
 * elapsed ticks from the remaining cooldown and throws one CardTargetEntity every THROW_INTERVAL
 * ticks, up to TOTAL_CARDS. Each card carries its index and the target. The GAMBIT effect is the
 * state shared with the other handlers: the server tick spawns circle particles around any entity
 * that has it, and the client team-color callback turns it into a pulsing purple.
 */
package bond.thematic.mod.abilities;

import bond.thematic.api.ability.IAbilityLike;
import bond.thematic.api.ability.ITemporarilyActiveAbility;
import bond.thematic.api.ability.ThematicAbility;
import bond.thematic.api.callbacks.LivingTickCallback;
import bond.thematic.api.callbacks.TeamColorCallback;
import bond.thematic.api.registries.effect.ThematicStatusEffects;
import bond.thematic.api.registries.particle.ThematicParticleSystems;
import bond.thematic.api.registries.particle.ThematicParticleTypes;
import bond.thematic.api.registries.particle.system.CircleParticle;
import bond.thematic.api.util.AbilityUtils;
import bond.thematic.mod.entity.living.CardTargetEntity;
import bond.thematic.mod.item.SuitItems;

import java.util.Objects;

import net.minecraft.class_124;
import net.minecraft.class_1293;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_243;
import net.minecraft.class_3417;
import net.minecraft.class_3419;

/**
 * Marks the user's target, holding it in place, and then pelts it with cards thrown at a
 * fixed interval while the ability is active. Each card is given the marked target.
 */
public class FinalGambitAbility extends ThematicAbility implements ITemporarilyActiveAbility {

    /**
     * Caps the cards per activation at indices 0..23. At 4 ticks apart, all 24 go out only if the
     * duration covers at least 92 elapsed ticks; a shorter duration throws fewer.
     */
    private static final int TOTAL_CARDS = 24;
    private static final int THROW_INTERVAL = (int) (4); // Ticks between card throws

    /**
     * Simple constructor for the "press" ability type.
     */
    public FinalGambitAbility() {
        // The id is fixed, so this ability exists under a single id.
        super("final_gambit", IAbilityLike.AbilityType.PRESS);
    }

    @Override
    public void onActiveTick(class_1657 playerEntity, class_1799 armorStack) {
        class_1297 targetEntity = getTarget(playerEntity);
        if (targetEntity instanceof class_1309 livingTarget) {
            // Elapsed time comes from the remaining cooldown. With duration 100 and 92 remaining,
            // elapsed is 8, which is a multiple of 4, so card index 2 (the third card) is thrown.
            double remaining = getCooldown(playerEntity);
            double maxDuration = duration(playerEntity);
            double elapsed = maxDuration - remaining;

            // A card is thrown only when elapsed is an exact multiple of the interval.
            if (elapsed % THROW_INTERVAL == 0) {
                int cardCount = (int) (elapsed / THROW_INTERVAL);
                if (cardCount < TOTAL_CARDS) {
                    throwCard(playerEntity, livingTarget, cardCount);
                }
            }
        }
    }

    /**
     * Runs when the player actively presses an ability button.
     */
    @Override
    public void onActivate(class_1657 playerEntity, class_1799 armorStack) {
        // Nothing happens on activation unless the current target is a living entity.
        if (getTarget(playerEntity) instanceof class_1309 livingTarget) {
            markTarget(playerEntity, livingTarget);

            playerEntity.method_37908().method_43128(
                    null,
                    playerEntity.method_23317(), playerEntity.method_23318(), playerEntity.method_23321(),
                    class_3417.field_14738,
                    class_3419.field_15248,
                    1.0f, 1.0f
            );

            // Puts the KINETIC_CARD item on cooldown for the same number of ticks the ability
            // lasts.
            playerEntity.method_7357().method_7906(SuitItems.KINETIC_CARD, (int) duration(playerEntity));
        }
    }

    @Override
    public void serverEvents() {
        LivingTickCallback.EVENT.register(livingEntity -> {
            if (livingEntity.method_6059(ThematicStatusEffects.GAMBIT)) {
                // The effect was just checked as present, so its instance is expected here.
                int duration = Objects.requireNonNull(livingEntity.method_6112(ThematicStatusEffects.GAMBIT)).method_5584();
                // Particles spawn on every 20th tick of the effect's remaining time. The size
                // arguments grow with that time: at 60 ticks left, the third argument is 300 and
                // the second is a random value below 300.
                if (duration % 20 == 0) {
                    ThematicParticleSystems.CIRCLE_PARTICLE_SYSTEM.spawn(
                            livingEntity.method_37908(),
                            livingEntity.method_19538().method_1031(Math.random() * 3.5, Math.random() * 2, Math.random() * 3.5),
                            new CircleParticle(livingEntity.method_17682(), (float) (Math.random() * 5 * duration), 5 * duration, ThematicParticleTypes.field_11214)
                    );
                }
            }
        });
    }

    @Override
    public void localEvents() {
        super.localEvents();
        // Returns a color only for entities marked with GAMBIT; null otherwise.
        TeamColorCallback.EVENT.register(playerEntity -> {
            if (playerEntity instanceof class_1309 livingEntity) {
                if (livingEntity.method_6059(ThematicStatusEffects.GAMBIT)) {
                    class_1293 statusEffectInstance = livingEntity.method_6112(ThematicStatusEffects.GAMBIT);
                    if (statusEffectInstance != null) {
                        int remainingTime = statusEffectInstance.method_5584();

                        // In the last tick the color stops pulsing and is solid light purple.
                        if (remainingTime <= 1) {
                            return class_124.field_1076.method_532();
                        }

                        int darkPurple = class_124.field_1064.method_532();
                        int lightPurple = class_124.field_1076.method_532();

                        long worldTime = livingEntity.method_37908().method_8510();
                        // The pulse speeds up as the effect runs out. At 400 ticks left the sine
                        // advances 0.1 radians per world tick (a period of about 63 ticks); at 40
                        // left it advances 1 radian (about 6 ticks).
                        double pulseFrequency = (40.0 / remainingTime);

                        // Calculate pulse value between 0 and 1
                        double t = (Math.sin(worldTime * pulseFrequency) + 1) / 2.0;

                        // Interpolate between dark and light purple
                        int r1 = (darkPurple >> 16) & 0xFF;
                        int g1 = (darkPurple >> 8) & 0xFF;
                        int b1 = darkPurple & 0xFF;

                        int r2 = (lightPurple >> 16) & 0xFF;
                        int g2 = (lightPurple >> 8) & 0xFF;
                        int b2 = lightPurple & 0xFF;

                        // Each channel is linearly interpolated between the two colors, so t=0
                        // gives dark purple and t=1 gives light purple. The int cast truncates
                        // fractions.
                        int r = (int) (r1 + t * (r2 - r1));
                        int g = (int) (g1 + t * (g2 - g1));
                        int b = (int) (b1 + t * (b2 - b1));

                        // The channels are repacked as 0xRRGGBB with no alpha byte.
                        return (r << 16) | (g << 8) | b;
                    }
                }
            }

            return null;
        });
    }

    private void markTarget(class_1657 playerEntity, class_1297 targetEntity) {
        if (targetEntity instanceof class_1309 livingTarget) {
            class_1937 world = playerEntity.method_37908();
            // Marking runs on the server only, so the effects, push and sound are applied once.
            if (world.method_8608()) return;

            if (ThematicStatusEffects.GAMBIT != null) {
                livingTarget.method_6092(new class_1293(
                        ThematicStatusEffects.GAMBIT,
                        (int) duration(playerEntity),
                        (int) amplifier(playerEntity),
                        false,
                        true,
                        true
                ));
            }

            // IMMOBILE is applied with amplifier 10, independent of the ability's amplifier.
            livingTarget.method_6092(new class_1293(
                    ThematicStatusEffects.IMMOBILE,
                    (int) duration(playerEntity),
                    10,
                    false,
                    true,
                    true
            ));

            // Unlike the two effects above, this one has all three trailing flags false.
            livingTarget.method_6092(new class_1293(
                    ThematicStatusEffects.field_5912,
                    (int) duration(playerEntity),
                    0,
                    false,
                    false,
                    false
            ));

            class_243 lookDir = playerEntity.method_5720();
            // Pushes the player back from the look direction with lift 0.5. Looking along +X gives
            // (-1.25, 0.5, 0).
            playerEntity.method_5762(-lookDir.field_1352 * 1.25, 0.5, -lookDir.field_1350 * 1.25);
            playerEntity.field_6037 = true;

            world.method_43128(
                    null,
                    playerEntity.method_23317(), playerEntity.method_23318(), playerEntity.method_23321(),
                    class_3417.field_14545,
                    class_3419.field_15248,
                    1.0f, 0.8f
            );
        }
    }

    private void throwCard(class_1657 playerEntity, class_1309 target, int cardIndex) {
        class_1937 world = playerEntity.method_37908();

        // Cards are spawned on the server only; on the client this returns before the animation
        // starts.
        if (world.method_8608()) return;
        AbilityUtils.triggerAnimation(playerEntity, "throwing_card_up");

        CardTargetEntity card = new CardTargetEntity(world, playerEntity, (float) damage(playerEntity), cardIndex, target);
        // The card starts at the player's X and Z, 0.1 below the height given by method_23320.
        card.method_23327(playerEntity.method_23317(), playerEntity.method_23320() - 0.1, playerEntity.method_23321());

        // Halving the horizontal look and fixing Y at 1 before normalizing sends the card mostly
        // upward. Looking along +X gives (0.5, 1, 0), which normalizes to about (0.447, 0.894, 0).
        class_243 initialDirection = new class_243(
                playerEntity.method_5720().field_1352 * 0.5,
                1.0,
                playerEntity.method_5720().field_1350 * 0.5
        ).method_1029();

        // The last two arguments are 1.5 and 0, so every card launches at the same speed.
        card.method_7485(
                initialDirection.field_1352,
                initialDirection.field_1351,
                initialDirection.field_1350,
                1.5F,
                0.0F
        );

        card.field_6007 = true;
        card.field_6037 = true;

        // Sets the player as the card's owner before the card is added to the world.
        card.method_7432(playerEntity);
        world.method_8649(card);
    }

    @Override
    public boolean requiresTarget() {
        return true;
    }

    @Override
    public boolean isUltimate() {
        return true;
    }

    @Override
    public boolean stunImmunity(class_1309 livingEntity) {
        return true;
    }
}
