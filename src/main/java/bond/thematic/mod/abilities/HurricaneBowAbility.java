/*
 * Spawns amplifier-many arrows at the player's eyes, spaced evenly around a full circle on the
 * horizontal. Each carries the ability's damage. The cooldown starts afterward.
 */
package bond.thematic.mod.abilities;

import bond.thematic.api.ability.IAbilityLike;
import bond.thematic.api.ability.IPressableAbility;
import bond.thematic.api.ability.ThematicAbility;
import bond.thematic.api.registries.entity.ThematicArrowEntity;
import bond.thematic.mod.arrows.ThematicArrows;

import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_3218;

import org.jetbrains.annotations.NotNull;

/**
 * Spins and looses a ring of amplifier-many arrows all round the player, each dealing the
 * ability's damage.
 */
public class HurricaneBowAbility extends ThematicAbility implements IPressableAbility {
    public HurricaneBowAbility(String abilityId, IAbilityLike.AbilityType type) {
        super(abilityId, type);
    }

    @Override
    public void onPress(@NotNull class_1657 player, @NotNull class_1799 armorStack) {
        // This pattern both skips the client and binds the server world used to create and spawn
        // the arrows.
        if (!(player.method_37908() instanceof class_3218 world)) return;

        // The count is truncated, so 2.9 gives 2. A count of 0 or less spawns no arrows, but the
        // cooldown is still set.
        int count = (int) amplifier(player);
        for (int i = 0; i < count; i++) {
            ThematicArrowEntity arrow = ThematicArrows.ARROW.createArrow(world, new class_1799(ThematicArrows.ARROW.getItem()), player);
            arrow.method_33574(player.method_33571());
            // Pitch is 0, so the arrows fly level. Yaw steps by 360/count from the player's own
            // yaw: count 4 adds 0, 90, 180 and 270. The float math keeps odd counts exact, so
            // count 3 gives steps of 120.
            arrow.method_24919(player, 0.0F, player.method_36454() + 360.0F * i / count, 0.0F, 2.5F, 1.0F);
            // Each arrow gets the same base damage.
            arrow.method_7438(damage(player));
            world.method_8649(arrow);
        }
        setCooldown(player, cooldown(player));
    }
}
