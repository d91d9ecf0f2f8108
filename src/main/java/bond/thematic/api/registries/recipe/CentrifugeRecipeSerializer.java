/*
 * Reads centrifuge recipes from JSON and network buffers through CentrifugeRecipe.CODEC, and
 * writes them back with the same codec.
 */
package bond.thematic.api.registries.recipe;

import com.google.gson.JsonObject;
import com.mojang.serialization.JsonOps;

import net.minecraft.class_1865;
import net.minecraft.class_2540;
import net.minecraft.class_2960;

public class CentrifugeRecipeSerializer implements class_1865<CentrifugeRecipe> {
    @Override
    public CentrifugeRecipe method_8121(class_2960 id, JsonObject json) {
        // getOrThrow(false, ...) prints the decode error to standard error and throws, so a
        // malformed recipe produces no partial result.
        CentrifugeRecipe recipe = CentrifugeRecipe.CODEC.decode(JsonOps.INSTANCE, json).getOrThrow(false, System.err::println).getFirst();
        // The decoded instance carries the dummy id, so its fields are copied into a new recipe
        // built with the id passed in.
        return new CentrifugeRecipe(id, recipe.getInput1(), recipe.getInput2(), recipe.getInput3(), recipe.method_8110(null), recipe.getExperience(), recipe.getProcessTime());
    }

    @Override
    public CentrifugeRecipe method_8122(class_2960 id, class_2540 buf) {
        // Use the CODEC to deserialize the packet buffer
        CentrifugeRecipe recipe = buf.method_49394(CentrifugeRecipe.CODEC);
        return new CentrifugeRecipe(id, recipe.getInput1(), recipe.getInput2(), recipe.getInput3(), recipe.method_8110(null), recipe.getExperience(), recipe.getProcessTime());
    }

    @Override
    public void method_8124(class_2540 buf, CentrifugeRecipe recipe) {
        // Use the CODEC to serialize the recipe into the packet buffer
        buf.method_49395(CentrifugeRecipe.CODEC,recipe);
    }
}
