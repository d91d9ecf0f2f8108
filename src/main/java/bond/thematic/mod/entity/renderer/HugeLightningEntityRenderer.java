/*
 * Draws each bolt through the vanilla lightning renderer inside its own pose entry, stretched on
 * the horizontal axes.
 */
package bond.thematic.mod.entity.renderer;

import net.minecraft.class_1538;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_5617;
import net.minecraft.class_919;

/**
 * The vanilla lightning bolt, widened to the huge bolt's 5-block strike radius.
 */
public class HugeLightningEntityRenderer extends class_919 {
    private static final float WIDTH_SCALE = 5.0f;

    public HugeLightningEntityRenderer(class_5617.class_5618 ctx) {
        super(ctx);
    }

    @Override
    public void method_3936(class_1538 entity, float yaw, float tickDelta, class_4587 matrices, class_4597 vertexConsumers, int light) {
        matrices.method_22903();
        // X and Z scale by 5 and Y by 1, so the bolt keeps its height but is five times as wide.
        matrices.method_22905(WIDTH_SCALE, 1.0f, WIDTH_SCALE);
        super.method_3936(entity, yaw, tickDelta, matrices, vertexConsumers, light);
        // Popping here stops the scale from reaching whatever is drawn next.
        matrices.method_22909();
    }
}
