package bond.thematic.api.util;

import bond.thematic.mod.Thematic;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_1309;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_243;

public final class GadgetUtil {
    /**
     * This includes cells whose horizontal distance is under radius + 0.5, which rounds the edge
     * outward; a radius of 0 gives just the centre cell.
     */
    public static List<class_2338> applyCircle(class_243 center, int radius) {
        List<class_2338> circlePositions = new ArrayList<>();

        for (int x = -radius; x <= radius; x++) {
            for (int z = -radius; z <= radius; z++) {
                double distance = center.method_1022(new class_243(center.field_1352 + x, center.field_1351, center.field_1350 + z));
                if (distance < radius + .5) {
                    // The coordinates are floored, so negative coordinates move down a block
                    // instead of toward the origin.
                    circlePositions.add(new class_2338((int) Math.floor(center.field_1352 + x), (int) Math.floor(center.field_1351), (int) Math.floor(center.field_1350 + z)));
                }
            }
        }
        return circlePositions;
    }

    public static List<class_1309> effectCircle(class_1937 world, class_243 center, int radius) {
        double rSquared = radius * radius;
        // The box is a cheap first pass; the squared-distance check then keeps only entities
        // strictly inside the sphere.
        class_238 box = new class_238(center, center).method_1009(radius, radius, radius); // find living entities within bounding box surrounding sphere

        return world.method_18467(class_1309.class, box).stream().filter(e ->
                e.method_5707(center) < rSquared).toList(); // filter out entities outside sphere
    }

    public static List<class_243> applyCircleRandomIncrement(class_243 center, int radius) {
        List<class_243> circlePositions = new ArrayList<>();

        // The random step between 0.01 and 0.2 gives an uneven spread of points with no fixed
        // grid; about 20 points per block per axis on average.
        for (float x = -radius; x <= radius; x += Thematic.random.nextFloat(0.01f, 0.2f)) {
            for (float z = -radius; z <= radius; z += Thematic.random.nextFloat(0.01f, 0.2f)) {
                double distance = center.method_1022(new class_243(center.field_1352 + x, center.field_1351, center.field_1350 + z));
                if (distance < radius + .5) {
                    circlePositions.add(new class_243(center.field_1352 + x, center.field_1351, center.field_1350 + z));
                }
            }
        }
        return circlePositions;
    }

    // Counts the air blocks stacked directly above (and including) the start position
    public static int getTopBlock(class_1937 world, int x, int y, int z) {
        int height = 0;
        // If the start block is air this keeps climbing until it reaches a non-air block or
        // the world's top.
        while (y + height < world.method_31600() && world.method_8320(new class_2338(x, y + height, z)).method_26215()) {
            height++;
        }
        return height;
    }

}
