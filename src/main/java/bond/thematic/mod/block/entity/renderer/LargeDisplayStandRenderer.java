/*
 * Renders the large display stand in two steps each frame. First it draws the model with TEXTURE
 * through the layer the model picks. Then, when slot 0 holds a stack, it draws that item 1.5
 * blocks up at the block's horizontal centre. The model is built once, in the constructor, from
 * the part baked for ThematicClientEntities.LARGE_DISPLAY_STAND.
 */
package bond.thematic.mod.block.entity.renderer;

import bond.thematic.mod.block.entity.BlockEntityLargeDisplayStand;
import bond.thematic.mod.block.entity.model.LargeDisplayStandModel;
import bond.thematic.mod.entity.ThematicClientEntities;

import net.minecraft.class_1799;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_5614;
import net.minecraft.class_811;
import net.minecraft.class_827;

/**
 * Draws the large display stand's model and, standing on it, the one item it holds.
 */
public class LargeDisplayStandRenderer implements class_827<BlockEntityLargeDisplayStand> {
    /**
     * Texture id handed to the model to choose its render layer.
     */
    private static final class_2960 TEXTURE = class_2960.method_43902("thematic", "textures/block/large_display_stand.png");
    private final LargeDisplayStandModel model;

    public LargeDisplayStandRenderer(class_5614.class_5615 ctx) {
        // Built once per renderer, so each frame reuses the same model instead of baking the part
        // again.
        this.model = new LargeDisplayStandModel(ctx.method_32140(ThematicClientEntities.LARGE_DISPLAY_STAND));
    }

    @Override
    public void method_3569(BlockEntityLargeDisplayStand entity, float tickDelta, class_4587 matrices, class_4597 vertexConsumers, int light, int overlay) {
        // White with full alpha draws the texture untinted; the model comes before the empty
        // check, so an empty stand still shows its body.
        model.method_2828(matrices, vertexConsumers.getBuffer(model.method_23500(TEXTURE)), light, overlay, 1.0f, 1.0f, 1.0f, 1.0f);

        class_1799 stack = entity.method_5438(0);
        if (stack.method_7960()) return;
        // Push and the matching pop confine the translation to the item.
        matrices.method_22903();
        // A quarter block higher than the small stand's 1.25, and without its spin, so the item
        // stands still on the case.
        matrices.method_22904(0.5, 1.5, 0.5);
        class_310.method_1551().method_1480().method_23178(stack, class_811.field_4318, light, overlay, matrices, vertexConsumers, entity.method_10997(), 0);
        matrices.method_22909();
    }
}
