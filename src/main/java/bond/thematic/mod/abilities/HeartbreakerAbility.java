/*
 * Runs a targeted ultimate that dashes the player to a target and strikes. A server-side press,
 * gated by canPress, immobilizes the target, starts the cooldown and sets a dashing flag. Each
 * server tick then either advances the dash or, after a strike, holds both entities still and
 * facing each other until the lock runs out and cleanup clears the state. Per-player state is kept
 * in AbilityUtils storage under the ability id plus _dashing, _lock_ticks and _target, with a
 * HeldDown flag in ABILITY_DATA.
 */
package bond.thematic.mod.abilities;

import bond.thematic.api.ability.IAbilityLike;
import bond.thematic.api.ability.IPressableAbility;
import bond.thematic.api.ability.ITickableAbility;
import bond.thematic.api.ability.ThematicAbility;
import bond.thematic.api.callbacks.LivingTickCallback;
import bond.thematic.api.registries.armors.armor.ThematicArmor;
import bond.thematic.api.registries.armors.armor.client.ThematicArmorRenderer;
import bond.thematic.api.registries.data.EntityComponents;
import bond.thematic.api.registries.effect.ThematicStatusEffects;
import bond.thematic.api.registries.particle.ThematicParticleSystems;
import bond.thematic.api.registries.particle.ThematicParticleTypes;
import bond.thematic.api.registries.particle.system.DomeParticleData;
import bond.thematic.api.util.AbilityUtils;

import net.fabricmc.fabric.api.entity.event.v1.ServerLivingEntityEvents;
import net.fabricmc.fabric.api.entity.event.v1.ServerPlayerEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayConnectionEvents;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_2183;
import net.minecraft.class_243;
import net.minecraft.class_2481;
import net.minecraft.class_3218;

import org.jetbrains.annotations.NotNull;

import software.bernie.geckolib.renderer.layer.GeoRenderLayer;

public class HeartbreakerAbility extends ThematicAbility implements IPressableAbility, ITickableAbility {

    /**
     * The dash turns into a strike under 3.0 blocks from the target. Until then velocity is set to
     * 1.8 toward it each tick. The strike places the player 0.8 blocks from the target, and the
     * lock lasts 15 ticks, three quarters of a second.
     */
    private static final double ATTACK_RANGE       = 3.0D;
    private static final double APPROACH_SPEED     = 1.8D;
    private static final double TELEPORT_OFFSET     = 0.8D;
    private static final int    LOCK_DURATION_TICKS = 15;

    /**
     * These set the size and particle count of the burst-only blood dome spawned on a strike.
     */
    private static final float BLOOD_PARTICLE_RADIUS = 3.0F;
    private static final float BLOOD_PARTICLE_HEIGHT = 2.0F;
    private static final int  BLOOD_PARTICLE_DENSITY = 80;

    public HeartbreakerAbility(String id) {
        super(id, IAbilityLike.AbilityType.PRESS);
    }

    @Override
    public boolean requiresTarget() { return true; }

    @Override
    public GeoRenderLayer<ThematicArmor> abilityRenderLayer(ThematicArmorRenderer renderer) {
        return null;
    }

    // -------------------------------------------------------------------------
    // Press
    // -------------------------------------------------------------------------
    @Override
    public void onPress(@NotNull class_1657 player, @NotNull class_1799 armorStack) {
        // Only server presses go on, and executePress checks the side, cooldown and target again
        // on its own.
        if (player.method_37908().field_9236) return;
        executePress(player, armorStack);
    }

    private void executePress(class_1657 player, class_1799 armorStack) {
        if (player.method_37908().field_9236) return;
        if (getCooldown(player) > 0) return;
        if (!(getTarget(player) instanceof class_1309 target)) return;

        // The cooldown is set at press time, so a dash that aborts later still costs the full
        // cooldown.
        target.method_6092(new class_1293(
                ThematicStatusEffects.IMMOBILE, (int) duration(player), (int) amplifier(player)));

        AbilityUtils.storeBoolean(player, getId() + "_dashing", true);
        AbilityUtils.setCooldown(player, (long) cooldown(player), getId());
    }

    // -------------------------------------------------------------------------
    // Tick
    // -------------------------------------------------------------------------
    @Override
    public void onTick(@NotNull class_1657 player, @NotNull class_1799 armorStack, boolean tickCooldown) {
        if (player.method_37908().field_9236) return;

        // While the dash flag is set, nothing else runs this tick, including the cooldown
        // decrement.
        if (AbilityUtils.getBoolean(player, getId() + "_dashing")) {
            handleDash(player);
            return;
        }

        int lockTicks = AbilityUtils.getInteger(player, getId() + "_lock_ticks");
        // During the lock, both entities are stopped and turned toward each other's eyes. The
        // count falls by one on each pass, and cleanup runs when it reaches zero, or at once if
        // the stored target is gone or dead.
        if (lockTicks > 0) {
            class_1309 t = (class_1309) AbilityUtils.getEntity(player, getId() + "_target", player.method_37908());
            if (t != null && t.method_5805()) {
                t.method_18799(class_243.field_1353);
                t.field_6037 = true;
                player.method_18799(class_243.field_1353);
                player.field_6037 = true;
                player.method_5702(class_2183.class_2184.field_9851, t.method_33571());
                t.method_5702(class_2183.class_2184.field_9851, player.method_33571());
                lockTicks--;
                AbilityUtils.storeInteger(player, getId() + "_lock_ticks", lockTicks);
                if (lockTicks <= 0) cleanup(player);
                return;
            }
            cleanup(player);
            return;
        }

        // Cooldown drains only outside the dash and lock, and only when tickCooldown is passed.
        if (tickCooldown) decrementCooldown(player);
    }

    private void handleDash(class_1657 player) {
        // The dash ends without a strike if the target is no longer a living entity, has died or
        // is beyond range(player). Velocity is zeroed and marked as changed.
        if (!(getTarget(player) instanceof class_1309 target) || !target.method_5805()
                || player.method_5739(target) > range(player)) {
            player.method_18799(class_243.field_1353);
            player.field_6007 = true;
            player.field_6037 = true;
            AbilityUtils.storeBoolean(player, getId() + "_dashing", false);
            return;
        }

        // A horizontal collision also ends the dash, so a wall in the way stops it.
        if (player.field_5976) {
            player.method_18799(class_243.field_1353);
            player.field_6007 = true;
            player.field_6037 = true;
            AbilityUtils.storeBoolean(player, getId() + "_dashing", false);
            return;
        }

        if (player.method_5739(target) < ATTACK_RANGE) {
            player.method_18799(class_243.field_1353);
            player.field_6007 = true;
            player.field_6037 = true;
            player.method_5702(class_2183.class_2184.field_9851, target.method_33571());
            target.method_5702(class_2183.class_2184.field_9851, player.method_33571());

            // The player lands on the side it came from, using x and z of the 3D-normalized
            // direction from target to player. For player (5,64,0) and target (0,64,0) the
            // direction is (1,0,0), so the player goes to (0.8,64,0); a height gap giving
            // (0.6,0.8,0) shrinks the x offset to 0.48.
            class_243 teleportDir = player.method_19538().method_1020(target.method_19538()).method_1029();
            player.method_5859(
                    target.method_23317() + teleportDir.field_1352 * TELEPORT_OFFSET,
                    target.method_23318(),
                    target.method_23321() + teleportDir.field_1350 * TELEPORT_OFFSET
            );

            AbilityUtils.triggerAnimation(player, "heartbreaker");
            playSound(player, "heartbreaker", 0, 1.0F, 1.0F);

            // Particles spawn only in a server world, centred halfway up the target's height.
            if (player.method_37908() instanceof class_3218 serverWorld) {
                ThematicParticleSystems.DOME_PARTICLE_SYSTEM.spawn(serverWorld,
                        target.method_19538().method_1031(0.0D, target.method_17682() / 2.0F, 0.0D),
                        new DomeParticleData(ThematicParticleTypes.BLOOD_PARTICLE,
                                BLOOD_PARTICLE_RADIUS, BLOOD_PARTICLE_HEIGHT, BLOOD_PARTICLE_DENSITY,
                                DomeParticleData.DomeEffectType.BURST_ONLY));
            }

            target.method_6092(new class_1293(ThematicStatusEffects.BLEED, (int) duration(player), (int) amplifier(player)));
            target.method_6092(new class_1293(class_1294.field_5909, (int) duration(player), (int) amplifier(player)));
            target.method_5643(player.method_48923().method_48802(player), (float) damage(player));


            target.method_18799(class_243.field_1353);
            target.field_6037 = true;
            player.method_18799(class_243.field_1353);
            player.field_6037 = true;

            // HeldDown is written directly into ABILITY_DATA as a byte tag and stays true until
            // cleanup resets it.
            EntityComponents.ABILITY_DATA.get(player).set(getId() + "HeldDown", class_2481.method_23234(true));

            // Storing the target and lock count passes control, from the next tick, to the lock
            // branch of onTick and to the hold callback.
            AbilityUtils.storeEntity(player, getId() + "_target", target);
            AbilityUtils.storeInteger(player, getId() + "_lock_ticks", LOCK_DURATION_TICKS);
            AbilityUtils.storeBoolean(player, getId() + "_dashing", false);
            return;
        }

        // While still approaching, velocity is replaced each tick, not added to, with a vector of
        // length 1.8 toward the target.
        class_243 direction = target.method_19538().method_1020(player.method_19538()).method_1029();
        player.method_18799(direction.method_1021(APPROACH_SPEED));
        player.field_6007 = true;
        player.field_6037 = true;
    }

    private void registerHoldTick() {
        // The callback fires for every living entity, so it keeps only server-side players with a
        // lock running, then runs the same lock step as onTick on the same stored count.
        LivingTickCallback.EVENT.register((class_1309 living) -> {
            if (!(living instanceof class_1657 player)) return;
            if (player.method_37908().field_9236) return;

            int lockTicks = AbilityUtils.getInteger(player, getId() + "_lock_ticks");
            if (lockTicks <= 0) return;

            class_1309 t = (class_1309) AbilityUtils.getEntity(player, getId() + "_target", player.method_37908());
            if (t != null && t.method_5805()) {
                t.method_18799(class_243.field_1353);
                t.field_6037 = true;
                player.method_18799(class_243.field_1353);
                player.field_6037 = true;
                player.method_5702(class_2183.class_2184.field_9851, t.method_33571());
                t.method_5702(class_2183.class_2184.field_9851, player.method_33571());
                lockTicks--;
                AbilityUtils.storeInteger(player, getId() + "_lock_ticks", lockTicks);
                if (lockTicks <= 0) cleanup(player);
                return;
            }

            cleanup(player);
        });
    }

    private void cleanup(class_1657 player) {
        // It resets every key written by the press, dash and strike, so shouldTick turns false
        // once the cooldown is zero.
        if (player == null) return;
        EntityComponents.ABILITY_DATA.get(player).set(getId() + "HeldDown", class_2481.method_23234(false));
        AbilityUtils.storeEntity(player, getId() + "_target", null);
        AbilityUtils.storeInteger(player, getId() + "_lock_ticks", 0);
        AbilityUtils.storeBoolean(player, getId() + "_dashing", false);
    }

    @Override
    public void serverEvents() {
        registerHoldTick();
        // State is cleared on disconnect, after a player's death, and for the old player instance
        // after respawn.
        ServerPlayConnectionEvents.DISCONNECT.register((ServerPlayConnectionEvents.Disconnect) (handler, server) -> cleanup(handler.field_14140));
        ServerLivingEntityEvents.AFTER_DEATH.register((e, s) -> { if (e instanceof class_1657 p) cleanup(p); });
        ServerPlayerEvents.AFTER_RESPAWN.register((o, n, alive) -> cleanup(o));
    }

    @Override
    public boolean shouldTick(@NotNull class_1657 player, @NotNull class_1799 armorStack) {
        // Ticking continues while a cooldown, dash or lock is pending, and never on the client.
        return (getCooldown(player) > 0
                || AbilityUtils.getBoolean(player, getId() + "_dashing")
                || AbilityUtils.getInteger(player, getId() + "_lock_ticks") > 0)
                && !player.method_37908().field_9236;
    }

    @Override
    public boolean canPress(@NotNull class_1657 player, @NotNull class_1799 armorStack) {
        if (!(getTarget(player) instanceof class_1309 target)) return false;
        // A press needs a living target within range(player), no cooldown, no dash in progress and
        // the stronger_smarter_better ability inactive.
        return getCooldown(player) <= 0
                && !AbilityUtils.getBoolean(player, getId() + "_dashing")
                && !AbilityUtils.isActive(player, "stronger_smarter_better")
                && player.method_5739(target) <= range(player);
    }

    /**
     * Marks this as an ultimate that leaves other ability keys usable.
     */
    public boolean isUltimate()        { return true; }
    public boolean blocksAbilityKeys() { return false; }
}
