/*
 * Loads the mod's REI client plugin from its "rei_client" entrypoint and feeds it fresh category
 * and display registries. It checks that exactly four categories come back, one per machine, each
 * with exactly one workstation. It also checks that the suit bench item is the bench category's
 * workstation. Finally it checks that the shipped "steve" suit recipe fills exactly one suit
 * recipe display. That display's category must be registered, its first input must be four steel
 * ingots and its output the steve armor item.
 */
package bond.thematic.mod;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotNull;

import bond.thematic.TestGame;
import bond.thematic.api.registries.armors.armor.ArmorRegistry;
import bond.thematic.api.registries.recipe.SuitRecipe;
import bond.thematic.api.registries.recipe.rei.SuitRecipeDisplay;
import bond.thematic.mod.block.item.ThematicBlockItems;
import java.util.List;
import me.shedaniel.rei.api.client.plugins.REIClientPlugin;
import me.shedaniel.rei.api.client.registry.category.CategoryRegistry;
import me.shedaniel.rei.api.client.registry.display.DisplayRegistry;
import me.shedaniel.rei.api.common.category.CategoryIdentifier;
import me.shedaniel.rei.api.common.display.Display;
import me.shedaniel.rei.api.common.entry.EntryIngredient;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_1799;
import net.minecraft.class_2960;
import net.minecraft.class_7923;
import org.junit.jupiter.api.Test;

class ReiPluginTest {
    @Test
    void reiShowsEachMachineAndTheShippedSuitRecipeOnTheBench() {
        TestGame.game();
        // Takes the first plugin under that entrypoint, so the test relies on this mod's plugin
        // coming first.
        REIClientPlugin plugin = FabricLoader.getInstance().getEntrypoints("rei_client", REIClientPlugin.class).get(0);
        CategoryRegistry categories = new CategoryRegistry();
        plugin.registerCategories(categories);
        // The four are the suit bench, alloy smelter, plate press and centrifuge checked in the
        // loop below.
        assertEquals(4, categories.size());
        for (CategoryIdentifier<?> id : List.of(ReiPlugin.SUIT_BENCH_CATEGORY, ReiPlugin.ALLOY_SMELTER_CATEGORY, ReiPlugin.PLATE_PRESS_CATEGORY, ReiPlugin.CENTRIFUGE_CATEGORY)) {
            // Each id must come back from the category stored under it, so no category sits under
            // another's id. The id is the failure message for the workstation count.
            assertEquals(id, categories.get(id).getCategoryIdentifier());
            assertEquals(1, categories.getWorkstations(id).size(), id.toString());
        }
        assertEquals(ThematicBlockItems.SUIT_BENCH.method_8389(),
                ((class_1799) categories.getWorkstations(ReiPlugin.SUIT_BENCH_CATEGORY).get(0).get(0).getValue()).method_7909());

        DisplayRegistry displays = new DisplayRegistry();
        plugin.registerDisplays(displays);
        // The recipe comes from the running server's recipe manager, so it is the shipped data
        // file, not one built here. orElseThrow fails the test if it is missing.
        SuitRecipe steve = (SuitRecipe) TestGame.server().method_3772().method_8130(new class_2960("thematic", "steve")).orElseThrow();
        // tryFillDisplay returns every display built for the recipe, so a size of one means
        // exactly one filler matched it.
        List<Display> filled = displays.tryFillDisplay(steve);
        assertEquals(1, filled.size());
        SuitRecipeDisplay display = assertInstanceOf(SuitRecipeDisplay.class, filled.get(0));
        assertNotNull(categories.get(display.getCategoryIdentifier()));
        class_1799 first = (class_1799) display.getInputEntries().get(0).get(0).getValue();
        assertEquals(class_7923.field_41178.method_10223(new class_2960("thematic", "steel_ingot")), first.method_7909());
        assertEquals(4, first.method_7947());
        EntryIngredient output = display.getOutputEntries().get(0);
        assertEquals(ArmorRegistry.getArmor("steve"), ((class_1799) output.get(0).getValue()).method_7909());
    }
}
