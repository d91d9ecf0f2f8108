// Stand-in for Minecraft's OrderedText (class_5481): text as a plain string, ready to be drawn (which it never is).
package net.minecraft;

@FunctionalInterface
public interface class_5481 {
    /**
     * Minecraft's version feeds styled characters to a visitor instead of giving a string.
     */
    String asString();
}
