package bond.thematic.mod.abilities;

import bond.thematic.api.ability.IAbilityLike;
import bond.thematic.api.ability.IHoldableAbility;
import bond.thematic.api.ability.ThematicAbility;
import bond.thematic.mod.entity.living.FireBreathEntity;

import net.minecraft.class_1657;
import net.minecraft.class_1799;

import org.jetbrains.annotations.NotNull;

/**
 * Held, breathes a stream of fire where the player looks. Each tick of breath raises the cooldown
 * by the amplifier; the breath gives out when it reaches the duration.
 */
public class FireBreathAbility extends ThematicAbility implements IHoldableAbility {
    public FireBreathAbility(String abilityId) {
        super(abilityId, IAbilityLike.AbilityType.HOLD);
    }

    @Override
    public void onHoldTick(@NotNull class_1657 player, @NotNull class_1799 armorStack, int holdTicks) {
        // The cooldown doubles as a fuel gauge.
        if (getCooldown(player) >= duration(player)) {
            onStopHolding(player, armorStack);
            return;
        }
        if (!player.method_37908().field_9236) {
            FireBreathEntity breath = new FireBreathEntity(player.method_37908(), player, (float) damage(player));
            breath.method_33574(player.method_33571());
            breath.method_24919(player, player.method_36455(), player.method_36454(), 0.0F, 1.5F, 5.0F);
            player.method_37908().method_8649(breath);
        }
        // Each tick of breath adds the amplifier to the cooldown, on both sides. With duration 100
        // and amplifier 5 the breath lasts 20 ticks. An amplifier of 0 never runs out.
        incrementCooldown(player, amplifier(player));
    }
}
