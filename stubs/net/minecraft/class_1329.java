// Stand-in for Minecraft's ClampedEntityAttribute (class_1329): an attribute whose values are kept between a minimum and a maximum.
package net.minecraft;

public class class_1329 extends class_1320 {
    private final double minValue;
    private final double maxValue;

    public class_1329(String translationKey, double fallback, double min, double max) {
        super(translationKey, fallback);
        this.minValue = min;
        this.maxValue = max;
        if (min > max) throw new IllegalArgumentException("Minimum value cannot be bigger than maximum value!");
        if (fallback < min || fallback > max) throw new IllegalArgumentException("Default value cannot be outside the bounds!");
    }

    @Override
    public double method_6165(double value) { return class_3532.method_15350(value, minValue, maxValue); }
}
