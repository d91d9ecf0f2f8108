/*
 * Declares bend operations on a model part and keeps one shared BendHelper; the static helper
 * rotates a matrix stack about a horizontal axis, pivoting 0.375 units up.
 */
package bond.thematic.api.animation;

import bond.thematic.api.core.util.Pair;

import net.minecraft.class_2350;
import net.minecraft.class_4587;
import net.minecraft.class_630;

import org.jetbrains.annotations.ApiStatus;
import org.jetbrains.annotations.Nullable;
import org.joml.Quaternionf;
import org.joml.Vector3f;

@ApiStatus.Internal
public interface IBendHelper {

    IBendHelper INSTANCE = new BendHelper();

    static void rotateMatrixStack(class_4587 matrices, Pair<Float, Float> pair) {
        float offset = 0.375f;

        matrices.method_46416(0, offset, 0);

        float bend = pair.getRight().floatValue();
        // The left value is negated and picks the axis (cos, 0, sin); the right value is the bend
        // angle. E.g. left 0 gives axis (1, 0, 0).
        float axisf = -pair.getLeft();
        Vector3f axis = new Vector3f((float) Math.cos(axisf), 0, (float) Math.sin(axisf));

        matrices.method_22907(new Quaternionf().rotateAxis(bend, axis));

        matrices.method_46416(0, -offset, 0);
    }

    void bend(class_630 modelPart, float axis, float rotation);

    void bend(class_630 modelPart, @Nullable Pair<Float, Float> pair);

    void initBend(class_630 modelPart, class_2350 direction);
}
