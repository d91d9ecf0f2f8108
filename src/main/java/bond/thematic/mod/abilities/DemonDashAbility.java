/*
 * Drives the player forward each server tick while the dash is active, leaving fire behind and
 * hitting anything in front of them. While the player is on the ground, the code ignites the
 * ground under their feet and places a fire block above it where griefing is allowed. It then
 * damages, launches and sets a timer on entities in the area ahead along the look direction. A
 * second check ends the dash as soon as any other entity is within range. onActivate applies two
 * status effects for the ability's duration, and onDeactivate stops the player, starts the
 * cooldown and removes those effects if present.
 */
package bond.thematic.mod.abilities;

import bond.thematic.api.ability.IAbilityLike;
import bond.thematic.api.ability.ITemporarilyActiveAbility;
import bond.thematic.api.registries.effect.ThematicStatusEffects;
import bond.thematic.api.util.AbilityUtils;
import bond.thematic.api.util.ThematicHelper;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_1293;
import net.minecraft.class_1304;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_2246;
import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.minecraft.class_2680;
import net.minecraft.class_3965;

import org.jetbrains.annotations.NotNull;

public class DemonDashAbility extends ForceRunAbility implements ITemporarilyActiveAbility {
    public DemonDashAbility(String identifier, IAbilityLike.AbilityType type) {
        super(identifier, type);
    }

    /**
     * This sends them forward in a straight line and leaves a trail of fire behind
     * */
    @Override
    public void onActiveTick(class_1657 player, class_1799 armorStack) {
        if (player.method_37908().field_9236) return;

        player.method_5728(true);
        player.method_33572(false);
        player.method_20803(0);

        if (player.method_24828()) {
            class_2338 firePos = player.method_24515();
            // When the check on the feet position passes, the target moves one block down so that
            // ignition lands on the block the player stands on.
            if (player.method_37908().method_22347(firePos)) // it might be grass etc
                firePos = firePos.method_10074();
            if (ThematicHelper.canGrief(player, firePos, false)) {
                class_2680 fire = class_2246.field_10036.method_9564();
                ThematicHelper.igniteBlock(player, firePos,
                        new class_3965(class_243.method_24954(firePos), player.method_5735(), firePos, false),
                        player.method_37908());

                // The position moves up one block after ignition, so griefing is checked again for
                // the new block, and fire is placed there only if it is empty.
                firePos = firePos.method_10084();
                if (ThematicHelper.canGrief(player, firePos, false) && player.method_37908().method_8320(firePos).method_26215())
                    player.method_37908().method_8652(firePos, fire, 2);
            }
            // The horizontal look components, scaled by range, serve both as area arguments and as
            // added knockback. For example, looking straight along +X with range 4 adds (4, 0.5,
            // 0) to each target's velocity.
            final double dx = player.method_5720().field_1352;
            final double dz = player.method_5720().field_1350;
            AbilityUtils.aoeTargets(player, dx * range(player), range(player),dz * range(player))
                    .forEach(entity -> {
                        // Punch them out.
                        entity.method_5643(entity.method_48923().method_48802(player), (float) damage(player));
                        entity.method_18799(entity.method_18798().method_1031(dx * range(player), 0.5, dz * range(player)));
                        entity.method_20803((int)duration(player));
                        entity.field_6007 = true;
                        entity.field_6037 = true;
                    });
        }

        // The targets are copied into a new list so the player can be removed without touching the
        // list returned by aoeTargets. Any remaining entity, on the ground or not, takes damage
        // and ends the dash, so entities in range may be hit twice in one tick.
        List<class_1309> targetsCopy = new ArrayList<>(AbilityUtils.aoeTargets(player, range(player)));
        targetsCopy.remove(player);
        if (!targetsCopy.isEmpty()) {
            targetsCopy.forEach(t -> {
                t.method_20803(40);
                t.method_5643(player.method_48923().method_48802(player), (float) damage(player));
            });
            onDeactivate(player, player.method_6118(class_1304.field_6174));
        }
    }

    @Override
    public void onActivate(class_1657 player, class_1799 armorStack) {
        // Amplifier 10 on the first effect and 0 on the second, both lasting the ability's
        // duration.
        player.method_6092(new class_1293(
                ThematicStatusEffects.field_5904,
                (int) duration(player), 10, false, false, false));
        player.method_6092(new class_1293(
                ThematicStatusEffects.field_5918,
                (int) duration(player), 0, false, false, false));
    }

    @Override
    public void onDeactivate(class_1657 player, class_1799 armorStack) {
        player.method_18799(class_243.field_1353);
        player.field_6007 = true;
        player.field_6037 = true;
        // Marks the ability inactive with the full cooldown, which is what canPress checks before
        // allowing another dash.
        setActive(player, (int) cooldown(player), false);
        if (player.method_6059(ThematicStatusEffects.field_5904))
            player.method_6016(ThematicStatusEffects.field_5904);
        if (player.method_6059(ThematicStatusEffects.field_5918))
            player.method_6016(ThematicStatusEffects.field_5918);
    }

    @Override
    public boolean canPress(@NotNull class_1657 player, @NotNull class_1799 armorStack) {
        return getCooldown(player) <= 0 && !isBlocked(player);
    }
}
