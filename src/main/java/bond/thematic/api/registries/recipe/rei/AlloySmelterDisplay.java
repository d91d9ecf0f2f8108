/*
 * Wraps an AlloySmelterRecipe for REI. It exposes two input entries in the fixed order input1 then
 * input2, a single output entry, and the alloy smelter category id. AlloySmelterCategory indexes
 * these lists by position, so the order here decides which slot shows which item.
 */
package bond.thematic.api.registries.recipe.rei;

import bond.thematic.api.registries.recipe.AlloySmelterRecipe;
import bond.thematic.mod.ReiPlugin;

import java.util.List;

import me.shedaniel.rei.api.common.category.CategoryIdentifier;
import me.shedaniel.rei.api.common.display.Display;
import me.shedaniel.rei.api.common.entry.EntryIngredient;
import me.shedaniel.rei.api.common.util.EntryIngredients;

public record AlloySmelterDisplay(AlloySmelterRecipe recipe) implements Display{

    @Override
    public List<EntryIngredient> getInputEntries() {
        return List.of(
                EntryIngredients.of(recipe.getInput1()),
                EntryIngredients.of(recipe.getInput2())
        );
    }

    @Override
    public List<EntryIngredient> getOutputEntries() {
        return List.of(EntryIngredients.of(recipe.getResultItem()));
    }

    @Override
    public CategoryIdentifier<?> getCategoryIdentifier() {
        return ReiPlugin.ALLOY_SMELTER_CATEGORY;
    }
}
