/*
 * Once every 20 ticks of the wearer's age, the server scans tameable entities in the wearer's box
 * grown by the range and heals by one point each wolf whose owner is the wearer; the id is fixed
 * as wolf_healer.
 */
package bond.thematic.mod.abilities;

import bond.thematic.api.ability.ITickableAbility;

import net.minecraft.class_1299;
import net.minecraft.class_1321;
import net.minecraft.class_1657;
import net.minecraft.class_1799;

import org.jetbrains.annotations.NotNull;

/**
 * The wearer's tamed wolves within range heal one point every second.
 */
public class WolfHealerAbility extends PassiveAbility implements ITickableAbility {
    public WolfHealerAbility() {
        super("wolf_healer");
    }

    @Override
    public void onTick(@NotNull class_1657 player, @NotNull class_1799 armorStack, boolean tickCooldown) {
        if (player.method_37908().field_9236) return;
        for (class_1321 pet : player.method_37908().method_18467(class_1321.class, player.method_5829().method_1014(range(player)))) {
            // The type check leaves out other tameable animals; an untamed wolf has no owner UUID,
            // and equals with null is false, so it is skipped too.
            if (pet.method_5864() == class_1299.field_6055 && player.method_5667().equals(pet.method_6139())) pet.method_6025(1.0F);
        }
    }

    @Override
    public boolean shouldTick(@NotNull class_1657 player, @NotNull class_1799 armorStack) {
        return player.field_6012 % 20 == 0;
    }
}
