// Stand-in for Minecraft's BlockRotation (class_2470): none, 90 clockwise, 180, 90 counterclockwise.
package net.minecraft;

public enum class_2470 {
    field_11467, field_11463, field_11464, field_11465;

    /** Turns a horizontal direction; up and down stay as they are. */
    public class_2350 method_10503(class_2350 direction) {
        if (direction == class_2350.field_11036 || direction == class_2350.field_11033) return direction;
        return switch (this) {
            case field_11467 -> direction;
            case field_11463 -> direction.method_10170();
            case field_11464 -> direction.method_10153();
            case field_11465 -> direction.method_10170().method_10153();
        };
    }
}
