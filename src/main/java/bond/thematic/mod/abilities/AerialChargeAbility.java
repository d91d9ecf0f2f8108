/*
 * Implements a press-activated charge. Activation adds a launch velocity along the look direction.
 * Each active tick then re-sets the charge velocity and holds the first nearby living entity two
 * blocks ahead of the eyes. State lives in the player's ability storage under two keys: the
 * carried target's UUID string and a count of consecutive colliding ticks. After MIN_CARRY_TICKS
 * colliding ticks in a row, the ability is set inactive with its cooldown. onDeactivate then slams
 * the carried target, or else the first nearby entity, and clears both keys. The server listeners
 * tie limb animation, step sound and cape rotation to the active state.
 */
package bond.thematic.mod.abilities;

import bond.thematic.api.ability.IAbilityLike;
import bond.thematic.api.ability.ITemporarilyActiveAbility;
import bond.thematic.api.ability.ThematicAbility;
import bond.thematic.api.event.EventBus;
import bond.thematic.api.registries.effect.ThematicStatusEffects;
import bond.thematic.api.util.AbilityUtils;

import java.util.List;
import java.util.UUID;

import net.minecraft.class_1293;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_2338;
import net.minecraft.class_239;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_3218;
import net.minecraft.class_3959;
import net.minecraft.class_3965;

public class AerialChargeAbility extends ThematicAbility implements ITemporarilyActiveAbility {

    private static final String TARGET_UUID  = "target_uuid";
    private static final String CARRY_TICKS_KEY = "carry_ticks";
    /**
     * Colliding ticks needed in a row; one tick without collision resets the count to 0, so brief
     * contact does not end the charge.
     */
    private static final int    MIN_CARRY_TICKS = 10;

    public AerialChargeAbility(String id) {
        super(id, IAbilityLike.AbilityType.PRESS);
    }

    @Override
    public void serverEvents() {
        EventBus.registerLimbAnimationListener(living -> AbilityUtils.isActive(living, getId()));
        EventBus.registerStepSoundListener(living -> AbilityUtils.isActive(living, getId()));
        // Gives null for inactive entities and a fixed -60 while the ability is active.
        EventBus.registerCapeRotationListener(living -> {
            if (!AbilityUtils.isActive(living, getId())) return null;
            return -60f;
        });
    }

    @Override
    public void onActivate(class_1657 player, class_1799 armorStack) {
        class_243 look  = player.method_5828(1.0F);
        // Horizontal parts are scaled by 2.5, but the vertical part is only offset by 0.8.
        // Example: a level look (1,0,0) adds (2.5, 0.8, 0), so even a flat launch gets lift.
        double vx   = look.field_1352 * 2.5;
        double vy   = look.field_1351 + 0.8;
        double vz   = look.field_1350 * 2.5;

        player.method_5762(vx, vy, vz);
        player.field_6037 = true;
        player.field_6007 = true;

        // Clear any stale target from a previous use
        AbilityUtils.storeUUID(player, TARGET_UUID, "");
    }

    @Override
    public void onActiveTick(class_1657 player, class_1799 armorStack) {
        // Charging: if no target yet, auto-capture nearest living entity within reach
        String uuidString = AbilityUtils.getString(player, TARGET_UUID);
        class_1297 target = null;
        if (uuidString != null && !uuidString.isEmpty())
            target = ((class_3218) player.method_37908()).method_14190(UUID.fromString(uuidString));

        if (target == null) {
            // Takes the first entity within 2.5 that is not the player and stores its UUID so
            // later ticks reuse it. Which one is first depends on the order from aoeTargets.
            List<class_1309> targets = AbilityUtils.aoeTargets(player, 2.5);

            for(class_1309 e : targets)
            {
                if(e == player) continue;

                AbilityUtils.storeUUID(player, TARGET_UUID, e.method_5845());
                target = e;
                break;
            }
        }

        // Re-apply charge velocity locked to CAM orientation
        class_243 look = player.method_5828(1.0F);
        double speed = 2.2;
        // This sets velocity each tick rather than adding to it, so the charge follows the camera
        // at a constant 2.2 per tick.
        player.method_18799(look.method_1021(speed));
        player.field_6007 = true;
        player.field_6037 = true;

        // Reset fall distance while charging
        player.field_6017 = 0f;

        // Either collision flag counts toward the slam counter below.
        boolean colliding = player.field_5976 || player.field_5992;

        // Hold target deathgrip in front of player
        if (target != null) {
            class_243 eyePos = player.method_33571();
            double halfHeight = target.method_17682() / 2.0;
            // carryPos puts the target's vertical middle on the hold point, 2 blocks along the
            // look from the eyes. Example: a target 1.8 tall gets its position 0.9 below that
            // point. carryEye is the hold point itself, used as the end of the wall ray.
            class_243 carryPos = eyePos.method_1019(look.method_1021(2.0)).method_1023(0.0, halfHeight, 0.0);
            class_243 carryEye = eyePos.method_1019(look.method_1021(2.0));

            // Only move the target if nothing solid sits between the player and the hold point
            class_3959 wallCtx = new class_3959(eyePos, carryEye, class_3959.class_3960.field_17558, class_3959.class_242.field_1348, player);
            class_3965 wallHit = player.method_37908().method_17742(wallCtx);
            class_2338 feetBlock = class_2338.method_49638(carryPos);
            boolean feetBlocked = player.method_37908().method_8320(feetBlock).method_51366();
            if (wallHit.method_17783() == class_239.class_240.field_1333 && !feetBlocked)
                target.method_5814(carryPos.field_1352, carryPos.field_1351, carryPos.field_1350);

            // Zero target fall distance and motion so it does not insta-die
            target.method_18799(class_243.field_1353);
            target.field_6037 = true;
            target.field_6017 = 0f;
        }

        // Count consecutive ticks that we are colliding with the ground / wall
        int carryTicks = AbilityUtils.getInteger(player, CARRY_TICKS_KEY);
        if (colliding) carryTicks++;
        else carryTicks = 0;
        AbilityUtils.storeInteger(player, CARRY_TICKS_KEY, carryTicks);

        // Trigger slam after a minimum charge duration when we hit something
        if (colliding && carryTicks >= MIN_CARRY_TICKS) {
            AbilityUtils.storeInteger(player, CARRY_TICKS_KEY, 0);
            AbilityUtils.setActive(player, getId(), (int) cooldown(player), false);
            onDeactivate(player, armorStack);
        }
    }

    /**
     * Damages the target by damage(player) with a source built from the player, and spawns one
     * particle at the target on a class_3218 world. Living targets get IMMOBILE for 60. The
     * target's velocity is then set to the look scaled by -0.4 with a fixed 0.4 upward. Example:
     * look (1,0,0) gives (-0.4, 0.4, 0).
     */
    private void slam(class_1657 player, class_1297 target)
    {
        target.method_5643(
                player.method_37908().method_48963().method_48802(player),
                (float) damage(player)
        );

        if(player.method_37908() instanceof class_3218 serverWorld)
        {
            serverWorld.method_14199(
                    class_2398.field_11236,
                    target.method_23317(), target.method_23318(), target.method_23321(),
                    1, 0, 0, 0, 0
            );
        }

        if (target instanceof class_1309 livingTarget)
            livingTarget.method_6092(new class_1293(ThematicStatusEffects.IMMOBILE, 60, 0));

        class_243 knockback = player.method_5828(1.0F).method_1021(-0.4);
        target.method_18800(knockback.field_1352, 0.4, knockback.field_1350);
        target.field_6007 = true;
        target.field_6037 = true;
    }

    @Override
    public void onDeactivate(class_1657 player, class_1799 armorStack) {
        String uuidString = AbilityUtils.getString(player, TARGET_UUID);
        class_1297 carriedTarget = null;
        if (uuidString != null && !uuidString.isEmpty())
            carriedTarget = ((class_3218) player.method_37908()).method_14190(UUID.fromString(uuidString));

        // A held target that still resolves is slammed. Otherwise the first non-player entity
        // within 2.5 is slammed, and with nobody in range no slam happens.
        if(carriedTarget == null)
        {
            List<class_1309> nearby = AbilityUtils.aoeTargets(player, 2.5f);

            for(class_1309 e : nearby)
            {
                if(e == player) continue;

                slam(player, e);
                break;
            }
        } else
        {
            slam(player, carriedTarget);
        }

        // Clear charge state
        AbilityUtils.storeUUID(player,    TARGET_UUID,    "");
        AbilityUtils.storeInteger(player, CARRY_TICKS_KEY, 0);
    }
}
