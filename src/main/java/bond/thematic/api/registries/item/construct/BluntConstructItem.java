package bond.thematic.api.registries.item.construct;

import net.fabricmc.fabric.api.item.v1.FabricItemSettings;
import net.minecraft.class_2960;

/**
 * Base of the blunt melee constructs (mace, frying pan, support beam): a construct that hits and
 * knocks back with the stats it is given.
 */
public class BluntConstructItem extends ConstructItem {

    public BluntConstructItem(FabricItemSettings settings, class_2960 identifier, int powerCost, int maxDurability, float attackDamage, float attackSpeed, float knockback) {
        // Adds no behaviour of its own; every stat is passed unchanged to ConstructItem.
        super(settings, identifier, powerCost, maxDurability, attackDamage, attackSpeed, knockback);
    }
}
