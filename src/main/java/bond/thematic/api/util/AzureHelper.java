package bond.thematic.api.util;

import net.minecraft.class_1921;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_4597;
import net.minecraft.class_630;

import software.bernie.geckolib.cache.object.BakedGeoModel;
import software.bernie.geckolib.cache.object.GeoBone;
import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.util.RenderUtils;

/**
 * Draws GeckoLib bones outside a renderer's own pass (render layers, beams, capes), with the same
 * bone transforms the renderer would apply.
 */
public class AzureHelper {

    /**
     * Walks the bone and, unless it is hidden, its children, each inside its own pushed pose so
     * the caller's matrix is left as it was.
     */
    public static void renderRecursively(class_4587 poseStack, GeoAnimatable animatable, GeoBone bone, class_1921 renderType,
                                         class_4597 bufferSource, class_4588 buffer, boolean isReRender, float partialTick,
                                         int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
        // A hidden bone skips its whole subtree, children included.
        if (bone == null || bone.isHidden()) return;
        // Pushed before the bone transform so it applies to every child below.
        poseStack.method_22903();
        RenderUtils.prepMatrixForBone(poseStack, bone);
        // Children run inside the parent's transform, so their poses stack on it.
        for (GeoBone child : bone.getChildBones()) {
            renderRecursively(poseStack, animatable, child, renderType, bufferSource, buffer, isReRender, partialTick,
                    packedLight, packedOverlay, red, green, blue, alpha);
        }
        // Popped only after all children, so each sibling starts from the parent's pose and the
        // caller's matrix comes back unchanged.
        poseStack.method_22909();
    }

    /** Walks every top-level bone of the model. */
    public static void renderBakedModel(class_4587 poseStack, GeoAnimatable animatable, BakedGeoModel model, class_1921 renderType,
                                        class_4597 bufferSource, class_4588 buffer, boolean isReRender, float partialTick,
                                        int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
        // A null model walks nothing.
        if (model == null) return;
        for (GeoBone bone : model.topLevelBones()) {
            renderRecursively(poseStack, animatable, bone, renderType, bufferSource, buffer, isReRender, partialTick,
                    packedLight, packedOverlay, red, green, blue, alpha);
        }
    }

    /** Gives the bone the vanilla part's scale, so the armour stretches with the part. */
    public static void copyScale(class_630 from, GeoBone to) {
        // All three axes are copied; the bone's own scale is overwritten, not multiplied.
        to.setScaleX(from.field_37938);
        to.setScaleY(from.field_37939);
        to.setScaleZ(from.field_37940);
    }
}
