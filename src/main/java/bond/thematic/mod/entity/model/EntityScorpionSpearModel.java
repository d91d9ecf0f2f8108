/*
 * Model for the spear head that holds no parts: its layer data is an empty definition, the
 * constructor drops the baked root, and neither the pose nor the render hook does anything.
 */
package bond.thematic.mod.entity.model;

import net.minecraft.class_1297;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_5607;
import net.minecraft.class_583;
import net.minecraft.class_630;

/**
 * Scorpion's spear head, baked from ThematicClientEntities.SCORPION_SPEAR_MODEL_LAYER.
 */
public class EntityScorpionSpearModel extends class_583<class_1297> {
    public EntityScorpionSpearModel(class_630 root) {
    }

    public static class_5607 getTexturedModelData() {
        // Returns a fresh empty definition on each call.
        return new class_5607();
    }

    @Override
    public void method_2819(class_1297 entity, float limbAngle, float limbDistance, float animationProgress, float headYaw, float headPitch) {
    }

    @Override
    public void method_2828(class_4587 matrices, class_4588 vertices, int light, int overlay, float red, float green, float blue, float alpha) {
    }
}
