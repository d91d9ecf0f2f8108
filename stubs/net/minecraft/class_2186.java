// Stand-in for Minecraft's EntityArgumentType (class_2186): a command argument naming a player ("@s" or a name).
package net.minecraft;

import com.mojang.brigadier.LiteralMessage;
import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.exceptions.SimpleCommandExceptionType;

public class class_2186 implements ArgumentType<String> {
    private static final SimpleCommandExceptionType NOT_FOUND = new SimpleCommandExceptionType(new LiteralMessage("No player was found"));

    public static class_2186 method_9309() { return new class_2186(); }

    public static class_3222 method_9313(CommandContext<class_2168> context, String name) throws CommandSyntaxException {
        String selector = context.getArgument(name, String.class);
        class_2168 source = context.getSource();
        // Only @s and an exact player name resolve here; Minecraft also handles selectors such as
        // @p, @a and bracketed filters.
        class_3222 player = selector.equals("@s") ? source.method_44023()
                : source.method_9211() == null ? null : source.method_9211().method_3760().method_14566(selector);
        if (player == null) throw NOT_FOUND.create();
        return player;
    }

    public String parse(StringReader reader) throws CommandSyntaxException {
        int start = reader.getCursor();
        if (reader.canRead() && reader.peek() == '@') reader.skip();
        while (reader.canRead() && reader.peek() != ' ') reader.skip();
        return reader.getString().substring(start, reader.getCursor());
    }
}
