package bond.thematic.api.registries.item.construct;

import net.fabricmc.fabric.api.item.v1.FabricItemSettings;
import net.minecraft.class_2960;

/**
 * Base of the tool-like constructs (the lighter, ...), which act on blocks and entities when used
 * rather than mainly by hitting.
 */
public class UtilityConstructItem extends ConstructItem {

    public UtilityConstructItem(FabricItemSettings settings, class_2960 identifier, int powerCost, int maxDurability, float attackDamage, float attackSpeed, float knockback) {
        // Adds no behaviour of its own; all stats are passed unchanged to ConstructItem.
        super(settings, identifier, powerCost, maxDurability, attackDamage, attackSpeed, knockback);
    }
}
