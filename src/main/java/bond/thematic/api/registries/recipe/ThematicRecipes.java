/*
 * Registers four recipe serializers as static fields, so registration runs once when this class is
 * first initialized. init() has an empty body; calling it early only forces that class loading, so
 * every serializer is in the registry before recipes are read.
 */
package bond.thematic.api.registries.recipe;

import bond.thematic.mod.Constants;

import net.minecraft.class_1860;
import net.minecraft.class_1865;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

public class ThematicRecipes {

    public static final class_1865<SuitRecipe> SUIT_RECIPE = register(Constants.SUIT_BENCH_RECIPES, new SuitRecipeSerializer());
    public static final class_1865<AlloySmelterRecipe> ALLOY_SMELTER_RECIPE_SERIALIZER = register(class_2960.method_43902("thematic", "alloy_smelting"), new AlloySmelterRecipeSerializer());
    public static final class_1865<PlatePressRecipe> PLATE_PRESS_RECIPE_SERIALIZER = register(class_2960.method_43902("thematic", "plate_pressing"), new PlatePressRecipe.Serializer());
    public static final class_1865<CentrifugeRecipe> CENTRIFUGE_RECIPE_SERIALIZER = register(class_2960.method_43902("thematic", "centrifuging"), new CentrifugeRecipeSerializer());

    public static void init(){
        //no-op
    }

    /**
     * Registry.register returns the same entry it stored, so each field holds the registered
     * serializer. The type bounds tie each serializer S to the recipe type T it handles.
     */
    static <S extends class_1865<T>, T extends class_1860<?>> S register(class_2960 id, S entry){
       return class_2378.method_10230(class_7923.field_41189, id, entry);
    }
}
