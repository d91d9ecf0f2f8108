// Stand-in for Minecraft's NbtInt (class_2497).
package net.minecraft;

public class class_2497 extends class_2520.Num {
    private final int value;

    private class_2497(int value) { this.value = value; }

    /**
     * This stub always makes a new instance; Minecraft caches -128 to 1024.
     */
    public static class_2497 method_23247(int value) { return new class_2497(value); }

    public Number value() { return value; }
    public byte method_10711() { return 3; }
    public class_2520 method_10707() { return this; }
}
