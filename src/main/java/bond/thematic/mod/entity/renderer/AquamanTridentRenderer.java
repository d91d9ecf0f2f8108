/*
 * Draws the trident with the defaulted aquaman_trident assets. Before GeckoLib's model pass, it
 * turns the pose stack to the heading blended between the last two ticks.
 */
package bond.thematic.mod.entity.renderer;

import bond.thematic.mod.entity.living.AquamanTridentEntity;

import net.minecraft.class_2960;
import net.minecraft.class_3532;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_4597;
import net.minecraft.class_5617;
import net.minecraft.class_7833;

import software.bernie.geckolib.cache.object.BakedGeoModel;
import software.bernie.geckolib.model.DefaultedEntityGeoModel;
import software.bernie.geckolib.renderer.GeoEntityRenderer;

/**
 * Aquaman's thrown trident, turned to the entity's interpolated yaw and pitch like the thrown hammer.
 */
public class AquamanTridentRenderer extends GeoEntityRenderer<AquamanTridentEntity> {

    public AquamanTridentRenderer(class_5617.class_5618 renderManager) {
        super(renderManager, new DefaultedEntityGeoModel<>(class_2960.method_43902("thematic", "aquaman_trident")));
    }

    @Override
    public void preRender(class_4587 poseStack, AquamanTridentEntity animatable, BakedGeoModel model, class_4597 bufferSource, class_4588 buffer, boolean isReRender, float partialTick, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
        // Yaw blends from last tick to this tick by the partial tick; previous 90, current 100 and
        // partial tick 0.25 give 92.5, so the model turns 2.5 degrees about the vertical axis.
        poseStack.method_22907(class_7833.field_40716.rotationDegrees(class_3532.method_16439(partialTick, animatable.field_5982, animatable.method_36454()) - 90f));
        // Pitch is applied after yaw about a second axis with a 270-degree offset, so pitch 0
        // still turns it a full 270 degrees.
        poseStack.method_22907(class_7833.field_40718.rotationDegrees(class_3532.method_16439(partialTick, animatable.field_6004, animatable.method_36455()) + 270f));
        super.preRender(poseStack, animatable, model, bufferSource, buffer, isReRender, partialTick, packedLight, packedOverlay, red, green, blue, alpha);
    }
}
