package bond.thematic.mod.abilities;

import bond.thematic.api.ability.IAbilityLike;
import bond.thematic.api.ability.ITemporarilyActiveAbility;
import bond.thematic.api.ability.ThematicAbility;
import bond.thematic.api.callbacks.PlayerAttackCallback;
import bond.thematic.api.registries.armors.armor.ThematicArmor;
import bond.thematic.api.util.AbilityUtils;

import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_243;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;

import org.jetbrains.annotations.NotNull;

// PRESS ability for sonic_punch.
//
// Behavior:
//  - Pressing opens a short "tag" window (~5 seconds).
//  - During the tag window, the next melee hit on a living target flings it
//    away, damages it shortly afterwards, and after a short delay a sonic-boom
//    radiates outward from the impact point.
//  - The punch puts the ability on cooldown.
@SuppressWarnings("all")
public class SonicPunchAbility extends ThematicAbility
        implements ITemporarilyActiveAbility {

    public SonicPunchAbility(@NotNull String abilityId) {
        super(abilityId, IAbilityLike.AbilityType.PRESS);
    }

    /** Length of the tag window in ticks (~5 seconds). */
    private static final int TAG_WINDOW_TICKS = 100;

    @Override
    public void serverEvents() {
        // Subscribe to melee swings so we can punch with the tag active.
        PlayerAttackCallback.EVENT.register(this::handlePunch);
        super.serverEvents();
    }

    @Override
    public void onActivate(@NotNull class_1657 player, @NotNull class_1799 armorStack) {
        if (player.method_37908().field_9236) return;
        // setActive(...) is invoked from onPress; here we just acknowledge.
    }

    @Override
    public void onDeactivate(@NotNull class_1657 player, @NotNull class_1799 armorStack) {}

    // ---- tag-state punch hook (server side) -------------------------------

    /**
     * If the player has the tag active when they punch a living entity, deliver
     * the punch damage + knockback, and schedule the sonic-boom 5 ticks later.
     */
    private boolean handlePunch(ThematicArmor armor, class_1799 armorStack,
                                class_1657 attacker, class_1297 target) {
        // Only a punch landed while the tag window is open does anything; every path returns
        // false, so this hook never takes over the normal attack.
        if (!AbilityUtils.isActive(attacker, getId())) return false;
        // Non-living targets are ignored and leave the tag window open for a later punch.
        if (!(target instanceof class_1309 liveTarget)) return false;

        playSound(attacker, "sonic_punch");
        AbilityUtils.triggerAnimation(attacker, "sonic_punch");
        // Capture the impact point (halfway up the target) so the boom appears where the punch struck.
        AbilityUtils.storeBlockHit(attacker, target.method_19538().method_1031(0, target.method_17682() * 0.5, 0), "sonic_punch");
        // Yaw and pitch are stored along with the impact point so the punch direction stays on
        // record after the player turns away.
        AbilityUtils.storeDouble(attacker, "sonic_punch_yaw", attacker.method_36454());
        AbilityUtils.storeDouble(attacker, "sonic_punch_pitch", attacker.method_36455());

        // Apply immediate knockback.
        var finalDamage = this.damage(attacker);
        class_243 launchDir = attacker.method_5720().method_1029();
        // Only the horizontal facing is scaled by 3.5; the vertical lift is a fixed 0.5, so
        // looking straight down gives almost no horizontal fling.
        liveTarget.method_18800(launchDir.field_1352 * 3.5, 0.5, launchDir.field_1350 * 3.5);
        // Both flags are set so the new velocity takes effect and reaches clients this tick
        // instead of being dropped.
        liveTarget.field_6007 = true;
        liveTarget.field_6037 = true;

        // Delay the actual damage by a tick.
        scheduleTaskMilliseconds("hit_dmg", 50, serverInstance -> liveTarget.method_5643(
                attacker.method_48923().method_48802(attacker), (float) finalDamage));

        // Queue the boom 5 ticks later (server tick deferral).
        scheduleTaskMilliseconds("boom", 250, serverInstance -> this.spawnSonicBoom(attacker));

        // This swaps the tag window for the cooldown, so one window gives at most one punch.
        AbilityUtils.setActive(attacker, this.getId(), this.cooldown(attacker), false);
        return false;
    }

    /**
     * Spawn the outward sonic shockwave that damages and knocks back nearby
     * entities around the stored impact point.
     */
    private void spawnSonicBoom(@NotNull class_1657 player) {
        if (player.method_37908().field_9236) return;
        var world = (class_3218) player.method_37908();
        // The boom reads the point stored at punch time, so a second punch before it fires would
        // move it.
        class_243 origin = AbilityUtils.getBlockHit(player, "sonic_punch");

        // The coordinates are floored, so negative coordinates pick the block that contains the
        // point.
        world.method_8396(null, new class_2338((int) Math.floor(origin.field_1352), (int) Math.floor(origin.field_1351), (int) Math.floor(origin.field_1350)),
                class_3417.field_14865, class_3419.field_15248, 2f, 0.5f);
        AbilityUtils.storeInteger(player, this.getId() + "_boom_tick", (int) world.method_8510());

        // Fall back to an 8-block radius when no range is configured.
        double boomRange = this.range(player) > 0 ? this.range(player) : 8.0;
        // The boom deals half the punch damage to each entity it reaches.
        double finalBoomDamage = this.damage(player) * 0.5;

        // The area is a cube of side 2 × range, so entities in its corners lie beyond the range
        // and get the 0.4 minimum push.
        class_238 aoe = new class_238(origin.field_1352 - boomRange, origin.field_1351 - boomRange, origin.field_1350 - boomRange,
                origin.field_1352 + boomRange, origin.field_1351 + boomRange, origin.field_1350 + boomRange);
        AbilityUtils.aoeTargets(world, aoe).forEach(e -> {

            if (e == player) return;
            class_243 away = e.method_19538().method_1020(origin);
            double dist = away.method_37267();
            // A target sitting on the impact point has no direction away from it, so the reversed
            // look vector is used instead of normalizing a zero vector.
            if (dist < 0.01) away = player.method_5720().method_22882();
            away = away.method_1029();
            // Push falls off linearly with distance: with range 8, an entity 4 blocks away gets
            // 1.5 × 0.5 = 0.75.
            double pushForce = 1.5 * (1.0 - (e.method_19538().method_1022(origin) / boomRange));
            // The floor of 0.4 keeps distant and corner entities moving instead of being pulled
            // back by a negative force.
            pushForce = Math.max(0.4, pushForce);
            e.method_18800(away.field_1352 * pushForce, 0.5, away.field_1350 * pushForce);
            e.field_6007 = true;
            e.field_6037 = true;
            e.method_5643(player.method_48923().method_48802(player), (float) finalBoomDamage);
        });
    }

    // ---- press handling (server side) -------------------------------------

    @Override
    public void onPress(@NotNull class_1657 player, @NotNull class_1799 armorStack) {
        if (player.method_37908().field_9236) return;
        if (!this.canPress(player, armorStack)) return;
        // Open the 5-second tag window.
        AbilityUtils.setActive(player, this.getId(), TAG_WINDOW_TICKS, true);
        this.onActivate(player, armorStack);
    }

    @Override
    public boolean canPress(@NotNull class_1657 player, @NotNull class_1799 armorStack) {
        // The client-side check here lets onPress stop on the client even when it is called
        // directly.
        return this.getCooldown(player) <= 0 && !player.method_37908().field_9236 && !this.isBlocked(player);
    }
}
