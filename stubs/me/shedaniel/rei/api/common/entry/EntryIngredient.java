// Stand-in for REI's EntryIngredient: the entries that may fill one slot.
package me.shedaniel.rei.api.common.entry;

import java.util.List;

public class EntryIngredient {
    private final List<EntryStack<?>> stacks;

    public EntryIngredient(List<? extends EntryStack<?>> stacks) {
        this.stacks = List.copyOf(stacks);
    }

    public static EntryIngredient of(EntryStack<?>... stacks) {
        return new EntryIngredient(List.of(stacks));
    }

    public EntryStack<?> get(int index) {
        return stacks.get(index);
    }
}
