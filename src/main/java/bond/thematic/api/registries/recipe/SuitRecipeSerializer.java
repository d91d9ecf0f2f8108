package bond.thematic.api.registries.recipe;

import com.google.gson.JsonObject;
import com.mojang.serialization.JsonOps;

import java.util.List;

import net.minecraft.class_1865;
import net.minecraft.class_2540;
import net.minecraft.class_2960;

/**
 * Reads and writes suit recipes using SuitRecipe.CODEC. Each decoded recipe is rebuilt with the id
 * it is loaded under.
 */
public class SuitRecipeSerializer implements class_1865<SuitRecipe> {
    @Override
    public SuitRecipe method_8121(class_2960 id, JsonObject json) {
        // The codec also reads an "id" field; recipe files may leave it out, so the loading id
        // fills the gap on a copy of the json.
        JsonObject copy = json.deepCopy();
        if (!copy.has("id")) copy.addProperty("id", id.toString());
        // Decode failures print to standard error and then throw, so a bad recipe file fails
        // loudly and does not load half-read.
        SuitRecipe recipe = SuitRecipe.CODEC.decode(JsonOps.INSTANCE, copy).getOrThrow(false, System.err::println).getFirst();
        // The loading id always wins: a differing "id" inside the json is kept on the copy but
        // replaced here.
        return new SuitRecipe(id, List.of(recipe.getRequirements()), recipe.getReturnItem());
    }

    @Override
    public SuitRecipe method_8122(class_2960 id, class_2540 buf) {
        SuitRecipe recipe = buf.method_49394(SuitRecipe.CODEC);
        // Same id replacement as the json path, so both paths yield the same id.
        return new SuitRecipe(id, List.of(recipe.getRequirements()), recipe.getReturnItem());
    }

    @Override
    public void method_8124(class_2540 buf, SuitRecipe recipe) {
        // Writes through the same codec the read path uses, so the two must stay in step.
        buf.method_49395(SuitRecipe.CODEC, recipe);
    }
}
