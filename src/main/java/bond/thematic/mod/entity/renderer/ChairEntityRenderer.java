package bond.thematic.mod.entity.renderer;

import bond.thematic.mod.entity.living.ChairEntity;

import net.minecraft.class_2960;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_4604;
import net.minecraft.class_5617;
import net.minecraft.class_897;

/**
 * Transparent/invisible renderer for ChairEntity.
 *
 * The seat is a pure positioning marker — no model, nothing visible.
 */
public class ChairEntityRenderer extends class_897<ChairEntity> {

    // Transparent texture, so nothing visible is drawn if the texture is requested.
    private static final class_2960 TRANSPARENT_TEXTURE =
            new class_2960("thematic", "textures/entity/transparent.png");

    /**
     * Nothing is baked from the context, since no model is ever drawn.
     */
    public ChairEntityRenderer(class_5617.class_5618 ctx) {
        super(ctx);
    }

    @Override
    public class_2960 method_3931(ChairEntity entity) {
        // Any caller that asks for a texture gets this one, but the empty render method never
        // binds it.
        return TRANSPARENT_TEXTURE;
    }

    /**
     * Always true — the seat is never culled.
     */
    @Override
    public boolean method_3933(ChairEntity entity, class_4604 frustum, double x, double y, double z) {
        return true;
    }

    /**
     * No-op — nothing to draw.
     */
    @Override
    public void method_3936(ChairEntity entity, float yaw, float tickDelta,
                            class_4587 matrices, class_4597 vertexConsumers, int light) {
        // intentionally empty — seat is invisible
    }
}
