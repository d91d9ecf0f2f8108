/*
 * Dashes a player at their target and ends in a stunning strike. canPress needs a living target
 * within range, no cooldown and no dash already running. The press immobilises the target, sets
 * the deafening_clap_active flag and starts the cooldown. onTick then moves the player toward the
 * target each tick until they are within ATTACK_RANGE. There the player is placed beside the
 * target and deals damage, effects and a blood burst. The dash is cancelled if the target is lost,
 * out of range or the player hits a wall. The flag stored on the player is the only state shared
 * between press and tick.
 */
package bond.thematic.mod.abilities;

import bond.thematic.api.ability.IAbilityLike;
import bond.thematic.api.ability.IPressableAbility;
import bond.thematic.api.ability.ITickableAbility;
import bond.thematic.api.ability.ThematicAbility;
import bond.thematic.api.registries.effect.ThematicStatusEffects;
import bond.thematic.api.registries.particle.ThematicParticleSystems;
import bond.thematic.api.registries.particle.ThematicParticleTypes;
import bond.thematic.api.registries.particle.system.DomeParticleData;
import bond.thematic.api.util.AbilityUtils;

import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_2183;
import net.minecraft.class_243;
import net.minecraft.class_3218;

import org.jetbrains.annotations.NotNull;

public class DeafeningClapAbility extends ThematicAbility implements IPressableAbility, ITickableAbility {

    /**
     * The dash turns into a strike once the distance is strictly below this value.
     */
    private static final double ATTACK_RANGE = 3.0D;
    /**
     * The horizontal distance from the target to where the player lands, on the player's side.
     */
    private static final double TELEPORT_OFFSET = 0.8D;
    /**
     * This multiplies a unit direction, so the player is given a velocity of 1.8 blocks per tick.
     */
    private static final double APPROACH_SPEED = 1.8D;
    private static final float SOUND_VOLUME = 0.5F;
    private static final float BLOOD_PARTICLE_RADIUS = 3.0F;
    private static final float BLOOD_PARTICLE_HEIGHT = 2.0F;
    /**
     * The particle settings used for the strike's burst dome.
     */
    private static final int BLOOD_PARTICLE_DENSITY = 80;

    public DeafeningClapAbility(String abilityId) {
        super(abilityId, IAbilityLike.AbilityType.PRESS);
    }

    @Override
    public boolean requiresTarget() {
        return true;
    }

    @Override
    public void onPress(@NotNull class_1657 playerEntity, @NotNull class_1799 armorStack) {
        if (playerEntity.method_37908().field_9236)
            return;
        executePress(playerEntity, armorStack);
    }

    private void executePress(class_1657 player, class_1799 armorStack) {
        if (player.method_37908().field_9236) {
            return;
        }

        // Nothing happens while the cooldown remains.
        if (getCooldown(player) <= 0) {
            class_1297 targetEntity = getTarget(player);
            // A missing or non-living target returns before the flag or cooldown is set, so a
            // failed press costs nothing.
            if (!(targetEntity instanceof class_1309 target)) {
                return;
            }
            target.method_6092(new class_1293(ThematicStatusEffects.IMMOBILE, (int) duration(player), (int) amplifier(player)));

            AbilityUtils.storeBoolean(player, "deafening_clap_active", true);
            AbilityUtils.triggerAnimation(player, "deafening_clap");
            playSound(player, "deafening_clap", 0, SOUND_VOLUME, 1.0F);

            // The cooldown is started at the press, not at the strike, so it runs down during the
            // dash.
            AbilityUtils.setCooldown(player, (long) cooldown(player), getId());
        }
    }

    @Override
    public void onTick(@NotNull class_1657 player, @NotNull class_1799 armorStack, boolean tickCooldown) {
        // The cooldown is decremented before the client check, whenever tickCooldown is set.
        if (tickCooldown)
            decrementCooldown(player);

        if (player.method_37908().field_9236) {
            return;
        }

        if (AbilityUtils.getBoolean(player, "deafening_clap_active")) {
            // Cancel the dash when the target is gone, out of range, or a wall is hit
            if (!(getTarget(player) instanceof class_1309 target) || !target.method_5805() || player.method_5739(target) > range(player) || player.field_5976) {
                // Velocity is zeroed and both motion flags are set. The same steps are used each
                // time this ability changes motion.
                player.method_18799(class_243.field_1353);
                player.field_6007 = true;
                player.field_6037 = true;
                AbilityUtils.storeBoolean(player, "deafening_clap_active", false);
                return;
            }

            if (player.method_5739(target) < ATTACK_RANGE) {
                player.method_5702(class_2183.class_2184.field_9851, target.method_33571());
                target.method_5702(class_2183.class_2184.field_9851, player.method_33571());

                // The unit vector points from the target to the player, and only its x and z are
                // used. A player at (10,64,0) and a target at (12,64,0) give (-1,0,0), so the
                // player lands at (11.2,64,0). The y is taken from the target, so a height gap
                // makes the horizontal offset shorter than 0.8.
                class_243 toPlayer = player.method_19538().method_1020(target.method_19538()).method_1029();
                player.method_5859(
                        target.method_23317() + toPlayer.field_1352 * TELEPORT_OFFSET,
                        target.method_23318(),
                        target.method_23321() + toPlayer.field_1350 * TELEPORT_OFFSET
                );

                player.method_18799(class_243.field_1353);
                player.field_6007 = true;
                player.field_6037 = true;

                AbilityUtils.triggerAnimation(player, "deafening_clap");
                playSound(player, "deafening_clap", 0, SOUND_VOLUME, 1.0F);

                // The damage source is built from the attacking player.
                target.method_5643(player.method_48923().method_48802(player), (float) damage(player));

                // The target is also stopped so the strike leaves it in place.
                target.method_18799(class_243.field_1353);
                target.field_6037 = true;
                target.method_6092(new class_1293(class_1294.field_5916, (int) duration(player), (int) amplifier(player)));
                target.method_6092(new class_1293(ThematicStatusEffects.BLEED, (int) duration(player), (int) amplifier(player)));
                target.method_6092(new class_1293(ThematicStatusEffects.CONFUSION, (int) duration(player), (int) amplifier(player)));
                // The burst is centred at half the target's height, so a target 1.8 tall gets it
                // 0.9 above its feet.
                if (player.method_37908() instanceof class_3218 serverWorld)
                    ThematicParticleSystems.DOME_PARTICLE_SYSTEM.spawn(
                            serverWorld,
                            target.method_19538().method_1031(0, target.method_17682() / 2.0F, 0),
                            new DomeParticleData(
                                    ThematicParticleTypes.BLOOD_PARTICLE,
                                    BLOOD_PARTICLE_RADIUS,
                                    BLOOD_PARTICLE_HEIGHT,
                                    BLOOD_PARTICLE_DENSITY,
                                    DomeParticleData.DomeEffectType.BURST_ONLY
                            )
                    );

                // Clearing the flag ends the dash; the cooldown was already set by the press.
                AbilityUtils.storeBoolean(player, "deafening_clap_active", false);
                return;
            }

            // This runs only while the target is between ATTACK_RANGE and range. The velocity is
            // overwritten each tick and keeps the vertical part of the direction.
            class_243 direction = target.method_19538().method_1020(player.method_19538()).method_1029();
            player.method_18799(direction.method_1021(APPROACH_SPEED));
            player.field_6007 = true;
            player.field_6037 = true;
        }
    }

    @Override
    public boolean shouldTick(@NotNull class_1657 player, @NotNull class_1799 armorStack) {
        // Ticking goes on after the dash while the cooldown remains, because onTick is what
        // decrements it.
        return (getCooldown(player) > 0 || AbilityUtils.getBoolean(player, "deafening_clap_active")) && !player.method_37908().field_9236;
    }

    @Override
    public boolean canPress(@NotNull class_1657 player, @NotNull class_1799 armorStack) {
        // Any target that is not a living entity refuses the press. Range is measured with <=, so
        // a target exactly at range is accepted.
        if (getTarget(player) instanceof class_1309 target) {
            return getCooldown(player) <= 0 && !player.method_37908().field_9236 && !AbilityUtils.getBoolean(player, "deafening_clap_active")
                    && player.method_5739(target) <= range(player);
        }
        return false;
    }
}
