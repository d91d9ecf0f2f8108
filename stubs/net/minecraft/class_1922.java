// Stand-in for Minecraft's BlockView (class_1922): read access to block states and block entities, and block raycasts.
package net.minecraft;

public interface class_1922 {
    class_2680 method_8320(class_2338 pos);

    class_2586 method_8321(class_2338 pos);

    /**
     * Abstract in vanilla; derived from the block state here.
     */
    default class_3610 method_8316(class_2338 pos) {
        return method_8320(pos).method_26227();
    }

    /** Walks the blocks along the segment and reports the first one that is not air, or a miss at the end. */
    default class_3965 method_17742(class_3959 ctx) {
        class_243 from = ctx.start, to = ctx.end;
        class_243 delta = to.method_1020(from);
        double length = delta.method_1033();
        int steps = Math.max(1, (int) Math.ceil(length * 8));
        class_2338 last = null;
        for (int i = 0; i <= steps; i++) {
            class_243 p = from.method_1019(delta.method_1021((double) i / steps));
            class_2338 pos = class_2338.method_49638(p);
            if (pos.equals(last)) continue;
            // Any non-air block hits as a full cube; vanilla tests the shape and fluids the
            // context asks for.
            if (!method_8320(pos).method_26215()) {
                class_2350 side = last == null ? class_2350.field_11036 : faceBetween(pos, last);
                return new class_3965(p, side, pos, last == null);
            }
            last = pos;
        }
        return class_3965.method_17778(to, nearest(delta.method_1021(-1)), class_2338.method_49638(to));
    }

    private static class_2350 faceBetween(class_2338 hit, class_2338 from) {
        for (class_2350 d : class_2350.values()) if (hit.method_10093(d).equals(from)) return d;
        return nearest(class_243.method_24954(from).method_1020(class_243.method_24954(hit)));
    }

    private static class_2350 nearest(class_243 v) {
        class_2350 best = class_2350.field_11036;
        double bestDot = -Double.MAX_VALUE;
        for (class_2350 d : class_2350.values()) {
            double dot = v.method_1026(class_243.method_24954(d.method_10163()));
            if (dot > bestDot) {
                bestDot = dot;
                best = d;
            }
        }
        return best;
    }
}
