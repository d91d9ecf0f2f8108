/*
 * Applies two timed effects to every living target in range, for the ability's duration. The
 * cooldown starts after the loop, even when no target was found.
 */
package bond.thematic.mod.abilities;

import bond.thematic.api.ability.IAbilityLike;
import bond.thematic.api.ability.IPressableAbility;
import bond.thematic.api.ability.ThematicAbility;
import bond.thematic.api.util.AbilityUtils;

import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1799;

import org.jetbrains.annotations.NotNull;

/**
 * Haunts everything in range for the duration: darkness closes in on them and they stagger.
 */
public class HauntAbility extends ThematicAbility implements IPressableAbility {
    public HauntAbility(String abilityId, IAbilityLike.AbilityType type) {
        super(abilityId, type);
    }

    @Override
    public void onPress(@NotNull class_1657 player, @NotNull class_1799 armorStack) {
        // Targets are found and affected only on the server.
        if (player.method_37908().field_9236) return;

        for (class_1309 target : AbilityUtils.aoeTargets(player, range(player))) {
            // The first effect always has amplifier 0. The duration is truncated to whole ticks,
            // so 100.7 gives 100.
            target.method_6092(new class_1293(class_1294.field_38092, (int) duration(player), 0));
            // Only this second effect scales with the ability's amplifier, also truncated, so 1.9
            // gives level 1.
            target.method_6092(new class_1293(class_1294.field_5909, (int) duration(player), (int) amplifier(player)));
        }
        // Runs even when the target list is empty, so a press with nothing in range still spends
        // the cooldown.
        setCooldown(player, cooldown(player));
    }
}
