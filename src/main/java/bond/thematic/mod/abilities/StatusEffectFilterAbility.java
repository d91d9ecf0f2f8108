/*
 * On a server press, removes every active effect whose type is not beneficial, then starts the
 * cooldown.
 */
package bond.thematic.mod.abilities;

import bond.thematic.api.ability.IAbilityLike;
import bond.thematic.api.ability.IPressableAbility;
import bond.thematic.api.ability.ThematicAbility;

import java.util.List;

import net.minecraft.class_1293;
import net.minecraft.class_1657;
import net.minecraft.class_1799;

import org.jetbrains.annotations.NotNull;

/**
 * Filters the wearer's blood: every harmful or neutral status effect on the wearer is removed,
 * the beneficial ones stay.
 */
public class StatusEffectFilterAbility extends ThematicAbility implements IPressableAbility {
    public StatusEffectFilterAbility(String abilityId, IAbilityLike.AbilityType type) {
        super(abilityId, type);
    }

    @Override
    public void onPress(@NotNull class_1657 player, @NotNull class_1799 armorStack) {
        if (player.method_37908().field_9236) return;

        // Iterating a copy lets effects be removed inside the loop without changing the collection
        // being walked.
        for (class_1293 effect : List.copyOf(player.method_6026())) {
            if (!effect.method_5579().method_5573()) player.method_6016(effect.method_5579());
        }
        // The cooldown starts even when no effect was removed.
        setCooldown(player, cooldown(player));
    }
}
