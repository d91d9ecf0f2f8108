/*
 * Wraps a CentrifugeRecipe for REI. It exposes three input entries in the order input1, input2,
 * input3, one output entry, and the centrifuge category id. CentrifugeCategory places slots by
 * list index, so reordering these entries moves items between slots.
 */
package bond.thematic.api.registries.recipe.rei;

import bond.thematic.api.registries.recipe.CentrifugeRecipe;
import bond.thematic.mod.ReiPlugin;

import java.util.List;

import me.shedaniel.rei.api.common.category.CategoryIdentifier;
import me.shedaniel.rei.api.common.display.Display;
import me.shedaniel.rei.api.common.entry.EntryIngredient;
import me.shedaniel.rei.api.common.util.EntryIngredients;

import net.minecraft.class_5455;

public record CentrifugeDisplay(CentrifugeRecipe recipe) implements Display {

    @Override
    public List<EntryIngredient> getInputEntries() {
        return List.of(
                EntryIngredients.of(recipe.getInput1()),
                EntryIngredients.of(recipe.getInput2()),
                EntryIngredients.of(recipe.getInput3())
        );
    }

    @Override
    public List<EntryIngredient> getOutputEntries() {
        // The output is read through method_8110 with the static class_5455.field_40585, so no
        // world registry manager is needed to build the display.
        return List.of(EntryIngredients.of(recipe.method_8110(class_5455.field_40585)));
    }

    @Override
    public CategoryIdentifier<?> getCategoryIdentifier() {
        return ReiPlugin.CENTRIFUGE_CATEGORY;
    }
}
