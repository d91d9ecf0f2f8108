/*
 * On the server, AbilityUtils picks one target around the player, with range passed for every size
 * argument. The target takes the ability's damage as a player attack and gets the cripple effect
 * at the ability's duration and amplifier.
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

import org.jetbrains.annotations.NotNull;

/**
 * Strikes the closest target in range for the ability's damage and cripples it for the duration.
 */
public class CrippleAbility extends ThematicAbility implements IPressableAbility {
    public CrippleAbility(String abilityId, IAbilityLike.AbilityType type) {
        super(abilityId, type);
    }

    @Override
    public void onPress(@NotNull class_1657 player, @NotNull class_1799 armorStack) {
        if (player.method_37908().field_9236) return;

        class_1309 target = AbilityUtils.selectTarget(player, range(player), range(player), range(player), true);
        // Nothing found means no damage and no cooldown, so a missed press costs nothing.
        if (target == null) return;

        target.method_5643(player.method_48923().method_48802(player), (float) damage(player));
        // Both values are truncated: duration 60.5 and amplifier 1.9 give 60 ticks at amplifier 1,
        // shown as level II.
        target.method_6092(new class_1293(ThematicStatusEffects.CRIPPLE, (int) duration(player), (int) amplifier(player)));
        setCooldown(player, cooldown(player));
    }
}
