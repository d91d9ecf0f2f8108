// Stand-in for Minecraft's Direction (class_2350): the six block faces with their axis, vector and rotations.
package net.minecraft;

import org.joml.Vector3f;

public enum class_2350 {
    field_11033(0, -1, 0, -1),
    field_11036(0, 1, 0, -1),
    field_11043(0, 0, -1, 2),
    field_11035(0, 0, 1, 0),
    field_11039(-1, 0, 0, 1),
    field_11034(1, 0, 0, 3);

    private final int dx, dy, dz, horizontal;

    class_2350(int dx, int dy, int dz, int horizontal) {
        this.dx = dx;
        this.dy = dy;
        this.dz = dz;
        this.horizontal = horizontal;
    }

    private static final class_2350[] HORIZONTAL = {field_11035, field_11039, field_11043, field_11034};

    public static class_2350 method_10139(int index) {
        return HORIZONTAL[Math.floorMod(index, 4)];
    }

    public class_2382 method_10163() { return new class_2382(dx, dy, dz); }
    public Vector3f method_23955() { return new Vector3f(dx, dy, dz); }

    public class_2350 method_10153() {
        return switch (this) {
            case field_11033 -> field_11036;
            case field_11036 -> field_11033;
            case field_11043 -> field_11035;
            case field_11035 -> field_11043;
            case field_11039 -> field_11034;
            case field_11034 -> field_11039;
        };
    }

    public class_2351 method_10166() {
        return dx != 0 ? class_2351.field_11048 : dy != 0 ? class_2351.field_11052 : class_2351.field_11051;
    }

    /** Clockwise seen from above; only for horizontal directions. */
    public class_2350 method_10170() {
        if (horizontal < 0) throw new IllegalStateException("Unable to get Y-rotated facing of " + this);
        return method_10139(horizontal + 1);
    }

    /** Yaw in degrees that faces this way (south 0, west 90, north 180, east 270). */
    public float method_10144() { return (horizontal & 3) * 90.0f; }

    public enum class_2351 {
        field_11048, field_11052, field_11051;

        public boolean method_10178() { return this == field_11052; }
        public boolean method_10179() { return this != field_11052; }
    }
}
