// Stand-in for Minecraft's CommandManager (class_2170): holds the server's command dispatcher and runs commands.
package net.minecraft;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.ParseResults;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.builder.RequiredArgumentBuilder;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

public class class_2170 {
    private final CommandDispatcher<class_2168> dispatcher = new CommandDispatcher<>();

    public CommandDispatcher<class_2168> method_9235() { return dispatcher; }

    /** Runs a parsed command; a syntax error is reported to the source and gives 0. */
    public int method_9249(ParseResults<class_2168> parseResults, String command) {
        // Only syntax errors are caught here; Minecraft's command manager also catches and reports
        // any other exception.
        try {
            return dispatcher.execute(parseResults);
        } catch (CommandSyntaxException e) {
            parseResults.getContext().getSource().method_9213(class_2561.method_43470(e.getMessage()));
            return 0;
        }
    }

    public static LiteralArgumentBuilder<class_2168> method_9247(String literal) {
        return LiteralArgumentBuilder.literal(literal);
    }

    public static <T> RequiredArgumentBuilder<class_2168, T> method_9244(String name, ArgumentType<T> type) {
        return RequiredArgumentBuilder.argument(name, type);
    }

    /** Where commands are being registered. */
    public enum class_5364 {
        field_25420, field_25421
    }
}
