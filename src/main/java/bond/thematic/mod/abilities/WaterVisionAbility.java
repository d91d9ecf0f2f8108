/*
 * Once every 20 ticks of the wearer's age, the server grants Night Vision for the duration, but
 * only while the wearer's eyes are under water, so wading in the shallows grants nothing.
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
 * The wearer sees clearly under water: Night Vision is renewed once a second while submerged.
 */
public class WaterVisionAbility extends ThematicAbility implements ITickableAbility {
    public WaterVisionAbility(String abilityId, IAbilityLike.AbilityType type) {
        super(abilityId, type);
    }

    @Override
    public void onTick(@NotNull class_1657 player, @NotNull class_1799 armorStack, boolean tickCooldown) {
        if (player.method_37908().field_9236 || !player.method_5869()) return;
        // A duration under 20 ticks would let the vision flicker off between renewals; the two
        // false flags make it not ambient and hide its particles.
        player.method_6092(new class_1293(class_1294.field_5925, (int) duration(player), 0, false, false));
    }

    @Override
    public boolean shouldTick(@NotNull class_1657 player, @NotNull class_1799 armorStack) {
        return player.field_6012 % 20 == 0;
    }
}
