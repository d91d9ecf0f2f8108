/*
 * Timed rush that drives the player forward at a fixed horizontal speed while active and damages
 * each living entity in range once per rush. Activation starts an animation and applies an effect
 * whose length comes from the cooldown value. Each active tick replaces horizontal velocity and,
 * on a server world, hits new targets. A boolean stored on each target under the key prefix plus
 * the player's method_5845 value marks it as already hit. Deactivation stops the animation,
 * removes the effect and resets those markers within ten times the range.
 */
package bond.thematic.mod.abilities;

import bond.thematic.api.ability.IAbilityLike;
import bond.thematic.api.ability.ITemporarilyActiveAbility;
import bond.thematic.api.ability.ThematicAbility;
import bond.thematic.api.util.AbilityUtils;
import bond.thematic.mod.Thematic;

import java.util.List;

import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_3218;
import net.minecraft.class_3417;
import net.minecraft.class_3419;

public class ForifiedRushAbility extends ThematicAbility implements ITemporarilyActiveAbility {
    /**
     * Applied to the normalised look vector before the vertical part is dropped: looking level
     * gives 1.1 per tick, while looking 45 degrees down leaves about 0.78 horizontally.
     */
    private static final double CHARGE_SPEED = 1.1;
    /**
     * The rushing player's method_5845 value is appended to this prefix, so markers from different
     * rushers on the same target stay separate.
     */
    private static final String RUSH_HIT_KEY = "FortifiedRushHit";

    public ForifiedRushAbility(String id, IAbilityLike.AbilityType type) {
        super(id, type);
    }

    @Override
    public void onActivate(class_1657 playerEntity, class_1799 itemStack) {
        AbilityUtils.triggerAnimation(playerEntity, "forified_rush");
        // The effect length is taken from cooldown rather than duration, which is why onDeactivate
        // removes it explicitly.
        playerEntity.method_6092(new class_1293(class_1294.field_5907, (int) cooldown(playerEntity), 1, false, false));
    }

    @Override
    public void onActiveTick(class_1657 playerEntity, class_1799 itemStack) {
        class_243 direction = playerEntity.method_5828(1.0F).method_1029().method_1021(CHARGE_SPEED);
        // Only x and z are overwritten; the current y velocity is kept, so gravity and jumps still
        // act during the rush.
        playerEntity.method_18800(direction.field_1352, playerEntity.method_18798().field_1351, direction.field_1350);
        // Flags the velocity as changed so the new motion is not left only on the server.
        playerEntity.field_6037 = true;

        // Add particle trail
        if (playerEntity.method_37908() instanceof class_3218 world) {
            world.method_14199(class_2398.field_11205, playerEntity.method_23317(), playerEntity.method_23318() + 0.5, playerEntity.method_23321(), 3, 0.2, 0.2, 0.2, 0.05);

            // Check for entities to damage
            List<class_1309> nearbyEntities = AbilityUtils.aoeTargets(playerEntity, range(playerEntity));

            // Targets are re-scanned every tick, so the marker check below is what limits each
            // entity to one hit per rush.
            for (class_1309 target : nearbyEntities) {
                // Skip if we've already hit this entity during this rush
                if (AbilityUtils.getBoolean(target, RUSH_HIT_KEY + playerEntity.method_5845())) {
                    continue;
                }

                // The marker is written before damage is applied, so the target is skipped on
                // later ticks whatever the damage call does.
                AbilityUtils.storeBoolean(target, RUSH_HIT_KEY + playerEntity.method_5845(), true);
                target.method_5643(world.method_48963().method_48802(playerEntity), (float) damage(playerEntity));
                // Slowing effect for 60 ticks at the ability's amplifier, given only on the first
                // hit.
                target.method_6092(new class_1293(
                        class_1294.field_5909,
                        60,
                        (int) amplifier(playerEntity)
                ));

                // Knockback effect
                double knockbackX = Thematic.random.nextDouble() * 0.4 - 0.2;
                double knockbackZ = Thematic.random.nextDouble() * 0.4 - 0.2;
                // Knockback is a random horizontal push between -0.2 and 0.2 on each axis, not
                // along the charge direction, plus a fixed 0.3 upward.
                target.method_5762(knockbackX, 0.3, knockbackZ);
                target.field_6037 = true;
                target.field_6007 = true;

                // Play hit effect
                world.method_8396(null, target.method_24515(), class_3417.field_14999, class_3419.field_15248, 1.0F, 0.8F);
            }
        }
    }

    @Override
    public void onDeactivate(class_1657 playerEntity, class_1799 itemStack) {
        AbilityUtils.stopAnimation(playerEntity, "forified_rush");
        // Removes the effect from onActivate, which could otherwise outlast the rush because it
        // was sized by the cooldown.
        playerEntity.method_6016(class_1294.field_5907);

        // Clear the hit tracking
        List<class_1309> nearbyEntities = AbilityUtils.aoeTargets(playerEntity, range(playerEntity) * 10);
        // Only targets found within ten times the range at this moment are reset, and their
        // markers are set to false rather than removed.
        for (class_1309 target : nearbyEntities) {
            AbilityUtils.storeBoolean(target, RUSH_HIT_KEY + playerEntity.method_5845(), false);
        }
    }
}
