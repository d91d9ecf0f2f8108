/*
 * On a server press, picks one target with AbilityUtils.selectTarget, using range(player) for all
 * three distances. Both the target and the player then get effects for duration(player) ticks at
 * amplifier(player), and the cooldown starts.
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
 * Drains the speed of the closest target in range: for the duration the target is slowed and the
 * wearer gains the speed.
 */
public class SpeedDrainAbility extends ThematicAbility implements IPressableAbility {
    public SpeedDrainAbility(String abilityId, IAbilityLike.AbilityType type) {
        super(abilityId, type);
    }

    @Override
    public void onPress(@NotNull class_1657 player, @NotNull class_1799 armorStack) {
        if (player.method_37908().field_9236) return;

        class_1309 target = AbilityUtils.selectTarget(player, range(player), range(player), range(player), true);
        // With no target selected the method returns before setCooldown, so the player can press
        // again at once.
        if (target == null) return;

        target.method_6092(new class_1293(class_1294.field_5909, (int) duration(player), (int) amplifier(player)));
        player.method_6092(new class_1293(class_1294.field_5904, (int) duration(player), (int) amplifier(player)));
        setCooldown(player, cooldown(player));
    }
}
