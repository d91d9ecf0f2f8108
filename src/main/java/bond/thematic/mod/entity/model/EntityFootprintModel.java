/*
 * Defines a footprint model that adds no geometry: the layer data is an empty definition, the
 * baked root is discarded, and the pose and render hooks both do nothing.
 */
package bond.thematic.mod.entity.model;

import bond.thematic.mod.entity.living.FootprintEntity;

import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_5607;
import net.minecraft.class_583;
import net.minecraft.class_630;

/**
 * Flat footprint decal baked from ThematicClientEntities.FOOTPRINT_MODEL_LAYER, drawn with the
 * renderer's age-dependent texture.
 */
public class EntityFootprintModel extends class_583<FootprintEntity> {
    /**
     * The root is not stored, so nothing baked from the layer is ever drawn here.
     */
    public EntityFootprintModel(class_630 root) {
    }

    /**
     * Layer data for ThematicClientEntities.FOOTPRINT_MODEL_LAYER.
     */
    public static class_5607 getTexturedModelData() {
        return new class_5607();
    }

    @Override
    public void method_2819(FootprintEntity entity, float limbAngle, float limbDistance, float animationProgress, float headYaw, float headPitch) {
    }

    @Override
    public void method_2828(class_4587 matrices, class_4588 vertices, int light, int overlay, float red, float green, float blue, float alpha) {
    }
}
