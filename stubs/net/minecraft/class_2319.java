// Stand-in for Minecraft's ConstantArgumentSerializer (class_2319): the serializer of an argument type (nothing is serialized here).
package net.minecraft;

import com.mojang.brigadier.arguments.ArgumentType;
import java.util.function.Supplier;

public class class_2319<A extends ArgumentType<?>> {
    private class_2319() { }

    public static <A extends ArgumentType<?>> class_2319<A> method_41999(Supplier<A> factory) {
        return new class_2319<>();
    }
}
