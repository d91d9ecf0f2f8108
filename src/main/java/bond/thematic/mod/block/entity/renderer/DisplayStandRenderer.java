/*
 * Draws the stack in slot 0 of any BlockEntityDisplayStand, centred over the block and spinning
 * with the world's time.
 */
package bond.thematic.mod.block.entity.renderer;

import bond.thematic.mod.block.entity.BlockEntityDisplayStand;

import net.minecraft.class_1799;
import net.minecraft.class_310;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_5614;
import net.minecraft.class_7833;
import net.minecraft.class_811;
import net.minecraft.class_827;

/**
 * Shows the display stand's one item above the block, turning slowly.
 */
public class DisplayStandRenderer implements class_827<BlockEntityDisplayStand> {

    public DisplayStandRenderer(class_5614.class_5615 ctx) {
    }

    @Override
    public void method_3569(BlockEntityDisplayStand entity, float tickDelta, class_4587 matrices, class_4597 vertexConsumers, int light, int overlay) {
        class_1799 stack = entity.method_5438(0);
        // Stops on an empty stand or an entity with no world, since the spin angle and the item
        // draw both read the world.
        if (stack.method_7960() || entity.method_10997() == null) return;

        // The push here and the pop at the end keep the translation and rotation from leaking into
        // later draws.
        matrices.method_22903();
        // Horizontal centre of the block, 1.25 blocks up from its base.
        matrices.method_22904(0.5, 1.25, 0.5);
        // method_8510() plus tickDelta gives a smooth angle at 2 degrees per tick, so one full
        // turn every 180 ticks.
        matrices.method_22907(class_7833.field_40716.rotationDegrees((entity.method_10997().method_8510() + tickDelta) * 2.0f));
        class_310.method_1551().method_1480().method_23178(stack, class_811.field_4318, light, overlay, matrices, vertexConsumers, entity.method_10997(), 0);
        matrices.method_22909();
    }
}
