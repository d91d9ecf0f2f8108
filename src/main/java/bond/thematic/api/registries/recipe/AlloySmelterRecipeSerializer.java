package bond.thematic.api.registries.recipe;

import com.google.gson.JsonObject;
import com.mojang.serialization.JsonOps;

import net.minecraft.class_1865;
import net.minecraft.class_2540;
import net.minecraft.class_2960;

/**
 * Reads and writes alloy recipes using AlloySmelterRecipe.CODEC. Each decoded recipe is rebuilt
 * with the id it is loaded under.
 */
public class AlloySmelterRecipeSerializer implements class_1865<AlloySmelterRecipe> {
    @Override
    public AlloySmelterRecipe method_8121(class_2960 id, JsonObject json) {
        // Use the CODEC to deserialize the JSON
        AlloySmelterRecipe recipe = AlloySmelterRecipe.CODEC.decode(JsonOps.INSTANCE, json)
                .getOrThrow(false, System.err::println).getFirst();
        // Create a new recipe with the provided ID
        return new AlloySmelterRecipe(id, recipe.getInput1(), recipe.getInput2(), recipe.getResultItem(), recipe.getExperience(), recipe.getCookTime());
    }

    @Override
    public AlloySmelterRecipe method_8122(class_2960 id, class_2540 buf) {
        // Use the CODEC to deserialize the packet buffer
        AlloySmelterRecipe recipe = buf.method_49394(AlloySmelterRecipe.CODEC);
        return new AlloySmelterRecipe(id, recipe.getInput1(), recipe.getInput2(), recipe.getResultItem(), recipe.getExperience(), recipe.getCookTime());
    }

    @Override
    public void method_8124(class_2540 buf, AlloySmelterRecipe recipe) {
        // Use the CODEC to serialize the recipe into the packet buffer
        buf.method_49395(AlloySmelterRecipe.CODEC, recipe);
    }
}
