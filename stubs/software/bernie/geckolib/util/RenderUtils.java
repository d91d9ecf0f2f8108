// Stand-in for GeckoLib's RenderUtils: the pose-stack transforms that place a bone or a cube, and the render tick.
package software.bernie.geckolib.util;

import net.minecraft.class_4587;
import net.minecraft.class_630;
import org.joml.Quaternionf;
import software.bernie.geckolib.cache.object.GeoCube;
import software.bernie.geckolib.core.animatable.model.CoreGeoBone;

public final class RenderUtils {
    private RenderUtils() {
    }

    // Bone positions and pivots are in model pixels (1/16 of a block).
    public static void translateMatrixToBone(class_4587 poseStack, CoreGeoBone bone) {
        poseStack.method_22904(-bone.getPosX() / 16f, bone.getPosY() / 16f, bone.getPosZ() / 16f);
    }

    public static void rotateMatrixAroundBone(class_4587 poseStack, CoreGeoBone bone) {
        if (bone.getRotZ() != 0) {
            poseStack.method_22907(new Quaternionf().rotationZ(bone.getRotZ()));
        }
        if (bone.getRotY() != 0) {
            poseStack.method_22907(new Quaternionf().rotationY(bone.getRotY()));
        }
        if (bone.getRotX() != 0) {
            poseStack.method_22907(new Quaternionf().rotationX(bone.getRotX()));
        }
    }

    public static void scaleMatrixForBone(class_4587 poseStack, CoreGeoBone bone) {
        poseStack.method_22905(bone.getScaleX(), bone.getScaleY(), bone.getScaleZ());
    }

    public static void translateToPivotPoint(class_4587 poseStack, CoreGeoBone bone) {
        poseStack.method_22904(bone.getPivotX() / 16f, bone.getPivotY() / 16f, bone.getPivotZ() / 16f);
    }

    public static void translateAwayFromPivotPoint(class_4587 poseStack, CoreGeoBone bone) {
        poseStack.method_22904(-bone.getPivotX() / 16f, -bone.getPivotY() / 16f, -bone.getPivotZ() / 16f);
    }

    // A cube turns about its own pivot, given in model pixels, by its rotation in radians.
    public static void translateToPivotPoint(class_4587 poseStack, GeoCube cube) {
        poseStack.method_22904(cube.pivot().field_1352 / 16f, cube.pivot().field_1351 / 16f, cube.pivot().field_1350 / 16f);
    }

    public static void rotateMatrixAroundCube(class_4587 poseStack, GeoCube cube) {
        poseStack.method_22907(new Quaternionf().rotationZ((float) cube.rotation().field_1350));
        poseStack.method_22907(new Quaternionf().rotationY((float) cube.rotation().field_1351));
        poseStack.method_22907(new Quaternionf().rotationX((float) cube.rotation().field_1352));
    }

    public static void translateAwayFromPivotPoint(class_4587 poseStack, GeoCube cube) {
        poseStack.method_22904(-cube.pivot().field_1352 / 16f, -cube.pivot().field_1351 / 16f, -cube.pivot().field_1350 / 16f);
    }

    public static void prepMatrixForBone(class_4587 poseStack, CoreGeoBone bone) {
        translateMatrixToBone(poseStack, bone);
        translateToPivotPoint(poseStack, bone);
        rotateMatrixAroundBone(poseStack, bone);
        scaleMatrixForBone(poseStack, bone);
        translateAwayFromPivotPoint(poseStack, bone);
    }

    // Vanilla parts and GeckoLib bones turn the opposite way about x and y.
    public static void matchModelPartRot(class_630 from, CoreGeoBone to) {
        to.updateRotation(-from.field_3654, -from.field_3675, from.field_3674);
    }

    // Client ticks (20 a second) of the running process.
    public static double getCurrentTick() {
        return System.nanoTime() / 50_000_000d;
    }
}
