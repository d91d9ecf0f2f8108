/*
 * On press, on the server, spawns amplifier-many arrows above a point range blocks along the
 * wearer's look, fires them straight down, then starts the cooldown.
 */
package bond.thematic.mod.abilities;

import bond.thematic.api.ability.IAbilityLike;
import bond.thematic.api.ability.IPressableAbility;
import bond.thematic.api.ability.ThematicAbility;
import bond.thematic.api.registries.entity.ThematicArrowEntity;
import bond.thematic.mod.arrows.ThematicArrows;

import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_243;
import net.minecraft.class_3218;

import org.jetbrains.annotations.NotNull;

/**
 * Rains amplifier-many arrows down from 15 blocks up onto the spot range blocks ahead of the
 * player, scattered over a few blocks.
 */
public class ArrowRainAbility extends ThematicAbility implements IPressableAbility {
    public ArrowRainAbility(String abilityId, IAbilityLike.AbilityType type) {
        super(abilityId, type);
    }

    @Override
    public void onPress(@NotNull class_1657 player, @NotNull class_1799 armorStack) {
        if (!(player.method_37908() instanceof class_3218 world)) return;

        // The centre is the wearer's position plus the look vector scaled by range. Looking up or
        // down therefore moves the centre up or down too.
        class_243 center = player.method_19538().method_1019(player.method_5828(1.0F).method_1021(range(player)));
        for (int i = 0; i < (int) amplifier(player); i++) {
            ThematicArrowEntity arrow = ThematicArrows.ARROW.createArrow(world, new class_1799(ThematicArrows.ARROW.getItem()), player);
            // Each arrow gets its own offset of (random - 0.5) * 6, between -3 and 3 blocks on x
            // and on z. It also sits 15 blocks above the centre.
            arrow.method_5814(center.field_1352 + (random().nextDouble() - 0.5) * 6.0, center.field_1351 + 15.0,
                    center.field_1350 + (random().nextDouble() - 0.5) * 6.0);
            arrow.method_7485(0.0, -1.0, 0.0, 1.5F, 6.0F);
            arrow.method_7438(damage(player));
            world.method_8649(arrow);
        }
        setCooldown(player, cooldown(player));
    }
}
