/*
 * Renders the thrown hammer with GeckoLib. It uses the item's geometry, texture and animation
 * files in place of the paths the defaulted entity model would derive from thor_hammer. Before the
 * model is drawn, it turns the pose stack by the entity's interpolated yaw and pitch.
 */
package bond.thematic.mod.entity.renderer;

import bond.thematic.mod.entity.living.ThorHammerEntity;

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

public class ThorHammerRenderer extends GeoEntityRenderer<ThorHammerEntity> {

    public ThorHammerRenderer(class_5617.class_5618 renderManager) {
        // The anonymous subclass overrides all three resource getters, so each returns a fixed
        // item path whatever entity is passed.
        super(renderManager, new DefaultedEntityGeoModel<>(class_2960.method_43902("thematic", "thor_hammer")) {

            @Override
            public class_2960 getModelResource(ThorHammerEntity animatable) {
                return class_2960.method_43902("thematic", "geo/item/thor_hammer.geo.json");
            }

            @Override
            public class_2960 getTextureResource(ThorHammerEntity animatable) {
                return class_2960.method_43902("thematic",  "textures/item/thor_hammer.png");
            }

            @Override
            public class_2960 getAnimationResource(ThorHammerEntity animatable) {
                return class_2960.method_43902("thematic",  "animations/item/thor_hammer.animation.json");
            }
        });
    }

    @Override
    public void preRender(class_4587 poseStack, ThorHammerEntity animatable, BakedGeoModel model, class_4597 bufferSource, class_4588 buffer, boolean isReRender, float partialTick, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {

        // Linear blend of field_5982 and the current yaw by partialTick, minus 90. For example,
        // previous 20, current 30 and partialTick 0.5 give 25, so the turn is -65 degrees.
        poseStack.method_22907(class_7833.field_40716.rotationDegrees(class_3532.method_16439(partialTick, animatable.field_5982, animatable.method_36454()) - 90f));
        // The same blend for pitch, plus 270; applied after the yaw turn, so it rotates within the
        // already yawed frame.
        poseStack.method_22907(class_7833.field_40718.rotationDegrees(class_3532.method_16439(partialTick, animatable.field_6004, animatable.method_36455()) + 270f));

        // Rotations come first so they hold for everything the superclass then draws.
        super.preRender(poseStack, animatable, model, bufferSource, buffer, isReRender, partialTick, packedLight, packedOverlay, red, green, blue, alpha);
    }
}
