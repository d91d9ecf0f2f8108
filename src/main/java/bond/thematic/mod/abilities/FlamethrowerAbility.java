package bond.thematic.mod.abilities;

import bond.thematic.api.ability.IAbilityLike;
import bond.thematic.api.ability.IHoldableAbility;
import bond.thematic.api.ability.ThematicAbility;
import bond.thematic.api.registries.armors.effect.AbilityEffects;
import bond.thematic.api.util.AbilityUtils;

import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_2398;

import org.jetbrains.annotations.NotNull;

/**
 * Held, sprays fire from the raised hand where the player looks, burning what it touches. Each
 * tick raises the cooldown (which also lifts the arm on the suit); the fuel runs out when it
 * reaches the duration.
 */
public class FlamethrowerAbility extends ThematicAbility implements IHoldableAbility {
    public FlamethrowerAbility(String abilityId) {
        super(abilityId, IAbilityLike.AbilityType.HOLD);
    }

    @Override
    public void onHoldTick(@NotNull class_1657 player, @NotNull class_1799 armorStack, int holdTicks) {
        // The cooldown doubles as a fuel gauge.
        if (getCooldown(player) >= duration(player)) {
            onStopHolding(player, armorStack);
            return;
        }
        AbilityUtils.shootParticle(player, class_2398.field_11240, calculateHandPosition(player, true), 3.0F,
                (float) damage(player), 20, 1.5F, AbilityEffects.FIRE_EFFECT);
        // Fuel drops one per tick, so a duration of 100 gives 100 ticks of spraying.
        incrementCooldown(player, 1);
    }
}
