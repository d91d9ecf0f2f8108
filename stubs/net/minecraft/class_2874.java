// Stand-in for Minecraft's DimensionType (class_2874): a dimension's coordinate scale.
package net.minecraft;

public class class_2874 {
    private final double coordinateScale;

    public class_2874(double coordinateScale) { this.coordinateScale = coordinateScale; }

    /** How coordinates scale from one dimension to another. */
    public static double method_31109(class_2874 from, class_2874 to) {
        return from.coordinateScale / to.coordinateScale;
    }
}
