/*
 * Once every 20 ticks of the wearer's age, the server grants Water Breathing for the duration
 * while the wearer touches water; out of water it is not renewed, and the last grant runs out.
 */
package bond.thematic.mod.abilities;

import bond.thematic.api.ability.IAbilityLike;
import bond.thematic.api.ability.ITickableAbility;
import bond.thematic.api.ability.ThematicAbility;

import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1657;
import net.minecraft.class_1799;

import org.jetbrains.annotations.NotNull;

/**
 * The wearer breathes under water: Water Breathing is renewed once a second while in water.
 */
public class WaterBreathingAbility extends ThematicAbility implements ITickableAbility {
    public WaterBreathingAbility(String abilityId, IAbilityLike.AbilityType type) {
        super(abilityId, type);
    }

    @Override
    public void onTick(@NotNull class_1657 player, @NotNull class_1799 armorStack, boolean tickCooldown) {
        // Touching water is enough, not only being fully submerged, so wading keeps the effect
        // going.
        if (player.method_37908().field_9236 || !player.method_5799()) return;
        // A duration under 20 ticks would let the effect lapse between renewals; the two false
        // flags make it not ambient and hide its particles.
        player.method_6092(new class_1293(class_1294.field_5923, (int) duration(player), 0, false, false));
    }

    @Override
    public boolean shouldTick(@NotNull class_1657 player, @NotNull class_1799 armorStack) {
        return player.field_6012 % 20 == 0;
    }
}
