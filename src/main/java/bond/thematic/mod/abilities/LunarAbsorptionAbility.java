package bond.thematic.mod.abilities;

import bond.thematic.api.ability.IAbilityLike;
import bond.thematic.api.ability.ITemporarilyActiveAbility;
import bond.thematic.api.ability.ThematicAbility;
import bond.thematic.api.util.AbilityUtils;

import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1657;
import net.minecraft.class_1799;

import org.jetbrains.annotations.NotNull;

/**
 * The night-time counterpart of SolarAbsorptionAbility: while active the wearer soaks up moonlight
 * as absorption, and the beam and breath abilities grow stronger. While inactive it only ticks
 * (its cooldown only runs) at night.
 */
public class LunarAbsorptionAbility extends ThematicAbility implements ITemporarilyActiveAbility {
    public LunarAbsorptionAbility(String abilityId) {
        super(abilityId, IAbilityLike.AbilityType.PRESS);
    }

    @Override
    public void onActivate(class_1657 player, class_1799 armorStack) {
        // Absorption is applied with particles and icon hidden.
        player.method_6092(new class_1293(class_1294.field_5898, (int) duration(player), (int) amplifier(player), false, false, false));
    }

    @Override
    public void onTick(@NotNull class_1657 player, @NotNull class_1799 armorStack, boolean tickCooldown) {
        if (player.method_37908().field_9236) return;
        // While inactive, nothing ticks during the day.
        if (!AbilityUtils.isActive(player, getId()) && player.method_37908().method_8530()) return;
        // The interface default does the ticking, including the cooldown, so skipping it above
        // pauses the cooldown by day.
        ITemporarilyActiveAbility.super.onTick(player, armorStack, tickCooldown);
    }
}
