/*
 * Adapts a SuitRecipe for the REI suit bench category. It turns the recipe's requirement array
 * into input entries and its return item into the single output. It also exposes the main armor
 * required by alternate suits and the suit's armor item, which SuitBenchCategory uses for the
 * extra slot and the book button.
 */
package bond.thematic.api.registries.recipe.rei;

import bond.thematic.api.registries.armors.armor.ThematicArmor;
import bond.thematic.api.registries.armors.armor.ThematicArmorAlt;
import bond.thematic.api.registries.recipe.SuitRecipe;
import bond.thematic.mod.ReiPlugin;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.stream.Stream;

import me.shedaniel.rei.api.common.category.CategoryIdentifier;
import me.shedaniel.rei.api.common.display.Display;
import me.shedaniel.rei.api.common.entry.EntryIngredient;
import me.shedaniel.rei.api.common.util.EntryIngredients;

public class SuitRecipeDisplay implements Display {

    private final SuitRecipe suitRecipe;

    public SuitRecipeDisplay(SuitRecipe recipe) {
        this.suitRecipe = recipe;
    }

    @Override
    public List<EntryIngredient> getInputEntries() {
        // Produces one entry per requirement slot, in slot order, including the empty padding
        // stacks. Because SuitRecipe always builds a 10-element array, this list always has 10
        // entries.
        return Stream.of(suitRecipe.getRequirements())
                .map(EntryIngredients::of)
                .toList();
    }

    @Override
    public List<EntryIngredient> getOutputEntries() {
        return List.of(EntryIngredients.of(suitRecipe.getReturnItem()));
    }

    public List<EntryIngredient> getAltStack() {
        if(suitRecipe.getArmorItem() instanceof ThematicArmorAlt alt) {
            // The nonNull filter turns a missing main armor into an empty list. SuitBenchCategory
            // then shows a blank main-armor slot instead of failing.
            return Stream.of(alt.getMainArmor())
                    .filter(Objects::nonNull)
                    .map(EntryIngredients::of)
                    .toList();
        }
        // For suits that are not alternates, an empty list is returned, and callers check isEmpty.
        return new ArrayList<>();
    }

    public ThematicArmor getArmor() {
        // Returns null when the return item is not a ThematicArmor.
        return suitRecipe.getArmorItem();
    }
    
    @Override
    public CategoryIdentifier<?> getCategoryIdentifier() {
        return ReiPlugin.SUIT_BENCH_CATEGORY;
    }
}
