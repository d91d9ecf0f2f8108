package bond.thematic.mod.abilities;

import bond.thematic.api.ability.IAbilityLike;

import net.minecraft.class_1657;
import net.minecraft.class_1799;

import org.jetbrains.annotations.NotNull;

/**
 * Ground pound with a power dive: a much higher leap before the drive down to the landing.
 */
public class GroundPoundPowerDiveAbility extends GroundPoundAbility {
    public GroundPoundPowerDiveAbility(String abilityId, IAbilityLike.AbilityType type) {
        super(abilityId, type);
    }

    @Override
    public void onPress(@NotNull class_1657 player, @NotNull class_1799 stack) {
        if (player.method_37908().field_9236 || getCooldown(player) > 0) return;

        // 3.0F is the strength handed to groundPound, giving the higher leap.
        groundPound(player, getAnimation(), 3.0F, getId());
        // Added to the cooldown, not set.
        incrementCooldown(player, (int) cooldown(player));
    }
}
