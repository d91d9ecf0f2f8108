// Stand-in for Minecraft's BlockPosArgumentType (class_2262): a command argument of three whole coordinates "x y z".
package net.minecraft;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

public class class_2262 implements ArgumentType<class_2338> {
    public static class_2262 method_9698() { return new class_2262(); }

    public static class_2338 method_9696(CommandContext<class_2168> context, String name) throws CommandSyntaxException {
        return context.getArgument(name, class_2338.class);
    }

    public class_2338 parse(StringReader reader) throws CommandSyntaxException {
        // Plain integers only; Minecraft also accepts ~ relative and ^ local coordinates.
        int x = reader.readInt();
        reader.expect(' ');
        int y = reader.readInt();
        reader.expect(' ');
        int z = reader.readInt();
        return new class_2338(x, y, z);
    }
}
