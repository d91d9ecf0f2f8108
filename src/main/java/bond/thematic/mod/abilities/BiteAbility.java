/*
 * Implements a press ability that bites the nearest target within range. It turns the player
 * toward the target, damages it by the ability's damage value, applies CRIPPLE to the target and a
 * second effect to the player, then starts the full cooldown. A press that finds no target still
 * costs a quarter of that cooldown.
 */
package bond.thematic.mod.abilities;

import bond.thematic.api.ability.IAbilityLike;
import bond.thematic.api.ability.IPressableAbility;
import bond.thematic.api.ability.ThematicAbility;
import bond.thematic.api.registries.effect.ThematicStatusEffects;
import bond.thematic.api.util.AbilityUtils;

import net.minecraft.class_1293;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_2183;

import org.jetbrains.annotations.NotNull;

public class BiteAbility extends ThematicAbility implements IPressableAbility {

    public BiteAbility(String id, IAbilityLike.AbilityType type) {
        super(id, type);
    }

    @Override
    public void onPress(@NotNull class_1657 player, @NotNull class_1799 stack) {
        super.press(player, stack);

        class_1309 closest = AbilityUtils.selectTarget(player, this.range(player), this.range(player), this.range(player), false);
        if (closest != null) {
            // lil height variation.
            float yOffset = random().nextFloat(1.2f, 1.8f);
            // Aims at a point 1.2 to just under 1.8 blocks below the target's method_33571
            // position, so each bite looks at a slightly different height.
            player.method_5702(class_2183.class_2184.field_9851, closest.method_33571().method_1023(0, yOffset, 0));

            closest.method_5643(player.method_48923().method_48802(player), (float) this.damage(player));
            closest.method_6092(new class_1293(ThematicStatusEffects.CRIPPLE, (int) duration(player), (int) amplifier(player), false, false, true));
            player.method_6092(new class_1293(ThematicStatusEffects.field_5924, (int) duration(player), (int) amplifier(player), false, false, true));

            AbilityUtils.setActive(player, getId(), cooldown(player), false);
        } else {
            // No target was found, so only a quarter of the cooldown is charged: a cooldown of 80
            // becomes 20.
            AbilityUtils.setActive(player, getId(), cooldown(player) * 0.25, false);
        }
    }
}
