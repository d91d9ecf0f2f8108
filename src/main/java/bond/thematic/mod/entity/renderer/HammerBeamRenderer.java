/*
 * Supplies one fixed texture, field_5275 of class_1059, for every hammer beam and passes rendering
 * straight to the superclass. It adds no drawing of its own.
 */
package bond.thematic.mod.entity.renderer;

import bond.thematic.mod.entity.living.HammerBeamEntity;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1059;
import net.minecraft.class_2960;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_5617;
import net.minecraft.class_897;

@Environment(EnvType.CLIENT)
public class HammerBeamRenderer extends class_897<HammerBeamEntity> {

    public HammerBeamRenderer(class_5617.class_5618 context) {
        super(context);
    }

    @Override
    public class_2960 method_3931(HammerBeamEntity entity) {
        // Same texture for every entity, regardless of its state.
        return class_1059.field_5275;
    }

    @Override
    public void method_3936(HammerBeamEntity lightningEntity, float f, float g, class_4587 matrixStack, class_4597 vertexConsumerProvider, int i) {
        // Adds nothing to the inherited render.
        super.method_3936(lightningEntity, f, g, matrixStack, vertexConsumerProvider, i);
    }

}
