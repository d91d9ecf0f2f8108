/*
 * Plugs the mod's four machines into REI on the client. registerCategories adds one category per
 * machine and links that machine's block item as its workstation. registerDisplays tells REI which
 * display constructor turns each recipe class into something it can show. The typed
 * CategoryIdentifier constants tie each workstation to the display type of its machine.
 */
package bond.thematic.mod;

import bond.thematic.api.registries.recipe.AlloySmelterRecipe;
import bond.thematic.api.registries.recipe.CentrifugeRecipe;
import bond.thematic.api.registries.recipe.PlatePressRecipe;
import bond.thematic.api.registries.recipe.SuitRecipe;
import bond.thematic.api.registries.recipe.rei.AlloySmelterCategory;
import bond.thematic.api.registries.recipe.rei.AlloySmelterDisplay;
import bond.thematic.api.registries.recipe.rei.CentrifugeCategory;
import bond.thematic.api.registries.recipe.rei.CentrifugeDisplay;
import bond.thematic.api.registries.recipe.rei.PlatePressCategory;
import bond.thematic.api.registries.recipe.rei.PlatePressDisplay;
import bond.thematic.api.registries.recipe.rei.SuitBenchCategory;
import bond.thematic.api.registries.recipe.rei.SuitRecipeDisplay;
import bond.thematic.mod.block.item.ThematicBlockItems;

import me.shedaniel.rei.api.client.plugins.REIClientPlugin;
import me.shedaniel.rei.api.client.registry.category.CategoryRegistry;
import me.shedaniel.rei.api.client.registry.display.DisplayRegistry;
import me.shedaniel.rei.api.common.category.CategoryIdentifier;
import me.shedaniel.rei.api.common.util.EntryStacks;

public class ReiPlugin implements REIClientPlugin {

    // --- Each category gets a typed id ---
    public static final CategoryIdentifier<SuitRecipeDisplay> SUIT_BENCH_CATEGORY =
            CategoryIdentifier.of("thematic", "suit_bench");

    /**
     * Ids use the literal namespace "thematic", the same string as Constants.MOD_ID. The paths
     * here are REI category ids, separate from the recipe type strings in Thematic: plate pressing
     * is "plate_pressing" here and "plate_press" there.
     */
    public static final CategoryIdentifier<AlloySmelterDisplay> ALLOY_SMELTER_CATEGORY =
            CategoryIdentifier.of("thematic", "alloy_smelting");

    public static final CategoryIdentifier<PlatePressDisplay> PLATE_PRESS_CATEGORY =
            CategoryIdentifier.of("thematic", "plate_pressing");

    public static final CategoryIdentifier<CentrifugeDisplay> CENTRIFUGE_CATEGORY =
            CategoryIdentifier.of("thematic", "centrifuging");


    /**
     * Each machine is handled the same way: add the category object, then register the block
     * item's stack under that machine's category id as a workstation, so REI can list the category
     * from that block.
     */
    @Override
    public void registerCategories(CategoryRegistry registry) {
        // ---- Suit Bench ----
        registry.add(new SuitBenchCategory());
        registry.addWorkstations(SUIT_BENCH_CATEGORY,
                EntryStacks.of(ThematicBlockItems.SUIT_BENCH.method_8389()));

        // ---- Alloy Smelter ----
        registry.add(new AlloySmelterCategory());
        registry.addWorkstations(ALLOY_SMELTER_CATEGORY,
                EntryStacks.of(ThematicBlockItems.ALLOY_SMELTER.method_8389()));

        // ---- Plate Press ----
        registry.add(new PlatePressCategory());
        registry.addWorkstations(PLATE_PRESS_CATEGORY,
                EntryStacks.of(ThematicBlockItems.PLATE_PRESS.method_8389()));

        // ---- Centrifuge ----
        registry.add(new CentrifugeCategory());
        registry.addWorkstations(CENTRIFUGE_CATEGORY,
                EntryStacks.of(ThematicBlockItems.CENTRIFUGE.method_8389()));
    }

    /**
     * REI calls each filler for every recipe of the registered class it finds and passes that
     * recipe to the display constructor; a recipe class with no filler here gets no display.
     */
    @Override
    public void registerDisplays(DisplayRegistry registry) {
        // Fillers take recipe instances and return a Display
        registry.registerFiller(SuitRecipe.class, SuitRecipeDisplay::new);
        registry.registerFiller(AlloySmelterRecipe.class, AlloySmelterDisplay::new);
        registry.registerFiller(PlatePressRecipe.class, PlatePressDisplay::new);
        registry.registerFiller(CentrifugeRecipe.class, CentrifugeDisplay::new);
    }
}
