// Stand-in for Minecraft's NbtByte (class_2481): a byte (also used for booleans).
package net.minecraft;

public class class_2481 extends class_2520.Num {
    public static final class_2481 field_21026 = new class_2481((byte) 0);
    public static final class_2481 field_21027 = new class_2481((byte) 1);

    private final byte value;

    private class_2481(byte value) { this.value = value; }

    public static class_2481 method_23233(byte value) {
        // Only 0 and 1 share instances in this stub; Minecraft caches all 256 byte values.
        return value == 0 ? field_21026 : value == 1 ? field_21027 : new class_2481(value);
    }

    public static class_2481 method_23234(boolean value) { return value ? field_21027 : field_21026; }

    public Number value() { return value; }
    public byte method_10711() { return 1; }
    public class_2520 method_10707() { return this; }
}
