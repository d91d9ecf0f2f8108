package bond.thematic.api.registries.item.construct;

import net.fabricmc.fabric.api.item.v1.FabricItemSettings;
import net.minecraft.class_1799;
import net.minecraft.class_1839;
import net.minecraft.class_2960;

/**
 * Base of the constructs drawn and released like a bow; subclasses fire on release, measuring
 * the draw from the use time.
 */
public class RangedConstructItem extends ConstructItem {

    public RangedConstructItem(FabricItemSettings settings, class_2960 identifier, int powerCost, int maxDurability, float attackDamage, float attackSpeed, float knockback) {
        super(settings, identifier, powerCost, maxDurability, attackDamage, attackSpeed, knockback);
    }

    @Override
    public class_1839 method_7853(class_1799 stack) {
        // The bow use action gives the drawing pose while the item is held in use.
        return class_1839.field_8953;
    }

    /**
     * 72000 ticks is an hour at 20 ticks a second. The draw length is 72000 minus the ticks still
     * left on release.
     */
    @Override
    public int method_7881(class_1799 stack) {
        // Effectively unlimited draw time; the release decides the power.
        return 72000;
    }
}
