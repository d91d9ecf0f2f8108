// Stand-in for brigadier's Suggestion: a completion text.
package com.mojang.brigadier.suggestion;

public class Suggestion {
    private final String text;

    public Suggestion(String text) {
        this.text = text;
    }

    @Override
    public String toString() {
        // Brigadier's toString also lists the range and tooltip.
        return text;
    }
}
