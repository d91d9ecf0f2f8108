// Stand-in for brigadier's CommandSyntaxException: a command that cannot be parsed or run, with its message
// and, when known, the input and the position where it went wrong.
package com.mojang.brigadier.exceptions;

import com.mojang.brigadier.Message;

public class CommandSyntaxException extends Exception {
    /** How many characters before the cursor the message quotes. */
    public static final int CONTEXT_AMOUNT = 10;
    public static final BuiltInExceptions BUILT_IN_EXCEPTIONS = new BuiltInExceptions();

    private final Message message;
    private final String input;
    private final int cursor;

    public CommandSyntaxException(Message message) {
        this(message, null, -1);
    }

    public CommandSyntaxException(Message message, String input, int cursor) {
        // Never records a stack trace; brigadier records one unless ENABLE_COMMAND_STACK_TRACES is
        // set false.
        super(message.getString(), null, false, false);
        this.message = message;
        this.input = input;
        this.cursor = cursor;
    }

    @Override
    public String getMessage() {
        String context = getContext();
        return context == null ? message.getString() : message.getString() + " at position " + cursor + ": " + context;
    }

    /** The input up to the error (at most CONTEXT_AMOUNT characters) followed by a marker, or null. */
    public String getContext() {
        if (input == null || cursor < 0) return null;
        int end = Math.min(input.length(), cursor);
        int start = Math.max(0, end - CONTEXT_AMOUNT);
        return (start > 0 ? "..." : "") + input.substring(start, end) + "<--[HERE]";
    }
}
