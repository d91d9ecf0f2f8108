/*
 * Renders the stack held by the suspicious soul soil block entity at half size, centred on the
 * block's top face.
 */
package bond.thematic.mod.block.entity.renderer;

import bond.thematic.mod.block.entity.BlockEntitySusSoulSoil;

import net.minecraft.class_1799;
import net.minecraft.class_310;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_5614;
import net.minecraft.class_811;
import net.minecraft.class_827;

/**
 * Shows the item buried in suspicious soul soil, half sunk in the block.
 */
public class SusSoulSoilRenderer implements class_827<BlockEntitySusSoulSoil> {

    public SusSoulSoilRenderer(class_5614.class_5615 ctx) {
    }

    @Override
    public void method_3569(BlockEntitySusSoulSoil entity, float tickDelta, class_4587 matrices, class_4597 vertexConsumers, int light, int overlay) {
        class_1799 stack = entity.getItem();
        // getItem is checked for both null and empty; either case draws nothing.
        if (stack == null || stack.method_7960()) return;

        matrices.method_22903();
        // Translating before scaling keeps the offset in block units. Scaling first would halve
        // it, putting the item at y 0.5 instead of the top face.
        matrices.method_22904(0.5, 1.0, 0.5);
        matrices.method_22905(0.5f, 0.5f, 0.5f);
        class_310.method_1551().method_1480().method_23178(stack, class_811.field_4319, light, overlay, matrices, vertexConsumers, entity.method_10997(), 0);
        matrices.method_22909();
    }
}
