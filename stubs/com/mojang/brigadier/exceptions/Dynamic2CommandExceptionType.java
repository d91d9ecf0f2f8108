// Stand-in for brigadier's Dynamic2CommandExceptionType: an error whose message is made from two values.
package com.mojang.brigadier.exceptions;

import com.mojang.brigadier.Message;
import com.mojang.brigadier.StringReader;

public class Dynamic2CommandExceptionType {
    private final Function function;

    public Dynamic2CommandExceptionType(Function function) {
        this.function = function;
    }

    /**
     * Lacks brigadier's create(a, b), which builds the error without reader context.
     */
    public CommandSyntaxException createWithContext(StringReader reader, Object a, Object b) {
        return new CommandSyntaxException(function.apply(a, b), reader.getString(), reader.getCursor());
    }

    @FunctionalInterface
    public interface Function {
        Message apply(Object a, Object b);
    }
}
