// Stand-in for Minecraft's EntityAttribute (class_1320): an attribute with its default value.
package net.minecraft;

public class class_1320 {
    private final double fallback;

    public class_1320(String translationKey, double fallback) {
        this.fallback = fallback;
    }

    public double method_6169() { return fallback; }

    /** The value as this attribute allows it (unbounded here; see class_1329). */
    public double method_6165(double value) { return value; }
}
