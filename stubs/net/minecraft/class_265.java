// Stand-in for Minecraft's VoxelShape (class_265): a plain list of boxes (minX, minY, minZ, maxX, maxY, maxZ).
package net.minecraft;

import java.util.List;

public class class_265 {
    final List<double[]> boxes;

    class_265(List<double[]> boxes) { this.boxes = List.copyOf(boxes); }

    public boolean method_1110() { return boxes.isEmpty(); }
}
