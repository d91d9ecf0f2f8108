package bond.thematic.api.registries.item;

import net.minecraft.class_1792;

/**
 * Crafting ingredient. Every constructed instance adds itself to ItemRegistry.ingredients, the
 * list the ingredients tab is filled from.
 */
public class ThematicIngredient extends class_1792 {

    public ThematicIngredient(class_1792.class_1793 settings) {
        super(settings);
        // Each construction adds another entry, so create every ingredient exactly once.
        ItemRegistry.ingredients.add(this);
    }
}
