/*
 * On a press in a server world, one arrow is fired from the wearer's eyes at each entity that
 * AbilityUtils.aoeTargets returns; each arrow is aimed at its target's eyes and carries the
 * ability's damage, and the cooldown starts afterward.
 */
package bond.thematic.mod.abilities;

import bond.thematic.api.ability.IAbilityLike;
import bond.thematic.api.ability.IPressableAbility;
import bond.thematic.api.ability.ThematicAbility;
import bond.thematic.api.registries.entity.ThematicArrowEntity;
import bond.thematic.api.util.AbilityUtils;
import bond.thematic.mod.arrows.ThematicArrows;

import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_243;
import net.minecraft.class_3218;

import org.jetbrains.annotations.NotNull;

/**
 * A trick shot: one arrow looses at every target in range at once, each straight at its mark.
 */
public class TrickshotAbility extends ThematicAbility implements IPressableAbility {
    public TrickshotAbility(String abilityId) {
        super(abilityId, IAbilityLike.AbilityType.PRESS);
    }

    @Override
    public void onPress(@NotNull class_1657 player, @NotNull class_1799 armorStack) {
        // The pattern both confines the shot to the server and supplies the server world that the
        // arrow factory needs.
        if (!(player.method_37908() instanceof class_3218 world)) return;

        for (class_1309 target : AbilityUtils.aoeTargets(player, range(player))) {
            ThematicArrowEntity arrow = ThematicArrows.ARROW.createArrow(world, new class_1799(ThematicArrows.ARROW.getItem()), player);
            arrow.method_33574(player.method_33571());
            // The aim vector is the raw difference of the eye positions; the set-velocity call
            // scales it to speed 3 with zero divergence, so each arrow sets off straight toward
            // its target.
            class_243 aim = target.method_33571().method_1020(player.method_33571());
            arrow.method_7485(aim.field_1352, aim.field_1351, aim.field_1350, 3.0F, 0.0F);
            arrow.method_7438(damage(player));
            world.method_8649(arrow);
        }
        // The cooldown is set even when no target was in range and no arrow was fired.
        setCooldown(player, cooldown(player));
    }
}
