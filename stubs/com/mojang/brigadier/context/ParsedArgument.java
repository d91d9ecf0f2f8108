// Stand-in for brigadier's ParsedArgument: an argument's parsed value.
package com.mojang.brigadier.context;

/**
 * Brigadier's version also keeps the start and end of the text the value came from.
 */
public class ParsedArgument<S, T> {
    private final T result;

    public ParsedArgument(T result) {
        this.result = result;
    }

    public T getResult() {
        return result;
    }
}
