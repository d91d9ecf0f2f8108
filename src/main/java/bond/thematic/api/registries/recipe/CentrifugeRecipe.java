/*
 * Defines a centrifuge recipe with two required inputs and an optional third; it matches when the
 * first three inventory slots hold exactly the recipe's inputs, in any order and any slot
 * positions. CODEC falls back to field_8037 for a missing input3, 200 for processTime and 0.0 for
 * experience. Like the alloy recipe, it has no id field, so decoded instances carry thematic:dummy
 * until CentrifugeRecipeSerializer rebuilds them with the real id.
 */
package bond.thematic.api.registries.recipe;

import bond.thematic.mod.Thematic;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_1263;
import net.minecraft.class_1799;
import net.minecraft.class_1860;
import net.minecraft.class_1865;
import net.minecraft.class_1937;
import net.minecraft.class_2960;
import net.minecraft.class_3956;
import net.minecraft.class_5455;

public class CentrifugeRecipe implements class_1860<class_1263> {
    public static final Codec<CentrifugeRecipe> CODEC = RecordCodecBuilder.create(instance ->
            instance.group(
                    class_1799.field_24671.fieldOf("input1").forGetter(r -> r.input1),
                    class_1799.field_24671.fieldOf("input2").forGetter(r -> r.input2),
                    class_1799.field_24671.optionalFieldOf("input3", class_1799.field_8037).forGetter(r -> r.input3),
                    class_1799.field_24671.fieldOf("result").forGetter(r -> r.result),
                    Codec.FLOAT.fieldOf("experience").orElse(0.0f).forGetter(r -> r.experience),
                    Codec.INT.fieldOf("processTime").orElse(200).forGetter(r -> r.processTime)
            ).apply(instance, CentrifugeRecipe::new)
    );

    private class_2960 id = class_2960.method_43902("thematic","dummy");
    private final class_1799 input1;
    private final class_1799 input2;
    private final class_1799 input3;
    private final class_1799 result;
    private final float experience;
    private final int processTime;

    public CentrifugeRecipe(class_1799 input1, class_1799 input2, class_1799 input3, class_1799 result, float experience, int processTime) {
        this.input1 = input1;
        this.input2 = input2;
        this.input3 = input3;
        this.result = result;
        this.experience = experience;
        this.processTime = processTime;
    }
    public CentrifugeRecipe(class_2960 id, class_1799 input1, class_1799 input2, class_1799 input3, class_1799 result, float experience, int processTime) {
        this.id = id;
        this.input1 = input1;
        this.input2 = input2;
        this.input3 = input3;
        this.result = result;
        this.experience = experience;
        this.processTime = processTime;
    }
    @Override
    public boolean method_8115(class_1263 inventory, class_1937 world) {
        // Fewer than three slots never match; slots past index 2 are not inspected.
        if (inventory.method_5439() < 3) {
            return false;
        }

        class_1799 slot0 = inventory.method_5438(0);
        class_1799 slot1 = inventory.method_5438(1);
        class_1799 slot2 = inventory.method_5438(2);

        class_1799[] slots = {slot0, slot1, slot2};
        class_1799[] recipeInputs = {input1, input2, input3};

        // Collect non-empty inputs from the recipe
        List<class_1799> requiredInputs = new ArrayList<>();
        for (class_1799 input : recipeInputs) {
            // Recipe inputs for which method_7960 is true are dropped, so a recipe whose input3 is
            // such a stack expects only two filled slots.
            if (!input.method_7960()) {
                requiredInputs.add(input);
            }
        }

        // Collect non-empty slots from the inventory
        List<class_1799> nonEmptySlots = new ArrayList<>();
        for (class_1799 slot : slots) {
            if (!slot.method_7960()) {
                nonEmptySlots.add(slot);
            }
        }

        // Check if the number of non-empty slots matches the number of required inputs
        if (nonEmptySlots.size() != requiredInputs.size()) {
            // A count mismatch rejects early: inputs A and B against slots holding A, B and a
            // third item give 3 against 2 and fail.
            return false;
        }

        // Check if each non-empty slot matches a unique required input (unordered)
        boolean[] used = new boolean[requiredInputs.size()];
        // Matching is first-fit: each filled slot claims the first unused required input it
        // matches, and a slot that finds none fails the recipe. With inputs [A, B], slots (empty,
        // B, A) pass, because B skips A and takes index 1, then A takes index 0. Slots (A, A,
        // empty) fail, because the second A finds A already used and B not matching.
        for (class_1799 slot : nonEmptySlots) {
            boolean matched = false;
            for (int j = 0; j < requiredInputs.size(); j++) {
                if (!used[j] && class_1799.method_7984(slot, requiredInputs.get(j))) {
                    used[j] = true;
                    matched = true;
                    break;
                }
            }
            if (!matched) {
                return false;
            }
        }

        return true;
    }

    // Implement required interface methods
    @Override
    public class_1799 method_8116(class_1263 inventory, class_5455 registryManager) {
        // method_8116 passes result through method_7972, while method_8110 returns the field
        // itself; the serializer calls method_8110(null), which works because the argument is
        // ignored.
        return result.method_7972();
    }

    @Override
    public boolean method_8113(int width, int height) {
        return true;
    }

    @Override
    public class_1799 method_8110(class_5455 registryManager) {
        return result;
    }

    // Getters
    public class_1799 getInput1() { return input1; }
    public class_1799 getInput2() { return input2; }
    public class_1799 getInput3() { return input3; }
    public float getExperience() { return experience; }
    public int getProcessTime() { return processTime; }

    @Override
    public class_2960 method_8114() {
        return id;
    }

    @Override
    public class_1865<?> method_8119() {
        return ThematicRecipes.CENTRIFUGE_RECIPE_SERIALIZER;
    }

    @Override
    public class_3956<?> method_17716() {
        return Thematic.CENTRIFUGING;
    }
}
