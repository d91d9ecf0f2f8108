/*
 * shouldTick returns true on one tick in five. onTick then acts only on the server while the
 * player sneaks, applying a 10-tick effect at amplifier(player) with the ambient and particle
 * flags off.
 */
package bond.thematic.mod.abilities;

import bond.thematic.api.ability.ITickableAbility;

import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1657;
import net.minecraft.class_1799;

import org.jetbrains.annotations.NotNull;

/**
 * The wearer moves fast while sneaking: Speed is renewed every few ticks while crouched.
 */
public class SwiftSneakAbility extends PassiveAbility implements ITickableAbility {
    public SwiftSneakAbility(String abilityId) {
        super(abilityId);
    }

    @Override
    public void onTick(@NotNull class_1657 player, @NotNull class_1799 armorStack, boolean tickCooldown) {
        if (player.method_37908().field_9236 || !player.method_5715()) return;
        // Ten ticks outlast the five-tick gap, so the effect stays unbroken while crouching and
        // ends within ten ticks of standing up.
        player.method_6092(new class_1293(class_1294.field_5904, 10, (int) amplifier(player), false, false));
    }

    @Override
    public boolean shouldTick(@NotNull class_1657 player, @NotNull class_1799 armorStack) {
        return player.field_6012 % 5 == 0;
    }
}
