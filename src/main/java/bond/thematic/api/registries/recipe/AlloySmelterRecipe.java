/*
 * Defines a two-input alloy recipe that matches when the first two inventory slots hold its inputs
 * in either order. CODEC reads and writes the inputs, result, experience and cookTime, with
 * experience defaulting to 0.0 and cookTime to 200 when absent. It carries no id, so decoded
 * recipes get the thematic:dummy id until the serializer in this document rebuilds them through
 * the six-argument constructor with the real id.
 */
package bond.thematic.api.registries.recipe;

import bond.thematic.mod.Thematic;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import net.minecraft.class_1263;
import net.minecraft.class_1799;
import net.minecraft.class_1860;
import net.minecraft.class_1865;
import net.minecraft.class_1937;
import net.minecraft.class_2960;
import net.minecraft.class_3956;
import net.minecraft.class_5455;

public class AlloySmelterRecipe implements class_1860<class_1263> {
    /**
     * The "result" key is read and written through getResultItem, so it maps onto the output
     * field.
     */
    public static final Codec<AlloySmelterRecipe> CODEC = RecordCodecBuilder.create(instance ->
            instance.group(
                    class_1799.field_24671.fieldOf("input1").forGetter(AlloySmelterRecipe::getInput1),
                    class_1799.field_24671.fieldOf("input2").forGetter(AlloySmelterRecipe::getInput2),
                    class_1799.field_24671.fieldOf("result").forGetter(AlloySmelterRecipe::getResultItem),
                    Codec.FLOAT.fieldOf("experience").orElse(0.0f).forGetter(AlloySmelterRecipe::getExperience),
                    Codec.INT.fieldOf("cookTime").orElse(200).forGetter(AlloySmelterRecipe::getCookTime)
            ).apply(instance, AlloySmelterRecipe::new)
    );

    /**
     * Left non-final because it has an initializer that the six-argument constructor overwrites;
     * the five-argument constructor used by CODEC keeps thematic:dummy.
     */
    private class_2960 id = class_2960.method_43902("thematic","dummy");
    private final class_1799 input1;
    private final class_1799 input2;
    private final class_1799 output;
    private final float experience;
    private final int cookTime;

    public AlloySmelterRecipe(class_1799 input1, class_1799 input2, class_1799 output, float experience, int cookTime) {
        this.input1 = input1;
        this.input2 = input2;
        this.output = output;
        this.experience = experience;
        this.cookTime = cookTime;
    }
    public AlloySmelterRecipe(class_2960 id, class_1799 input1, class_1799 input2, class_1799 output, float experience, int cookTime) {
        this.id = id;
        this.input1 = input1;
        this.input2 = input2;
        this.output = output;
        this.experience = experience;
        this.cookTime = cookTime;
    }
    @Override
    public class_2960 method_8114() {
        return id;
    }

    public class_1799 getInput1() {
        return input1;
    }

    public class_1799 getInput2() {
        return input2;
    }

    public class_1799 getResultItem() {
        return output;
    }

    public float getExperience() {
        return experience;
    }

    public int getCookTime() {
        return cookTime;
    }

    @Override
    public boolean method_8115(class_1263 inventory, class_1937 world) {
        // Inventories with fewer than two slots never match; slots past index 1 are not read, so
        // items there do not affect the result.
        if (inventory.method_5439() < 2) {
            return false;
        }

        class_1799 slot1 = inventory.method_5438(0);
        class_1799 slot2 = inventory.method_5438(1);

        // Check if items match in either order
        boolean matchesFirstWay = class_1799.method_7984(slot1, input1) && class_1799.method_7984(slot2, input2);
        // Checking both orders lets either input sit in either slot: with input1 A and input2 B,
        // slots (B, A) fail the first check and pass this one.
        boolean matchesSecondWay = class_1799.method_7984(slot2, input1) && class_1799.method_7984(slot1, input2);

        return matchesFirstWay || matchesSecondWay;
    }

    @Override
    public class_1799 method_8116(class_1263 inventory, class_5455 registryManager) {
        // method_8116 passes output through method_7972, whereas method_8110 below returns the
        // stored output field itself.
        return output.method_7972();
    }

    @Override
    public boolean method_8113(int width, int height) {
        return true;
    }

    @Override
    public class_1799 method_8110(class_5455 registryManager) {
        return output;
    }

    @Override
    public class_1865<?> method_8119() {
        return ThematicRecipes.ALLOY_SMELTER_RECIPE_SERIALIZER;
    }

    @Override
    public class_3956<?> method_17716() {
        return Thematic.ALLOY_SMELTING;
    }
}
