/*
 * Draws the plate press through GeckoLib and then, on the first pass only, lays flat on top
 * whichever of the entity's ingot and plate stacks are not empty. actuallyRender calls the base
 * renderer first, then calls renderFlatItem for each stack, which applies its own transforms from
 * the constants below before the stack is drawn.
 */
package bond.thematic.mod.block.entity.renderer;

import bond.thematic.mod.block.entity.PlatePressBlockEntity;
import bond.thematic.mod.block.entity.model.PlatePressModel;

import net.minecraft.class_1799;
import net.minecraft.class_1921;
import net.minecraft.class_310;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_4597;
import net.minecraft.class_4608;
import net.minecraft.class_7833;
import net.minecraft.class_811;

import software.bernie.geckolib.cache.object.BakedGeoModel;
import software.bernie.geckolib.renderer.GeoBlockRenderer;

/**
 * GeckoLib renderer for {@link PlatePressBlockEntity}.
 *
 */
public class PlatePressBlockEntityRenderer extends GeoBlockRenderer<PlatePressBlockEntity> {

    /**
     * Height offset shared by both items, used in the first translation inside renderFlatItem.
     */
    private static final float ITEM_Y      =  1.0f;
    /**
     * Applied equally to all three axes after the item is laid flat, so each item is drawn at 0.4
     * of its normal size.
     */
    private static final float ITEM_SCALE  =  0.4f;

    // Tune these to move the items
    private static final float INGOT_X  = -0.5f;
    private static final float INGOT_Z  = -0.5f;
    /**
     * Applied after the move to 0.5 on x and z, so with the yRot of 0 both callers pass, the plate
     * lands at 0.5 + -0.8 = -0.3 and the ingot at 0.5 + -0.5 = 0.
     */
    private static final float PLATE_X  = -0.8f;
    private static final float PLATE_Z  = -0.8f;

    public PlatePressBlockEntityRenderer() {
        super(new PlatePressModel());
    }

    @Override
    public void actuallyRender(
            class_4587 matrices,
            PlatePressBlockEntity entity,
            BakedGeoModel model,
            class_1921 renderType,
            class_4597 vertexConsumers,
            class_4588 vertexConsumer,
            boolean isReRender,
            float partialTick,
            int packedLight, int packedOverlay,
            float red, float green, float blue, float alpha) {

        super.actuallyRender(matrices, entity, model, renderType,
                vertexConsumers, vertexConsumer,
                isReRender, partialTick, packedLight, packedOverlay,
                red, green, blue, alpha);

        // Items are added only on the first pass, so a re-render of the same model does not draw
        // them a second time.
        if (!isReRender) {
            class_1799 ingot = entity.getIngot();
            class_1799 plate = entity.getPlate();
            // Each stack is drawn only when method_7960 returns false, so either item can be shown
            // without the other.
            if (!ingot.method_7960()) {
                renderFlatItem(entity, ingot, INGOT_X, ITEM_Y, INGOT_Z, 0f, matrices, vertexConsumers, packedLight);
            }
            if (!plate.method_7960()) {
                renderFlatItem(entity, plate, PLATE_X, ITEM_Y, PLATE_Z, 0f, matrices, vertexConsumers, packedLight);
            }
        }
    }

    /**
     * The transform order matters: the move to (0.5, y, 0.5) comes first, then the y rotation,
     * then the x/z offset in the rotated frame, so a nonzero yRot would swing the offset around
     * that point.
     */
    private void renderFlatItem(
            PlatePressBlockEntity entity,
            class_1799 stack,
            float x, float y, float z,
            float yRot,
            class_4587 matrices,
            class_4597 vertexConsumers,
            int light) {
        matrices.method_22903();
        // position and rotate
        matrices.method_46416(0.5f, y, 0.5f);
        matrices.method_22907(class_7833.field_40716.rotationDegrees(yRot));
        matrices.method_46416(x, 0.0f, z);
        // lay flat (X rot)
        matrices.method_22907(class_7833.field_40714.rotationDegrees(-90f));
        // scale
        matrices.method_22905(ITEM_SCALE, ITEM_SCALE, ITEM_SCALE);
        // render
        class_310.method_1551().method_1480().method_23178(
                stack,
                class_811.field_4319,
                light,
                class_4608.field_21444,
                matrices,
                vertexConsumers,
                entity.method_10997(),
                0);
        matrices.method_22909();
    }
}
