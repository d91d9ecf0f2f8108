// Stand-in for brigadier's Suggestions: the completions offered for one position of the input.
package com.mojang.brigadier.suggestion;

import java.util.List;

public class Suggestions {
    private final List<Suggestion> list;

    public Suggestions(List<Suggestion> list) {
        this.list = List.copyOf(list);
    }

    @Override
    public String toString() {
        // Brigadier's toString also shows the range.
        return "Suggestions" + list;
    }
}
