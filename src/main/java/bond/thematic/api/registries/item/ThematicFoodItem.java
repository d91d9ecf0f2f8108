package bond.thematic.api.registries.item;

import net.minecraft.class_1792;

/**
 * Food item drawn with the model thematic:<itemID>; what eating it gives comes from the food
 * component in its settings.
 */
public class ThematicFoodItem extends ThematicModeledItem {

    /**
     * Adds nothing of its own; without a food component in settings the item cannot be eaten.
     */
    public ThematicFoodItem(String itemID, class_1792.class_1793 settings) {
        super(itemID, settings);
    }
}
