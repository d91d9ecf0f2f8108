package bond.thematic.api.util;

import net.minecraft.class_1921;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_4597;
import net.minecraft.class_630;

import org.joml.Matrix4f;
import org.joml.Vector3f;

import software.bernie.geckolib.cache.object.BakedGeoModel;
import software.bernie.geckolib.cache.object.GeoBone;
import software.bernie.geckolib.cache.object.GeoCube;
import software.bernie.geckolib.cache.object.GeoQuad;
import software.bernie.geckolib.cache.object.GeoVertex;
import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.util.RenderUtils;

/**
 * Draws GeckoLib bones outside a renderer's own pass (render layers, beams, capes), with the same
 * bone transforms the renderer would apply.
 */
public class AzureHelper {

    /**
     * Draws the cubes of the bone and, unless it is hidden, of its children into the buffer, each
     * inside its own pushed pose so the caller's matrix is left as it was.
     */
    public static void renderRecursively(class_4587 poseStack, GeoAnimatable animatable, GeoBone bone, class_1921 renderType,
                                         class_4597 bufferSource, class_4588 buffer, boolean isReRender, float partialTick,
                                         int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
        if (bone == null || bone.isHidden()) return;
        poseStack.method_22903();
        RenderUtils.prepMatrixForBone(poseStack, bone);
        for (GeoCube cube : bone.getCubes()) {
            poseStack.method_22903();
            RenderUtils.translateToPivotPoint(poseStack, cube);
            RenderUtils.rotateMatrixAroundCube(poseStack, cube);
            RenderUtils.translateAwayFromPivotPoint(poseStack, cube);
            Matrix4f pose = poseStack.method_23760().method_23761();
            for (GeoQuad quad : cube.quads()) {
                // A face without texture coordinates is baked as null and has nothing to draw.
                if (quad == null) continue;
                Vector3f normal = poseStack.method_23760().method_23762().transform(new Vector3f(quad.normal()));
                for (GeoVertex vertex : quad.vertices()) {
                    buffer.method_22918(pose, vertex.position().x(), vertex.position().y(), vertex.position().z())
                            .method_22915(red, green, blue, alpha).method_22913(vertex.texU(), vertex.texV())
                            .method_22922(packedOverlay).method_22916(packedLight)
                            .method_22914(normal.x(), normal.y(), normal.z()).method_1344();
                }
            }
            poseStack.method_22909();
        }
        for (GeoBone child : bone.getChildBones()) {
            renderRecursively(poseStack, animatable, child, renderType, bufferSource, buffer, isReRender, partialTick,
                    packedLight, packedOverlay, red, green, blue, alpha);
        }
        poseStack.method_22909();
    }

    /** Walks every top-level bone of the model. */
    public static void renderBakedModel(class_4587 poseStack, GeoAnimatable animatable, BakedGeoModel model, class_1921 renderType,
                                        class_4597 bufferSource, class_4588 buffer, boolean isReRender, float partialTick,
                                        int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
        if (model == null) return;
        for (GeoBone bone : model.topLevelBones()) {
            renderRecursively(poseStack, animatable, bone, renderType, bufferSource, buffer, isReRender, partialTick,
                    packedLight, packedOverlay, red, green, blue, alpha);
        }
    }

    /** Gives the bone the vanilla part's scale, so the armour stretches with the part. */
    public static void copyScale(class_630 from, GeoBone to) {
        to.setScaleX(from.field_37938);
        to.setScaleY(from.field_37939);
        to.setScaleZ(from.field_37940);
    }
}
