// Stand-in for Minecraft's NbtDouble (class_2489).
package net.minecraft;

public class class_2489 extends class_2520.Num {
    private final double value;

    private class_2489(double value) { this.value = value; }

    /**
     * This stub always makes a new instance; Minecraft reuses one zero constant.
     */
    public static class_2489 method_23241(double value) { return new class_2489(value); }

    public Number value() { return value; }
    public byte method_10711() { return 6; }
    public class_2520 method_10707() { return this; }
}
