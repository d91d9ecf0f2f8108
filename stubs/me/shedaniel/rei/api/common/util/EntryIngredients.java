// Stand-in for REI's EntryIngredients: makes slot ingredients from stacks, items and recipe ingredients.
package me.shedaniel.rei.api.common.util;

import java.util.ArrayList;
import java.util.List;

import me.shedaniel.rei.api.common.entry.EntryIngredient;
import me.shedaniel.rei.api.common.entry.EntryStack;

import net.minecraft.class_1799;
import net.minecraft.class_1856;
import net.minecraft.class_1935;

public final class EntryIngredients {
    private EntryIngredients() {}

    public static EntryIngredient of(class_1799 stack) {
        return EntryIngredient.of(EntryStacks.of(stack));
    }

    public static EntryIngredient of(class_1935 item) {
        return EntryIngredient.of(EntryStacks.of(item));
    }

    /** Every stack the recipe ingredient accepts. */
    public static EntryIngredient ofIngredient(class_1856 ingredient) {
        List<EntryStack<class_1799>> stacks = new ArrayList<>();
        for (class_1799 stack : ingredient.method_8105())
            stacks.add(EntryStacks.of(stack));
        return new EntryIngredient(stacks);
    }
}
