package bond.thematic.mod.abilities;

import bond.thematic.api.ability.IAbilityLike;
import bond.thematic.api.ability.ITickableAbility;
import bond.thematic.api.ability.IToggleAbility;
import bond.thematic.api.ability.ThematicAbility;
import bond.thematic.api.registries.effect.ThematicStatusEffects;

import net.minecraft.class_1293;
import net.minecraft.class_1657;
import net.minecraft.class_1799;

import org.jetbrains.annotations.NotNull;

/**
 * The speed force, switched on and off: while on, the wearer has the speed force effect (and the
 * dispatcher slows its other cooldowns to match the world slowing down around it).
 */
public class EnhancedReflexesAbility extends ThematicAbility implements IToggleAbility, ITickableAbility {
    public EnhancedReflexesAbility(String abilityId) {
        super(abilityId, IAbilityLike.AbilityType.TOGGLE);
    }

    @Override
    public void onTick(@NotNull class_1657 player, @NotNull class_1799 armorStack, boolean tickCooldown) {
        if (player.method_37908().field_9236) return;
        // This is reapplied every tick while on, so the 20-tick effect never lapses. The ambient
        // flag and particles are off, and the icon is shown.
        player.method_6092(new class_1293(ThematicStatusEffects.SPEED_FORCE, 20, (int) amplifier(player), false, false, true));
    }

    @Override
    public void onToggleOff(@NotNull class_1657 player, @NotNull class_1799 armorStack) {
        // The effect is removed at once, rather than left to run out its last 20 ticks.
        player.method_6016(ThematicStatusEffects.SPEED_FORCE);
    }

    @Override
    public boolean shouldTick(@NotNull class_1657 player, @NotNull class_1799 armorStack) {
        // It ticks every tick for as long as it is toggled on.
        return isToggled(player);
    }
}
