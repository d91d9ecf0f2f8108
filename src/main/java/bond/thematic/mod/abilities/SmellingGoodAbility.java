/*
 * While active, each tick gives every entity from the area query around the player, except the
 * player, a timed method_20803 call and sprays two particle bursts in front of the player.
 * Activation plays the "roar" animation, deactivation does nothing, and the ability is never
 * blocked.
 */
package bond.thematic.mod.abilities;

import bond.thematic.api.ability.IAbilityLike;
import bond.thematic.api.ability.ITemporarilyActiveAbility;
import bond.thematic.api.ability.ThematicAbility;
import bond.thematic.api.util.AbilityUtils;

import java.util.List;

import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_3218;

public class SmellingGoodAbility extends ThematicAbility implements ITemporarilyActiveAbility {
    public SmellingGoodAbility(String abilityId, IAbilityLike.AbilityType type){
        super(abilityId, type);
    }

    @Override
    public void onActiveTick(class_1657 player, class_1799 armorStack) {
        // Returning when method_8608 is true is what the class_3218 cast below relies on.
        if (player.method_37908().method_8608()) return;

        class_3218 serverWorld = (class_3218) player.method_37908();
        // The look vector is read once and used for both particle positions.
        class_243 lookDir = player.method_5828(1.0F);

        // Get all entities within range
        List<class_1309> sortedTargets = AbilityUtils.aoeTargets(player, range(player));

        for (class_1309 target : sortedTargets) {
            // Skip the player itself
            if (!target.equals(player)) {
                // The int cast binds to duration(player) before the multiply, so a duration of 5.7
                // gives 5 * 20 = 100, not 114. An empty target list just skips to the particles.
                target.method_20803((int) duration(player) * 20);
            }
        }

        // Visual "Reveal" beam
        class_243 startPos = player.method_33571().method_1019(lookDir.method_1021(1.0)); // Start slightly in front of player

        // A small, tight burst at the start of the beam
        serverWorld.method_14199(class_2398.field_11240, startPos.field_1352, startPos.field_1351, startPos.field_1350, 5, 0.2, 0.2, 0.2, 0.15);

        // A second burst two blocks further along the look direction
        serverWorld.method_14199(class_2398.field_11237,
                startPos.field_1352 + lookDir.field_1352 * 2,
                startPos.field_1351 + lookDir.field_1351 * 2,
                startPos.field_1350 + lookDir.field_1350 * 2,
                3, 0.5, 0.5, 0.5, 0.05);
    }

    @Override
    public void onActivate(class_1657 player, class_1799 armorStack){
        AbilityUtils.triggerAnimation(player, "roar");
    }

    @Override
    public void onDeactivate(class_1657 player, class_1799 armorStack) {

    }

    @Override
    public boolean isBlocked(class_1309 livingEntity) {
        // Returns false for every entity, so unlike the shield throw, no held item is needed.
        return false;
    }
}
