/*
 * On the server, gives every living entity that AbilityUtils finds within range the vanilla
 * glowing effect for the ability's duration, then starts the cooldown.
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
 * Deploys a surveillance camera: everything within range is tracked (glowing, seen through
 * walls) for the duration.
 */
public class DeployCameraAbility extends ThematicAbility implements IPressableAbility {
    public DeployCameraAbility(String abilityId) {
        super(abilityId, IAbilityLike.AbilityType.PRESS);
    }

    @Override
    public void onPress(@NotNull class_1657 player, @NotNull class_1799 armorStack) {
        // Client calls return at once; effects and cooldown come from the server.
        if (player.method_37908().field_9236) return;

        for (class_1309 target : AbilityUtils.aoeTargets(player, range(player))) {
            // Glowing has amplifier 0, and the duration is truncated to ticks, so 100.9 gives 100.
            target.method_6092(new class_1293(class_1294.field_5912, (int) duration(player), 0));
        }
        // Set even when no entity was in range.
        setCooldown(player, cooldown(player));
    }
}
