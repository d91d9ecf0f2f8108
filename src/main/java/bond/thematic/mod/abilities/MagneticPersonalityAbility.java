/*
 * On each server tick, unless the wearer is a spectator, every item entity inside the wearer's box
 * grown by range gets its velocity set to 0.3 toward the wearer's position.
 */
package bond.thematic.mod.abilities;

import bond.thematic.api.ability.ITickableAbility;

import net.minecraft.class_1542;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_243;

import org.jetbrains.annotations.NotNull;

/**
 * Items lying within range drift towards the wearer.
 */
public class MagneticPersonalityAbility extends PassiveAbility implements ITickableAbility {
    public MagneticPersonalityAbility(String abilityId) {
        super(abilityId);
    }

    @Override
    public void onTick(@NotNull class_1657 player, @NotNull class_1799 armorStack, boolean tickCooldown) {
        if (player.method_37908().field_9236 || player.method_7325()) return;
        for (class_1542 item : player.method_37908().method_18467(class_1542.class, player.method_5829().method_1014(range(player)))) {
            // The pull vector runs from the item to the wearer and is scaled to 0.3. It replaces
            // the item's velocity each tick rather than adding to it.
            class_243 pull = player.method_19538().method_1020(item.method_19538()).method_1029().method_1021(0.3);
            item.method_18799(pull);
            // Setting velocityModified sends the new motion to clients.
            item.field_6037 = true;
        }
    }
}
