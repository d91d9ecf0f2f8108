/*
 * Draws thrown construct entities with GeckoLib. Geometry and animations come from the item assets
 * under the id passed in at construction, not from entity assets. Every entity gets the same
 * willpower texture through a translucent render type, whichever construct it is. Before
 * GeckoLib's own pre-render step, the pose stack is rotated to the entity's interpolated yaw and
 * pitch.
 */
package bond.thematic.api.registries.item.construct.client;

import bond.thematic.api.registries.item.construct.EntityConstructThrowable;

import net.minecraft.class_1921;
import net.minecraft.class_2960;
import net.minecraft.class_3532;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_4597;
import net.minecraft.class_5617;
import net.minecraft.class_7833;

import software.bernie.geckolib.cache.object.BakedGeoModel;
import software.bernie.geckolib.model.DefaultedItemGeoModel;
import software.bernie.geckolib.renderer.GeoEntityRenderer;

/**
 * Thrown construct weapons (trident, spear): the id picks the construct's item assets, drawn with the
 * willpower texture through the translucent layer and turned along the flight like the thrown hammer.
 */
public class ConstructThrowableRenderer extends GeoEntityRenderer<EntityConstructThrowable> {
    private static final class_2960 TEX = class_2960.method_43902("thematic", "textures/item/willpower.png");

    public ConstructThrowableRenderer(class_5617.class_5618 renderManager, class_2960 id) {
        super(renderManager, new DefaultedItemGeoModel<>(id));
    }

    @Override
    public class_2960 getTextureLocation(EntityConstructThrowable animatable) {
        return TEX;
    }

    @Override
    public class_1921 getRenderType(EntityConstructThrowable animatable, class_2960 texture, class_4597 bufferSource, float partialTick) {
        return class_1921.method_23592(texture, true);
    }

    @Override
    public void preRender(class_4587 poseStack, EntityConstructThrowable animatable, BakedGeoModel model, class_4597 bufferSource, class_4588 buffer, boolean isReRender, float partialTick, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
        // Yaw is lerped by partialTick from last tick's value (field_5982) to the current one, so
        // the model turns smoothly between ticks. The -90 degree offset sets the model's resting
        // orientation against the flight direction.
        poseStack.method_22907(class_7833.field_40716.rotationDegrees(class_3532.method_16439(partialTick, animatable.field_5982, animatable.method_36454()) - 90f));
        // Pitch is lerped the same way and offset by 270 degrees. Both rotations must be applied
        // before super.preRender so GeckoLib draws the model in the turned pose.
        poseStack.method_22907(class_7833.field_40718.rotationDegrees(class_3532.method_16439(partialTick, animatable.field_6004, animatable.method_36455()) + 270f));
        super.preRender(poseStack, animatable, model, bufferSource, buffer, isReRender, partialTick, packedLight, packedOverlay, red, green, blue, alpha);
    }
}
