// Stand-in for Minecraft's VoxelShapes (class_259): empty, full cube, cuboids and box-list combination.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public final class class_259 {
    private static final class_265 EMPTY = new class_265(List.of());
    private static final class_265 FULL_CUBE = method_1081(0, 0, 0, 1, 1, 1);

    public static class_265 method_1073() { return EMPTY; }

    public static class_265 method_1077() { return FULL_CUBE; }

    public static class_265 method_1081(double minX, double minY, double minZ, double maxX, double maxY, double maxZ) {
        return new class_265(List.of(new double[]{minX, minY, minZ, maxX, maxY, maxZ}));
    }

    /**
     * Combines two shapes. Boxes are kept as they are, so only functions that keep whole shapes
     * (union, only first, only second) are exact.
     */
    public static class_265 method_1072(class_265 first, class_265 second, class_247 function) {
        List<double[]> boxes = new ArrayList<>();
        if (function.apply(true, false)) boxes.addAll(first.boxes);
        if (function.apply(false, true)) boxes.addAll(second.boxes);
        return boxes.isEmpty() ? EMPTY : new class_265(boxes);
    }
}
