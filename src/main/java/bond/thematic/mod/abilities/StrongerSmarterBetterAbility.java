/*
 * A targeted ultimate that runs in phases, with state kept under id-prefixed keys (_dashing,
 * _target, _launch_y, _end_time, HeldDown). A press immobilises caster and target, sets _dashing,
 * stores the target and starts the cooldown. While _dashing is set, onTick calls handleDash each
 * tick: it chases the target, aborts, or grabs once the target is inside ATTACK_RANGE. A grab
 * applies status effects and damage, records launch height and end time, and clears _dashing. From
 * then on, the LivingTickCallback handler registered in serverEvents holds the target in front,
 * lifts the caster and fires lasers until end time, then calls cleanup.
 */
package bond.thematic.mod.abilities;

import bond.thematic.api.ability.IAbilityLike;
import bond.thematic.api.ability.IPressableAbility;
import bond.thematic.api.ability.ITickableAbility;
import bond.thematic.api.ability.ThematicAbility;
import bond.thematic.api.ability.effect.client.HeatVisionUtil;
import bond.thematic.api.callbacks.LivingTickCallback;
import bond.thematic.api.registries.anims.AnimationManager;
import bond.thematic.api.registries.armors.armor.ThematicArmor;
import bond.thematic.api.registries.armors.armor.client.ThematicArmorRenderer;
import bond.thematic.api.registries.armors.armor.client.layer.HeatVisionRenderLayer;
import bond.thematic.api.registries.armors.effect.AbilityEffect;
import bond.thematic.api.registries.armors.effect.AbilityEffects;
import bond.thematic.api.registries.data.EntityComponents;
import bond.thematic.api.registries.data.ability.AbilityDataComponent;
import bond.thematic.api.registries.effect.ThematicStatusEffects;
import bond.thematic.api.registries.particle.ThematicParticleSystems;
import bond.thematic.api.registries.particle.ThematicParticleTypes;
import bond.thematic.api.registries.particle.system.DomeParticleData;
import bond.thematic.api.util.AbilityUtils;
import bond.thematic.api.util.ThematicHelper;
import bond.thematic.mod.entity.living.BeamEntity;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.fabric.api.entity.event.v1.ServerLivingEntityEvents;
import net.fabricmc.fabric.api.entity.event.v1.ServerPlayerEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2183;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_2481;
import net.minecraft.class_3218;

import org.jetbrains.annotations.NotNull;

import software.bernie.geckolib.renderer.layer.GeoRenderLayer;

public class StrongerSmarterBetterAbility extends ThematicAbility implements IPressableAbility, ITickableAbility {
    /**
     * handleDash switches from chasing to grabbing once the method_5739 value to the target drops
     * below this.
     */
    private static final double ATTACK_RANGE = 3.0;
    /**
     * The normalized direction to the target is multiplied by this each chase tick, giving a
     * velocity of length 1.8.
     */
    private static final double APPROACH_SPEED = 1.8;
    /**
     * Press and dash both allow the target out to range times this value; for example, a range of
     * 6 allows 10.0002.
     */
    private static final double RANGE_MULTIPLIER = 1.6667;
    /**
     * The held target is placed this far ahead of the caster in X and Z each hold tick.
     */
    private static final double HOLD_DISTANCE = 1.5;
    /**
     * Ascent stops this far above the Y stored in _launch_y.
     */
    private static final double MAX_FLIGHT_HEIGHT = 5.0;
    /**
     * This is the vertical velocity used at grab time and while the caster is more than
     * FULL_ASCENT_THRESHOLD below the peak.
     */
    private static final double ASCENT_SPEED = 0.6;
    private static final double FULL_ASCENT_THRESHOLD = 1.0;
    /**
     * Inside the last stretch of ascent, velocity is only rewritten when it differs from the
     * remaining gap by more than this.
     */
    private static final double VELOCITY_EPSILON = 0.01;
    /**
     * Lasers fire on world times divisible by 10, so an 85-tick hold gives eight or nine shots.
     */
    private static final int LASER_INTERVAL_TICKS = 10;
    private static final float LASER_SPEED = 25.0f;
    private static final int GRAB_ANIMATION_LENGTH_MS = 4250;
    /**
     * 85 ticks is 4.25 seconds at 20 ticks a second. This value sets both the grab end time and
     * the lockout of other abilities.
     */
    private static final int GRAB_DURATION_TICKS = 85;
    /**
     * These constants, with the flame ones below, size the DomeParticleData bursts at target
     * mid-height. Blood bursts fire once at grab, and flame bursts on each laser tick.
     */
    private static final float BLOOD_PARTICLE_RADIUS = 3.0f;
    private static final float BLOOD_PARTICLE_HEIGHT = 2.0f;
    private static final int BLOOD_PARTICLE_DENSITY = 80;
    private static final float FLAME_PARTICLE_RADIUS = 2.0f;
    private static final float FLAME_PARTICLE_HEIGHT = 2.0f;
    private static final int FLAME_PARTICLE_DENSITY = 30;

    public StrongerSmarterBetterAbility(String id) {
        super(id, IAbilityLike.AbilityType.PRESS);
    }

    @Override
    public boolean requiresTarget() {
        return true;
    }

    @Override
    public void localEvents() {
        // Heat vision client events are registered under this ability's id.
        HeatVisionUtil.registerHeatVisionEvents(getId());
    }

    @Override
    public GeoRenderLayer<ThematicArmor> abilityRenderLayer(ThematicArmorRenderer armorRenderer) {
        return new HeatVisionRenderLayer<>(armorRenderer, getId());
    }

    @Override
    public void onPress(@NotNull class_1657 playerEntity, @NotNull class_1799 stack) {
        // executePress repeats this check along with the cooldown check, so it stays guarded even
        // if called elsewhere.
        if (!playerEntity.method_37908().field_9236) {
            executePress(playerEntity, stack);
        }
    }

    private void executePress(class_1657 player, class_1799 stack) {
    // The press is ignored while any cooldown remains or when getTarget gives no class_1309.
    if (player.method_37908().field_9236 || getCooldown(player) > 0) return;
    if (!(getTarget(player) instanceof class_1309 target)) return;
    
    // Immobilise premièrement
    target.method_6092(new class_1293(ThematicStatusEffects.IMMOBILE, (int) duration(player), (int) amplifier(player)));
    player.method_6092(new class_1293(ThematicStatusEffects.IMMOBILE, (int) duration(player), (int) amplifier(player)));
    // The _dashing flag routes onTick into handleDash and keeps shouldTick true until it is
    // cleared.
    AbilityUtils.storeBoolean(player, getId() + "_dashing", true);
    // The target is stored here so that the abort and cleanup paths can reach it even after
    // getTarget stops returning it.
    AbilityUtils.storeEntity(player, getId() + "_target", target);
    AbilityUtils.triggerAnimation(player, "stronger_smarter_better_dash");
    
    // The cooldown starts at press time, but onTick only counts it down after _dashing is cleared.
    AbilityUtils.setCooldown(player, (long) cooldown(player), getId());
}

    @Override
public void onTick(@NotNull class_1657 playerEntity, @NotNull class_1799 stack, boolean bl) {
    // All dash and cooldown logic runs only when the world's field_9236 flag is false.
    if (playerEntity.method_37908().field_9236) return;

    // DASHING
    if (AbilityUtils.getBoolean(playerEntity, getId() + "_dashing")) {
        handleDash(playerEntity);
    }

    // Cooldown
    else {
        // The cooldown falls only on ticks where bl is true and no dash is in progress.
        if (bl) {
            decrementCooldown(playerEntity);
        }
    }
}

private void handleDash(class_1657 player) {
    // The dash aborts when getTarget no longer gives a class_1309, when method_5805 is false, or
    // when the method_5739 value exceeds range times RANGE_MULTIPLIER.
    if (!(getTarget(player) instanceof class_1309 target) || !target.method_5805() ||
        player.method_5739(target) > range(player) * RANGE_MULTIPLIER) {
        // The stored entity is used instead of getTarget, because the abort may have been caused
        // by getTarget returning nothing.
        class_1309 dashTarget = (class_1309) AbilityUtils.getEntity(player, getId() + "_target", player.method_37908());
        AbilityUtils.storeEntity(player, getId() + "_target", null);
        if (dashTarget != null) {
            dashTarget.method_6016(ThematicStatusEffects.IMMOBILE);
        }
        player.method_6016(ThematicStatusEffects.IMMOBILE);
        AbilityUtils.stopAnimation(player, "stronger_smarter_better_dash");
        // After stopping the dash animation, it is triggered again with removal set and priority
        // 0.
        AnimationManager.triggerAnimation(player, "stronger_smarter_better_dash", b -> b.removal(true).priority(0));
        player.method_18799(class_243.field_1353);
        player.field_6007 = true;
        player.field_6037 = true;
        // Clearing the flag ends handleDash calls, so from here shouldTick depends only on the
        // remaining cooldown.
        AbilityUtils.storeBoolean(player, getId() + "_dashing", false);
        return;
    }

    if (player.field_5976) {
        // Arrêt en cas de collision horizontale
        player.method_18799(class_243.field_1353);
        player.field_6037 = true;
        player.field_6007 = true;
        return;
    }

    // Grab branch, which runs once per dash because _dashing is cleared at its end.
    if (player.method_5739(target) < ATTACK_RANGE) {
        player.method_18799(class_243.field_1353);
        player.field_6037 = true;
        player.field_6007 = true;

        player.method_5702(class_2183.class_2184.field_9851, target.method_33571());
        target.method_5702(class_2183.class_2184.field_9851, player.method_33571());

        AbilityUtils.triggerAnimation(player, "stronger_smarter_better_grab");
        if (target instanceof class_1657 pt) {
            AbilityUtils.triggerAnimation(pt, "stronger_smarter_better_victim");
        }

        // Effets de statut d'attaque
        target.method_6092(new class_1293(ThematicStatusEffects.BLEED, (int) duration(player), (int) amplifier(player)));
        // STUN is only added when absent, and its length is clamped to 20–60 ticks; for example, a
        // duration of 100 gives 60 and 10 gives 20.
        if (!target.method_6059(ThematicStatusEffects.STUN)) {
            target.method_6092(new class_1293(ThematicStatusEffects.STUN, Math.max(20, Math.min(60, (int) duration(player))), (int) amplifier(player)));
        }
        target.method_6092(new class_1293(ThematicStatusEffects.IMMOBILE, (int) duration(player), (int) amplifier(player)));
        player.method_6092(new class_1293(ThematicStatusEffects.IMMOBILE, (int) duration(player), (int) amplifier(player)));
        target.method_6092(new class_1293(ThematicStatusEffects.GROUNDED, (int) duration(player), (int) amplifier(player)));
        target.method_6092(new class_1293(ThematicStatusEffects.BLUR, (int) duration(player), (int) amplifier(player)));
        target.method_6092(new class_1293(class_1294.field_5916, (int) duration(player), (int) amplifier(player)));

        // Non-ultimate abilities of the caster, and of the target if it is a player, are locked
        // for the whole grab.
        disableAbilities(player, GRAB_DURATION_TICKS);
        if (target instanceof class_1657 pt) {
            disableAbilities(pt, GRAB_DURATION_TICKS);
        }

        // This is the one direct hit at grab time; further damage comes from the hold handler
        // every LASER_INTERVAL_TICKS.
        target.method_5643(player.method_48923().method_48802(player), (float) damage(player));
        target.method_18799(class_243.field_1353);
        target.field_6037 = true;

        if (player.method_37908() instanceof class_3218 serverWorld) {
            ThematicParticleSystems.DOME_PARTICLE_SYSTEM.spawn(
                    serverWorld,
                    target.method_19538().method_1031(0, target.method_17682() / 2, 0),
                    new DomeParticleData(ThematicParticleTypes.BLOOD_PARTICLE, BLOOD_PARTICLE_RADIUS, BLOOD_PARTICLE_HEIGHT, BLOOD_PARTICLE_DENSITY, DomeParticleData.DomeEffectType.BURST_ONLY)
            );
        }

        ((AbilityDataComponent) EntityComponents.ABILITY_DATA.get(player)).set(getId() + "HeldDown", class_2481.method_23234(true));
        // Both entities have method_5875 set to true for the hold, and cleanup sets it back to
        // false.
        player.method_5875(true);
        target.method_5875(true);

        // Stocker la hauteur de lancement et commencer à s'élever
        AbilityUtils.storeDouble(player, getId() + "_launch_y", player.method_23318());
        // Upward velocity is started immediately; the hold handler then keeps adjusting it toward
        // the peak.
        player.method_18800(0, ASCENT_SPEED, 0);
        player.field_6037 = true;
        player.field_6007 = true;

        AbilityUtils.storeEntity(player, getId() + "_target", target);
        // end_time is the world time plus 85, cast to int; any positive value activates the hold
        // handler for this player.
        AbilityUtils.storeInteger(player, getId() + "_end_time", (int) (player.method_37908().method_8510() + GRAB_DURATION_TICKS));
        // Clearing _dashing hands control to the hold handler and stops further handleDash calls.
        AbilityUtils.storeBoolean(player, getId() + "_dashing", false);
    } else {
        // CHASE
        class_243 toTarget = target.method_19538().method_1020(player.method_19538()).method_1029();
        // Velocity is replaced, not added to, so each tick heads straight at the target's current
        // position.
        player.method_18799(toTarget.method_1021(APPROACH_SPEED));
        player.field_6037 = true;
        player.field_6007 = true;
    }
}

    private void registerHoldTick() {
        // This callback is registered once from serverEvents and runs for every living entity, so
        // non-players and the field_9236 side are filtered out first.
        LivingTickCallback.EVENT.register(living -> {
            if (!(living instanceof class_1657 player)) return;
            if (player.method_37908().field_9236) return;

            int endTime = AbilityUtils.getInteger(player, getId() + "_end_time");
            // A value of 0 means no grab is running; cleanup writes 0, so the handler goes idle
            // after one cleanup call.
            if (endTime <= 0) return;

            class_1309 target = (class_1309) AbilityUtils.getEntity(player, getId() + "_target", player.method_37908());
            long time = player.method_37908().method_8510();

            // The hold lasts while the stored target exists, method_5805 is true and world time is
            // below end_time; otherwise cleanup runs.
            if (target != null && target.method_5805() && time < endTime) {
                // The first argument is 0, so holdPos keeps the caster's Y and is offset 1.5 only
                // in X and Z.
                class_243 look = class_243.method_1030(0, player.method_36454()).method_1029();
                class_243 holdPos = new class_243(player.method_23317() + look.field_1352 * HOLD_DISTANCE, player.method_23318(), player.method_23321() + look.field_1350 * HOLD_DISTANCE);
                target.method_5859(holdPos.field_1352, holdPos.field_1351, holdPos.field_1350);
                target.method_18799(class_243.field_1353);
                target.field_6037 = true;

                player.method_5702(class_2183.class_2184.field_9851, target.method_33571());
                target.method_5702(class_2183.class_2184.field_9851, player.method_33571());

                // For example, with a launch Y of 64 the peak is 69.
                double launchY = AbilityUtils.getDouble(player, getId() + "_launch_y");
                double targetY = launchY + MAX_FLIGHT_HEIGHT;
                double heightDiff = targetY - player.method_23318();

                // At Y 65 the gap is 4, so velocity is 0.6. At 68.6 it is set to 0.4 unless
                // already within 0.01 of that. At or above 69, upward motion is zeroed while X and
                // Z are kept.
                if (heightDiff > FULL_ASCENT_THRESHOLD) {
                    if (player.method_18798().field_1351 < ASCENT_SPEED) {
                        player.method_18800(0, ASCENT_SPEED, 0);
                        player.field_6037 = true;
                    }
                } else if (heightDiff > 0) {
                    if (Math.abs(player.method_18798().field_1351 - heightDiff) > VELOCITY_EPSILON) {
                        player.method_18800(0, heightDiff, 0);
                        player.field_6037 = true;
                    }
                } else {
                    if (player.method_18798().field_1351 > 0) {
                        player.method_18800(player.method_18798().field_1352, 0, player.method_18798().field_1350);
                        player.field_6037 = true;
                    }
                }

                // Each shot spawns a beam and also deals damage(player) directly to the held
                // target.
                if (time % LASER_INTERVAL_TICKS == 0) {
                    createLaser(player);
                    target.method_5643(player.method_48923().method_48802(player), (float) damage(player));
                    class_1937 world = player.method_37908();
                    if (world instanceof class_3218 serverWorld) {
                        ThematicParticleSystems.DOME_PARTICLE_SYSTEM.spawn(
                                serverWorld,
                                target.method_19538().method_1031(0, target.method_17682() / 2, 0),
                                new DomeParticleData(class_2398.field_11240, FLAME_PARTICLE_RADIUS, FLAME_PARTICLE_HEIGHT, FLAME_PARTICLE_DENSITY, DomeParticleData.DomeEffectType.BURST_ONLY)
                        );
                    }
                }
            } else {
                cleanup(player);
            }
        });
    }

    /**
     * Resets every piece of grab state. It is called when the hold ends and on disconnect, death
     * or respawn, so it must tolerate running when no grab exists.
     */
    private void cleanup(class_1657 player) {
    AbilityUtils.stopAnimation(player, "stronger_smarter_better_grab");
    AbilityUtils.stopAnimation(player, "stronger_smarter_better_victim");

    AbilityUtils.stopAnimation(player, "stronger_smarter_better_dash");

    AnimationManager.triggerAnimation(player, "stronger_smarter_better_grab", b -> b.removal(true).priority(0));
    AnimationManager.triggerAnimation(player, "stronger_smarter_better_dash", b -> b.removal(true).priority(0));

    ((AbilityDataComponent) EntityComponents.ABILITY_DATA.get(player)).set(getId() + "HeldDown", class_2481.method_23234(false));

    class_1309 target = (class_1309) AbilityUtils.getEntity(player, getId() + "_target", player.method_37908());
    AbilityUtils.storeEntity(player, getId() + "_target", null);
    // Zeroing end_time is what stops the hold handler from running again for this player.
    AbilityUtils.storeInteger(player, getId() + "_end_time", 0);

    if (target != null) {
        if (target instanceof class_1657 pt) {
            AbilityUtils.stopAnimation(pt, "stronger_smarter_better_victim");
        }
        target.method_5875(false);
        target.method_18799(class_243.field_1353);
        target.field_6037 = true;
        target.field_6007 = true;
        target.method_6016(ThematicStatusEffects.IMMOBILE);
    }

    player.method_5875(false);
    player.method_18799(class_243.field_1353);
    player.field_6037 = true;
    player.field_6007 = true;
    player.method_6016(ThematicStatusEffects.IMMOBILE);
    // After IMMOBILE is removed, a 3-tick IMMOBILE is applied again with both boolean arguments
    // false.
    player.method_6092(new class_1293(ThematicStatusEffects.IMMOBILE, 3, 0, false, false));
}

    private void disableAbilities(class_1657 targetPlayer, int durationTicks) {
        // Players without armor from ThematicHelper are left untouched.
        ThematicArmor suit = ThematicHelper.getArmor(targetPlayer);
        if (suit == null) return;

        // The abilities are copied into a new list before iterating over them.
        List<ThematicAbility> abilities = new ArrayList<>(suit.getAbilities());
        for (ThematicAbility otherAbility : abilities) {
            // Ultimates are skipped, this ability included, so the cooldown set at press is not
            // overwritten with 85 ticks.
            if (otherAbility != null && !otherAbility.isUltimate()) {
                AbilityUtils.setCooldown(targetPlayer, durationTicks, otherAbility.getId());
                // Only abilities that are currently active are switched off, for durationTicks.
                if (AbilityUtils.isActive(targetPlayer, otherAbility.getId())) {
                    AbilityUtils.setActive(targetPlayer, otherAbility.getId(), durationTicks, false);
                }
            }
        }
    }

    @Override
    public void serverEvents() {
        registerHoldTick();

        // Cleanup on disconnect, death and respawn keeps the stored target and end time from
        // outliving the caster.
        ServerPlayConnectionEvents.DISCONNECT.register((handler, server) -> cleanup(handler.field_14140));

        ServerLivingEntityEvents.AFTER_DEATH.register((entity, damageSource) -> {
            if (entity instanceof class_1657 player) {
                cleanup(player);
            }
        });

        // Cleanup runs on the old player instance, which holds the keys written during the grab.
        ServerPlayerEvents.AFTER_RESPAWN.register((oldPlayer, newPlayer, alive) -> cleanup(oldPlayer));
    }

    private void createLaser(class_1657 player) {
        var effects = new ArrayList<AbilityEffect>();
        effects.add(AbilityEffects.LASER_EFFECT);
        effects.add(AbilityEffects.IGNITE_EFFECT);

        // Each beam carries laser and ignite effects and damage(player). It starts at the caster's
        // method_33571 position and is launched along the caster's two rotation values at speed
        // 25.
        BeamEntity laser = new BeamEntity(player.method_37908(), player, (float) damage(player), effects);
        laser.method_33574(player.method_33571());
        laser.method_24919(player, player.method_36455(), player.method_36454(), 0.0F, LASER_SPEED, 0.0F);
        player.method_37908().method_8649(laser);
    }

    @Override
    public boolean shouldTick(@NotNull class_1657 playerEntity, @NotNull class_1799 itemStack) {
        // Ticking continues while a cooldown remains or a dash is running, and only when
        // field_9236 is false.
        return (getCooldown(playerEntity) > 0 || AbilityUtils.getBoolean(playerEntity, getId() + "_dashing")) && !playerEntity.method_37908().field_9236;
    }

    @Override
    public boolean canPress(@NotNull class_1657 playerEntity, @NotNull class_1799 itemStack) {
        if (!(getTarget(playerEntity) instanceof class_1309 target)) {
            return false;
        }
        // These are the same conditions executePress checks, plus the range-times-RANGE_MULTIPLIER
        // limit and no dash already running.
        return getCooldown(playerEntity) <= 0 && !playerEntity.method_37908().field_9236 && !AbilityUtils.getBoolean(playerEntity, getId() + "_dashing") && playerEntity.method_5739(target) <= range(playerEntity) * RANGE_MULTIPLIER;
    }

    @Override
    public boolean isUltimate() {
        // Returning true also keeps disableAbilities from putting this ability on cooldown.
        return true;
    }
}
