// Stand-in for Minecraft's Vec3i (class_2382): an immutable integer 3D vector.
package net.minecraft;

public class class_2382 implements Comparable<class_2382> {
    protected int x;
    protected int y;
    protected int z;

    public class_2382(int x, int y, int z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public int method_10263() { return x; }
    public int method_10264() { return y; }
    public int method_10260() { return z; }

    public double method_10262(class_2382 o) {
        double dx = x - o.x, dy = y - o.y, dz = z - o.z;
        return dx * dx + dy * dy + dz * dz;
    }

    /** Squared distance from this position's centre to the point. */
    public double method_19770(class_243 p) {
        double dx = x + 0.5 - p.field_1352, dy = y + 0.5 - p.field_1351, dz = z + 0.5 - p.field_1350;
        return dx * dx + dy * dy + dz * dz;
    }

    public boolean method_19769(class_243 p, double distance) { return method_19770(p) < distance * distance; }

    @Override
    public int compareTo(class_2382 o) {
        if (y != o.y) return Integer.compare(y, o.y);
        if (z != o.z) return Integer.compare(z, o.z);
        return Integer.compare(x, o.x);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof class_2382 v && v.x == x && v.y == y && v.z == z;
    }

    @Override
    public int hashCode() { return (y + z * 31) * 31 + x; }

    @Override
    public String toString() { return getClass().getSimpleName() + "{x=" + x + ", y=" + y + ", z=" + z + "}"; }
}
