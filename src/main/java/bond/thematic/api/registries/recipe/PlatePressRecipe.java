/*
 * Defines a single-ingredient plate press recipe over a class_1277 inventory: it matches when the
 * ingredient accepts the stack in slot 0, and it produces its stored result. The nested Serializer
 * builds recipes from JSON or a network buffer and writes them back. Unlike the codec-based
 * recipes here, the id goes straight into the constructor, so no dummy id is involved.
 */
package bond.thematic.api.registries.recipe;

import bond.thematic.mod.Thematic;

import com.google.gson.JsonObject;

import net.minecraft.class_1277;
import net.minecraft.class_1799;
import net.minecraft.class_1856;
import net.minecraft.class_1860;
import net.minecraft.class_1865;
import net.minecraft.class_1869;
import net.minecraft.class_1937;
import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_3518;
import net.minecraft.class_3956;
import net.minecraft.class_5455;

public class PlatePressRecipe implements class_1860<class_1277> {
    private final class_2960 id;
    private final class_1856 ingredient;
    private final class_1799 result;



    public PlatePressRecipe(class_2960 id, class_1856 ingredient, class_1799 result) {
        this.id = id;
        this.ingredient = ingredient;
        this.result = result;
    }

    @Override
    public boolean method_8115(class_1277 inventory, class_1937 world) {
        // Only slot 0 is consulted; other slots never affect matching.
        return ingredient.method_8093(inventory.method_5438(0));
    }

    @Override
    public class_1799 method_8116(class_1277 inventory, class_5455 registryManager) {
        return result.method_7972();
    }

    @Override
    public boolean method_8113(int width, int height) {
        return true;
    }

    @Override
    public class_1799 method_8110(class_5455 registryManager) {
        // Both result accessors pass result through method_7972, unlike the alloy and centrifuge
        // recipes, whose method_8110 returns the field itself.
        return result.method_7972();
    }

    @Override
    public class_2960 method_8114() {
        return id;
    }

    @Override
    public class_1865<?> method_8119() {
        return ThematicRecipes.PLATE_PRESS_RECIPE_SERIALIZER;
    }

    @Override
    public class_3956<?> method_17716() {
        return Thematic.PLATE_PRESSING;
    }

    public class_1856 getIngredient() {
        return ingredient;
    }

    // Serializer
    public static class Serializer implements class_1865<PlatePressRecipe> {
        @Override
        public PlatePressRecipe method_8121(class_2960 id, JsonObject json) {
            // "ingredient" and "result" are each fetched with class_3518.method_15296 before
            // conversion; the result goes through class_1869.method_35228.
            class_1856 ingredient = class_1856.method_52177(class_3518.method_15296(json, "ingredient"));
            JsonObject resultJson = class_3518.method_15296(json, "result");
            class_1799 result = class_1869.method_35228(resultJson);

            return new PlatePressRecipe(id, ingredient, result);
        }

        @Override
        public PlatePressRecipe method_8122(class_2960 id, class_2540 buf) {
            // Reads the ingredient and then the result, the same order in which method_8124 writes
            // them; changing the order on only one side would misread the buffer.
            class_1856 ingredient = class_1856.method_8086(buf);
            class_1799 result = buf.method_10819();

            return new PlatePressRecipe(id, ingredient, result);
        }

        @Override
        public void method_8124(class_2540 buf, PlatePressRecipe recipe) {
            recipe.ingredient.method_8088(buf);
            buf.method_10793(recipe.result);
        }
    }
}
