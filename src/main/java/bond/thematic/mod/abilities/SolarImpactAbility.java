/*
 * Implements a press-activated ultimate in stages. The press launches the player and starts a
 * charging hover; 0.8 s later the state switches to flying, where onTick drives the player along
 * the look direction each tick. A collision after more than five flying ticks calls triggerSlam,
 * which deals damage tiered by distance and then hands off to particleEffects for an immediate
 * burst and three ServerTimer-delayed rings. The stages share state only through per-player
 * AbilityUtils keys ("solar_impact_charging", "solar_impact_flying", "solar_impact_fly_ticks",
 * "solar_slam_tick"). The animation controller reads the same two flags to pick its clip, and a 4
 * s timer clears both flags whether or not a slam happened.
 */
package bond.thematic.mod.abilities;

import bond.thematic.api.ability.IAbilityLike;
import bond.thematic.api.ability.IPressableAbility;
import bond.thematic.api.ability.ITickableAbility;
import bond.thematic.api.ability.ServerTimer;
import bond.thematic.api.ability.ThematicAbility;
import bond.thematic.api.registries.armors.armor.ThematicArmor;
import bond.thematic.api.registries.armors.armor.client.ThematicArmorRenderer;
import bond.thematic.api.registries.particle.ThematicParticleSystems;
import bond.thematic.api.registries.particle.system.CircleParticle;
import bond.thematic.api.registries.particle.system.DomeParticleData;
import bond.thematic.api.util.AbilityUtils;
import bond.thematic.mod.abilities.client.SolarSlamRenderLayer;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_2390;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_5819;
import net.minecraft.class_6880;
import net.minecraft.class_8110;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.joml.Vector3f;

import software.bernie.geckolib.constant.DataTickets;
import software.bernie.geckolib.constant.DefaultAnimations;
import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.core.animation.AnimationController;
import software.bernie.geckolib.core.animation.RawAnimation;
import software.bernie.geckolib.renderer.layer.GeoRenderLayer;

public class SolarImpactAbility extends ThematicAbility implements IPressableAbility, ITickableAbility {

    public SolarImpactAbility(String abilityId) {
        // The ability type is fixed to PRESS here rather than taken from the caller.
        super(abilityId, IAbilityLike.AbilityType.PRESS);
    }

    /**
     * Plays "solar_impact" once and holds its last frame for as long as the controller below keeps
     * selecting it.
     */
    public static final RawAnimation SOLAR_IMPACT = RawAnimation.begin().thenPlayAndHold("solar_impact");

    /**
     * The controller has zero transition ticks, and its predicate reads the flags that
     * executePress, onTick and triggerSlam write. Any entity that is not a class_1657 gets the
     * idle animation.
     */
    public static <T extends GeoAnimatable> AnimationController<T> solarImpactController(T animatable) {
        return new AnimationController<>(animatable, "SolarImpact", 0, state -> {
            class_1297 entity = state.getData(DataTickets.ENTITY);
            if (entity instanceof class_1657 playerEntity) {
                if (AbilityUtils.getBoolean(playerEntity, "solar_impact_charging")
                        || AbilityUtils.getBoolean(playerEntity, "solar_impact_flying")) {
                    return state.setAndContinue(SOLAR_IMPACT);
                }
            }
            return state.setAndContinue(DefaultAnimations.IDLE);
        });
    }

    /**
     * Builds a fresh one-element list holding the entry reached through the entity's method_48923
     * chain; this is what the ability reports as its immunity.
     */
    @Override
    public List<class_6880<class_8110>> getImmunities(class_1309 living) {
        ArrayList<class_6880<class_8110>> immunities = new ArrayList<>();
        immunities.add(living.method_48923().method_48827().method_48793());
        return immunities;
    }

    /**
     * Clearing the flying flag first means onTick's flying branch cannot call this again on later
     * ticks. It also removes the field_5912 effect that executePress added for 30 ticks, if that
     * effect is still active.
     */
    public void triggerSlam(class_3222 playerEntity) {
        AbilityUtils.storeBoolean(playerEntity, "solar_impact_flying", false);
        if (playerEntity.method_6059(class_1294.field_5912)) {
            playerEntity.method_6016(class_1294.field_5912);
        }

        // --- Single radial damage pass with tiered falloff ---
        double innerRange = 3.0;   // center zone — full damage
        double midRange = 6.0;     // mid zone — reduced damage
        // range(playerEntity) sets the outer radius only when it is positive; zero or a negative
        // value falls back to 10 blocks.
        double outerRange = (range(playerEntity) > 0 ? range(playerEntity) : 10.0); // outer edge

        int hitCount = 0;
        for (class_1309 target : AbilityUtils.aoeTargets(playerEntity, (float) outerRange)) {
            // Skips the caster in case the target list contains it.
            if (target == playerEntity) continue;
            double distance = playerEntity.method_5739(target);
            float damageToApply;
            // Distance from the player picks the tier, with inclusive bounds. A target at 3.0
            // takes 100, one at 4.5 takes 70, and one at 8 takes 30.
            if (distance <= innerRange) {
                damageToApply = 100F;
            } else if (distance <= midRange) {
                damageToApply = 70F;
            } else {
                damageToApply = 30F; // outer ring
            }
            target.method_5643(playerEntity.method_48923().method_48802(playerEntity), damageToApply);
            // Each hit also adds 0.75 to the target's vertical velocity, and sets field_6007
            // alongside it, the same pairing used for every velocity change in these files.
            target.method_18799(target.method_18798().method_1031(0.0, 0.75, 0.0));
            target.field_6007 = true;
            hitCount++;
        }

        // Record the slam tick
        AbilityUtils.storeInteger(playerEntity, "solar_slam_tick", (int) playerEntity.method_37908().method_8510());

        // Visual effects
        particleEffects(playerEntity);
    }

    public void particleEffects(class_3222 playerEntity) {
        // Nothing spawns outside a class_3218 world. pos is captured once, so the delayed rings
        // appear at the impact point even if the player moves away afterwards.
        if (!(playerEntity.method_37908() instanceof class_3218 world)) return;
        class_243 pos = playerEntity.method_19538();

        // --- Initial explosion burst ---
        ThematicParticleSystems.SOLAR_EXPLOSION_SYSTEM.spawn(world, pos,
                new CircleParticle(6.0f, 8.0f, 80, class_2398.field_11240));
        ThematicParticleSystems.DOME_PARTICLE_SYSTEM.spawn(world, pos,
                new DomeParticleData(class_2398.field_11240, 8.0f, 4.0f, 40, DomeParticleData.DomeEffectType.BURST_ONLY));
        ThematicParticleSystems.DOME_PARTICLE_SYSTEM.spawn(world, pos,
                new DomeParticleData(class_2398.field_11239, 10.0f, 3.0f, 20, DomeParticleData.DomeEffectType.EXPANDING_RING));

        // --- Shockwave rings (expanding outward) ---
        // Immediate ring
        ThematicParticleSystems.UNFILLED_CIRCLE_SYSTEM.spawn(world, pos.method_1031(0.0, 0.1, 0.0),
                new CircleParticle(0.5f, 12.0f, 60, class_2398.field_11240));
        ThematicParticleSystems.GROUND_SLAM_SYSTEM.spawn(world, pos.method_1031(0.0, 0.1, 0.0),
                new CircleParticle(8.0f, 0.25f, 40, class_2398.field_11239));

        // Delayed rings for shockwave propagation
        String uuid = playerEntity.method_5845();
        // Timer keys include the player's uuid, so each player's rings get their own names. The
        // callbacks fire at 300, 600 and 1000 ms, and each one skips its spawn when method_5805 is
        // false for the player.
        ServerTimer.INSTANCE.scheduleMilliSeconds("solar_ring_1_" + uuid, 300.0, server -> {
            if (!playerEntity.method_5805()) return;
            ThematicParticleSystems.UNFILLED_CIRCLE_SYSTEM.spawn(world, pos.method_1031(0.0, 0.1, 0.0),
                    new CircleParticle(0.8f, 18.0f, 60, class_2398.field_11239));
        });
        ServerTimer.INSTANCE.scheduleMilliSeconds("solar_ring_2_" + uuid, 600.0, server -> {
            if (!playerEntity.method_5805()) return;
            ThematicParticleSystems.UNFILLED_CIRCLE_SYSTEM.spawn(world, pos.method_1031(0.0, 0.1, 0.0),
                    new CircleParticle(0.6f, 24.0f, 80, class_2398.field_11240));
            ThematicParticleSystems.GROUND_SLAM_SYSTEM.spawn(world, pos.method_1031(0.0, 0.1, 0.0),
                    new CircleParticle(6.0f, 0.25f, 30, class_2398.field_11239));
        });
        ServerTimer.INSTANCE.scheduleMilliSeconds("solar_ring_3_" + uuid, 1000.0, server -> {
            if (!playerEntity.method_5805()) return;
            ThematicParticleSystems.DOME_PARTICLE_SYSTEM.spawn(world, pos,
                    new DomeParticleData(class_2398.field_11239, 30.0f, 2.0f, 30, DomeParticleData.DomeEffectType.EXPANDING_RING));
        });
    }

    @Override
    public void onPress(@NotNull class_1657 playerEntity, @NotNull class_1799 armorStack) {
        // Runs only on the server. Cooldown gating happens in executePress, so a press while
        // cooldown remains is silently ignored.
        if (playerEntity.method_37908().field_9236) return;
        executePress(playerEntity, armorStack);
    }

    private void executePress(class_1657 playerEntity, class_1799 armorStack) {
        if (playerEntity.method_37908().field_9236) return;
        if (getCooldown(playerEntity) > 0) return;

        // Applies field_5912 for 30 ticks and field_5898 for 200 ticks, both at amplifier 0 with
        // both boolean flags false, then calls method_6025 with 0.5.
        playerEntity.method_6092(new class_1293(class_1294.field_5912, 30, 0, false, false));
        playerEntity.method_6092(new class_1293(class_1294.field_5898, 200, 0, false, false));
        playerEntity.method_6025(0.5F);

        // Launch upward
        playerEntity.method_18799(playerEntity.method_18798().method_1031(0.0, 8.0, 0.0));
        playerEntity.field_6007 = true;
        playerEntity.field_6037 = true;
        AbilityUtils.storeBoolean(playerEntity, "solar_impact_charging", true);

        // Charge phase — after 0.8 seconds switch from charging to flying
        String uuid = playerEntity.method_5845();
        // Fly ticks reset to 0 here, so the more-than-five-ticks rule in onTick counts from this
        // switch. If method_5805 is false, the switch is skipped and only the 4 s timeout clears
        // charging.
        ServerTimer.INSTANCE.scheduleMilliSeconds("solar_impact_fly_" + uuid, 800.0, server -> {
            if (!playerEntity.method_5805()) return;
            AbilityUtils.storeBoolean(playerEntity, "solar_impact_charging", false);
            AbilityUtils.storeBoolean(playerEntity, "solar_impact_flying", true);
            AbilityUtils.storeInteger(playerEntity, "solar_impact_fly_ticks", 0);

            // Small flame burst at the transition point
            if (playerEntity.method_37908() instanceof class_3218 serverWorld) {
                class_243 pos = playerEntity.method_19538();
                ThematicParticleSystems.SOLAR_EXPLOSION_SYSTEM.spawn(serverWorld, pos,
                        new CircleParticle(3.0f, 3.0f, 80, class_2398.field_11240));
                ThematicParticleSystems.DOME_PARTICLE_SYSTEM.spawn(serverWorld, pos,
                        new DomeParticleData(class_2398.field_11240, 4.0f, 3.0f, 50, DomeParticleData.DomeEffectType.BURST_ONLY));
                ThematicParticleSystems.UNFILLED_CIRCLE_SYSTEM.spawn(serverWorld, pos.method_1031(0.0, 0.1, 0.0),
                        new CircleParticle(0.3f, 5.0f, 60, class_2398.field_11239));
            }
        });

        // Safety timeout — clear the charging and flying state after 4 sec
        ServerTimer.INSTANCE.scheduleMilliSeconds("solar_impact_air_timeout_" + uuid, 4000.0, server -> {
            AbilityUtils.storeBoolean(playerEntity, "solar_impact_charging", false);
            AbilityUtils.storeBoolean(playerEntity, "solar_impact_flying", false);
        });

        // The cooldown starts at press time, not at the slam. shouldTick requires it to be above
        // zero, so the hover, the flight and slam detection in onTick run only while this cooldown
        // lasts.
        incrementCooldown(playerEntity, (int) cooldown(playerEntity));
    }

    @Override
    public boolean shouldTick(@NotNull class_1657 player, @NotNull class_1799 armorStack) {
        return getCooldown(player) > 0 && !player.method_37908().field_9236;
    }

    @Override
    public void onTick(@NotNull class_1657 player, class_1799 armorStack, boolean tickCooldown) {
        // The cooldown is decremented before the client check, so it counts down whenever
        // tickCooldown is set; the movement logic below runs only on the server. If both flags are
        // set, flying takes precedence.
        if (tickCooldown) {
            this.decrementCooldown(player);
        }
        if (player.method_37908().field_9236) return;

        if (AbilityUtils.getBoolean(player, "solar_impact_flying")) {
            class_243 lookDirection = player.method_5828(1.0F);
            // Velocity is replaced rather than added to, using the look vector scaled by 3, so the
            // player steers by looking. field_6017 is also reset to 0 on every flying tick.
            player.method_18799(lookDirection.method_1021(3.0));
            player.field_6007 = true;
            player.field_6037 = true;
            player.field_6017 = 0.0F;

            int flyTicks = AbilityUtils.getInteger(player, "solar_impact_fly_ticks") + 1;
            AbilityUtils.storeInteger(player, "solar_impact_fly_ticks", flyTicks);

            // Detection: player collides with something after flying for at least a few ticks
            boolean colliding = player.method_24828() || player.field_5992 || player.field_5976;
            if (colliding && flyTicks > 5 && player instanceof class_3222 serverPlayer) {
                triggerSlam(serverPlayer);
            }
        } else if (AbilityUtils.getBoolean(player, "solar_impact_charging")) {
            // Hover in place during charge
            player.method_18800(0.0, 0.1, 0.0);
            player.field_6007 = true;
            player.field_6037 = true;

            // Charge particles
            if (player instanceof class_3222 && player.method_37908() instanceof class_3218 serverWorld) {
                class_243 p = player.method_19538();
                class_5819 rand = serverWorld.field_9229;
                // Dust ring around the player
                for (int i = 0; i < 5; i++) {
                    // Each of the five dust particles gets a random angle and a radius from 1.0 to
                    // 3.5 blocks. It sits 0 to 2 blocks above the feet, with red 1, green 0.4 plus
                    // up to 0.4 from a random float, blue 0, size 0.9, and drifts down at 0.03.
                    double angle = rand.method_43058() * Math.PI * 2.0;
                    double distance = 1.0 + rand.method_43058() * 2.5;
                    float g = 0.4f + rand.method_43057() * 0.4f;
                    serverWorld.method_8406(new class_2390(new Vector3f(1.0F, g, 0.0F), 0.9F),
                            p.field_1352 + Math.cos(angle) * distance,
                            p.field_1351 + rand.method_43058() * 2.0,
                            p.field_1350 + Math.sin(angle) * distance,
                            0.0, -0.03, 0.0);
                }
                // Extra particles rising around the player
                for (int i = 0; i < 2; i++) {
                    // Spawns two per tick, within 0.3 blocks either side horizontally and 0.5 to
                    // 1.5 blocks up, rising at 0.15 to 0.25.
                    serverWorld.method_8406(class_2398.field_11207,
                            p.field_1352 + (rand.method_43058() - 0.5) * 0.6,
                            p.field_1351 + 0.5 + rand.method_43058(),
                            p.field_1350 + (rand.method_43058() - 0.5) * 0.6,
                            0.0, 0.15 + rand.method_43058() * 0.1, 0.0);
                }
                // Ground impact hint below
                serverWorld.method_8406(class_2398.field_11240,
                        p.field_1352 + (rand.method_43058() - 0.5) * 0.8,
                        p.field_1351 - 0.5,
                        p.field_1350 + (rand.method_43058() - 0.5) * 0.8,
                        0.0, -0.3, 0.0);
            }
        }
    }

    @Override
    public boolean canPress(@NotNull class_1657 player, @NotNull class_1799 armorStack) {
        // Makes the same cooldown test that executePress repeats, plus a server-side check;
        // onPress itself does not call this.
        return getCooldown(player) <= 0 && !player.method_37908().field_9236;
    }

    @Nullable
    @Override
    public GeoRenderLayer<ThematicArmor> abilityRenderLayer(ThematicArmorRenderer armorRenderer) {
        // Gives the renderer a SolarSlamRenderLayer keyed by this ability's id.
        return new SolarSlamRenderLayer<>(armorRenderer, getId());
    }

    @Override
    public boolean isUltimate() {
        return true;
    }

    @Override
    public boolean ultimateImmunity() {
        return true;
    }
}
