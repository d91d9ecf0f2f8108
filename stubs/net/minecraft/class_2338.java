// Stand-in for Minecraft's BlockPos (class_2338): an immutable block position with real offset maths.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Stream;

public class class_2338 extends class_2382 {
    public static final class_2338 field_10980 = new class_2338(0, 0, 0);

    public class_2338(int x, int y, int z) {
        super(x, y, z);
    }

    public class_2338(class_2382 v) {
        this(v.method_10263(), v.method_10264(), v.method_10260());
    }

    public static class_2338 method_49637(double x, double y, double z) {
        return new class_2338((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
    }

    public static class_2338 method_49638(class_243 p) {
        return method_49637(p.field_1352, p.field_1351, p.field_1350);
    }

    /** Every position from the first corner to the second, both included. */
    public static Iterable<class_2338> method_10097(class_2338 a, class_2338 b) {
        // Each position is a new object here; Minecraft hands out one mutable position that it
        // reuses.
        List<class_2338> out = new ArrayList<>();
        for (int y = Math.min(a.y, b.y); y <= Math.max(a.y, b.y); y++)
            for (int z = Math.min(a.z, b.z); z <= Math.max(a.z, b.z); z++)
                for (int x = Math.min(a.x, b.x); x <= Math.max(a.x, b.x); x++)
                    out.add(new class_2338(x, y, z));
        return out;
    }

    /** The positions of the blocks that the box touches. */
    public static Stream<class_2338> method_29715(class_238 box) {
        class_2338 a = method_49637(box.field_1323, box.field_1322, box.field_1321);
        class_2338 b = method_49637(box.field_1320, box.field_1325, box.field_1324);
        List<class_2338> out = new ArrayList<>();
        method_10097(a, b).forEach(out::add);
        return out.stream();
    }

    public class_2338 method_10069(int dx, int dy, int dz) {
        return dx == 0 && dy == 0 && dz == 0 ? this : new class_2338(x + dx, y + dy, z + dz);
    }

    public class_2338 method_10059(class_2382 v) { return method_10069(-v.x, -v.y, -v.z); }

    public class_2338 method_10084() { return method_10086(1); }
    public class_2338 method_10086(int n) { return method_10069(0, n, 0); }
    public class_2338 method_10074() { return method_10069(0, -1, 0); }
    public class_2338 method_10093(class_2350 d) { return method_10079(d, 1); }

    public class_2338 method_10079(class_2350 d, int n) {
        class_2382 v = d.method_10163();
        return method_10069(v.x * n, v.y * n, v.z * n);
    }

    public class_243 method_46558() { return class_243.method_24953(this); }

    public String method_23854() { return x + ", " + y + ", " + z; }

    /** Packs the position into a long (26 bits x, 26 bits z, 12 bits y). */
    public long method_10063() {
        return ((long) x & 0x3FFFFFFL) << 38 | ((long) z & 0x3FFFFFFL) << 12 | ((long) y & 0xFFFL);
    }

    /** A copy of this position (vanilla returns a mutable one). */
    public class_2338 method_25503() { return new class_2338(x, y, z); }

    public class_2338 method_10062() { return this; }
}
