// Stand-in for Minecraft's BooleanBiFunction (class_247): how two shapes combine.
package net.minecraft;

public interface class_247 {
    class_247 field_1366 = (a, b) -> a || b;

    boolean apply(boolean a, boolean b);
}
