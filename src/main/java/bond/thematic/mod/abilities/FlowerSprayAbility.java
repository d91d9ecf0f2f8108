/*
 * Runs a held spray that, each tick the key is down, draws a line of dust particles ahead of the
 * player, applies three status effects to hittable entities in a box along that line, and fires a
 * damaging particle. The cooldown serves as a hold counter: it rises by one each spraying tick,
 * the sound plays when it is zero, and holding is stopped once it reaches the ability's duration.
 * Releasing hands control to the parent tick, and shouldTick keeps ticks coming while the counter
 * is positive or the ability is active.
 */
package bond.thematic.mod.abilities;

import bond.thematic.api.ability.IAbilityLike;
import bond.thematic.api.ability.ITickableAbility;
import bond.thematic.api.ability.ThematicAbility;
import bond.thematic.api.registries.armors.effect.AbilityEffects;
import bond.thematic.api.util.AbilityUtils;

import net.minecraft.class_124;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_238;
import net.minecraft.class_2390;
import net.minecraft.class_243;

import org.jetbrains.annotations.NotNull;

public class FlowerSprayAbility extends ThematicAbility implements ITickableAbility
{
    /**
     * Spray length in blocks, used both for the particle line and for the hit box.
     */
    private static final double SPRAY_RANGE = 6.0;

    public FlowerSprayAbility(String abilityId) {
        super(abilityId, IAbilityLike.AbilityType.HOLD);
    }

    @Override
    public void onTick(@NotNull class_1657 playerEntity, @NotNull class_1799 armorStack, boolean tickCooldown)
    {
        double maxDuration = duration(playerEntity);

        if (!isHeldDown(playerEntity))
        {
            // Released: the parent tick runs with its cooldown flag forced true and the spray code
            // is skipped.
            super.tick(playerEntity, armorStack, true);
            return;
        }

        if (isBlocked(playerEntity))
        {
            return;
        }

        // A counter of 0 marks the first spraying tick, so the sound plays once per hold that
        // starts from zero.
        if (getCooldown(playerEntity) == 0)
        {
            playSound(playerEntity, "joker_flower", 0, 1.0f, 1.0f);
        }

        // E.g. a duration of 60 ends the hold on the tick the counter has reached 60.
        if (getCooldown(playerEntity) >= maxDuration)
        {
            AbilityUtils.stopHolding(playerEntity, getId());
            return;
        }

        // Get look direction vectors
        class_243 lookVec = playerEntity.method_5828(1.0F);
        // Crossing the look vector with straight up gives a horizontal sideways axis, normalized
        // and flipped before it is used for the 0.2-block side offset.
        class_243 sideVec = lookVec.method_1036(new class_243(0.0, 1.0, 0.0)).method_1029().method_22882();

        // Calculate spray origin with offset
        class_243 torsoPos = playerEntity.method_19538().method_1031(0.0, 1.1, 0.0);
        // The origin sits 1.1 blocks above the feet, 0.2 to the side and 0.25 forward.
        class_243 sprayOrigin = torsoPos
                .method_1019(sideVec.method_1021(0.2))
                .method_1019(lookVec.method_1021(0.25));

        // Particle effects
        for (double d = 0.0; d < SPRAY_RANGE; d += 0.5)
        {
            // Steps of 0.5 below 6 place 12 particles, from the origin out to 5.5 blocks.
            class_243 particlePos = sprayOrigin.method_1019(lookVec.method_1021(d));

            playerEntity.method_37908().method_8406(
                    new class_2390(class_243.method_24457(class_124.field_1054.method_532()).method_46409(), 1.0F),
                    particlePos.field_1352, particlePos.field_1351, particlePos.field_1350,
                    0.0, 0.0, 0.0
            );
        }

        // Use reusable direct hit method
        applyDirectHitEffects(playerEntity, sprayOrigin, lookVec, SPRAY_RANGE);

        // Additional particle effects with damage
        AbilityUtils.shootParticle(
                playerEntity,
                new class_2390(class_243.method_24457(class_124.field_1054.method_532()).method_46409(), 1.0F),
                sprayOrigin,
                0.01f,
                (float) damage(playerEntity),
                120,
                1.5F,
                AbilityEffects.GENERIC_EFFECT
        );

        // Counts this tick toward the hold limit; released or blocked ticks never reach here.
        this.incrementCooldown(playerEntity, 1.0);
    }

    private void applyDirectHitEffects(class_1657 player, class_243 origin, class_243 direction, double range)
    {
        class_243 endPoint = origin.method_1019(direction.method_1021(range));
        // The box spans origin to end point and grows by one block on each side so targets
        // slightly off the line are caught.
        class_238 hitBox = new class_238(origin, endPoint).method_1014(1.0);

        // The same duration value caps the hold and sets the effect length in ticks.
        int effectDuration = (int) duration(player);
        int poisonAmplifier = (int) amplifier(player);

        for (class_1309 target : AbilityUtils.aoeTargets(player.method_37908(), hitBox))
        {
            if (AbilityUtils.canHit(player, target))
            {
                // Reapplied on every spraying tick, so the effects keep being renewed while a
                // target stays in the box.
                target.method_6092(new class_1293(class_1294.field_5899, effectDuration, poisonAmplifier, false, true));
                target.method_6092(new class_1293(class_1294.field_5901, effectDuration, (int) amplifier(player), false, true));
                target.method_6092(new class_1293(class_1294.field_5911, effectDuration, (int) amplifier(player), false, true));
            }
        }
    }

    @Override
    public boolean shouldTick(@NotNull class_1657 player, @NotNull class_1799 armorStack)
    {
        return getCooldown(player) > 0 || AbilityUtils.isActive(player, getId());
    }
}
