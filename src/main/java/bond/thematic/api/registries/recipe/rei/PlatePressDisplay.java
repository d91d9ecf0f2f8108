/*
 * Wraps a PlatePressRecipe for REI. It exposes one input entry built from the recipe's ingredient,
 * one output entry and the plate press category id, which is the shape PlatePressCategory reads.
 */
package bond.thematic.api.registries.recipe.rei;

import bond.thematic.api.registries.recipe.PlatePressRecipe;
import bond.thematic.mod.ReiPlugin;

import java.util.List;

import me.shedaniel.rei.api.common.category.CategoryIdentifier;
import me.shedaniel.rei.api.common.display.Display;
import me.shedaniel.rei.api.common.entry.EntryIngredient;
import me.shedaniel.rei.api.common.util.EntryIngredients;

import net.minecraft.class_5455;

public record PlatePressDisplay(PlatePressRecipe recipe) implements Display{

    @Override
    public List<EntryIngredient> getInputEntries() {
        // ofIngredient is used because the recipe exposes an ingredient rather than a single
        // stack, so every item that ingredient accepts can be shown in the slot.
        return List.of(EntryIngredients.ofIngredient(recipe.getIngredient()));
    }

    @Override
    public List<EntryIngredient> getOutputEntries() {
        // The output is read through method_8110 with the static class_5455.field_40585, so no
        // world registry manager is needed.
        return List.of(EntryIngredients.of(recipe.method_8110(class_5455.field_40585)));
    }

    @Override
    public CategoryIdentifier<?> getCategoryIdentifier() {
        return ReiPlugin.PLATE_PRESS_CATEGORY;
    }
}
