/*
 * Renders the microwave's input stack, if there is one, at a reduced size inside the block,
 * leaving the block model to draw the appliance itself.
 */
package bond.thematic.mod.block.entity.renderer;

import bond.thematic.mod.block.entity.BlockEntityMicrowave;

import net.minecraft.class_1799;
import net.minecraft.class_310;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_5614;
import net.minecraft.class_811;
import net.minecraft.class_827;

/**
 * Shows the food in the microwave's input slot lying on its plate.
 */
public class MicrowaveRenderer implements class_827<BlockEntityMicrowave> {

    public MicrowaveRenderer(class_5614.class_5615 ctx) {
    }

    @Override
    public void method_3569(BlockEntityMicrowave entity, float tickDelta, class_4587 matrices, class_4597 vertexConsumers, int light, int overlay) {
        // Slot 0 is read, so only the input is shown; an empty stack draws nothing.
        class_1799 stack = entity.method_5438(0);
        if (stack.method_7960()) return;

        matrices.method_22903();
        // The translation comes before the scale, so the item's centre lands at (0.5, 0.2, 0.5) in
        // block units. Its model is then shrunk to 0.4, so a block-sized model spans 0.4 of the
        // block.
        matrices.method_22904(0.5, 0.2, 0.5);
        matrices.method_22905(0.4f, 0.4f, 0.4f);
        class_310.method_1551().method_1480().method_23178(stack, class_811.field_4319, light, overlay, matrices, vertexConsumers, entity.method_10997(), 0);
        matrices.method_22909();
    }
}
