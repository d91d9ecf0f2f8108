package bond.thematic.api.core.util;

/**
 * An immutable three-component float vector used for part transforms (position, rotation in
 * radians, scale, or bend axis and angle).
 */
public final class Vec3f {
    public static final Vec3f ZERO = new Vec3f(0f, 0f, 0f);

    private final float x;
    private final float y;
    private final float z;

    public Vec3f(float x, float y, float z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    /**
     * The getters return boxed Floats. Comparing two results with == compares objects, not values.
     */
    public Float getX() {
        return x;
    }

    public Float getY() {
        return y;
    }

    public Float getZ() {
        return z;
    }

    public Vec3f add(Vec3f other) {
        return new Vec3f(x + other.x, y + other.y, z + other.z);
    }

    /**
     * For example, (1, 2, 3) scaled by 2 gives (2, 4, 6).
     */
    public Vec3f scale(float factor) {
        return new Vec3f(x * factor, y * factor, z * factor);
    }

    /** The point a fraction t of the way from this vector to the other; t 0 gives this one. */
    public Vec3f lerp(Vec3f other, float t) {
        // t 1 gives the other vector. Values outside 0 to 1 extrapolate past either end.
        return new Vec3f(x + (other.x - x) * t, y + (other.y - y) * t, z + (other.z - z) * t);
    }
}
