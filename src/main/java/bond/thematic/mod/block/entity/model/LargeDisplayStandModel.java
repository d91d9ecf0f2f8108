/*
 * Model for the large display stand; the superclass takes class_1921::method_23576 as the factory
 * that turns a texture id into a render layer, which LargeDisplayStandRenderer reaches through
 * method_23500 before calling method_2828.
 */
package bond.thematic.mod.block.entity.model;

import net.minecraft.class_1921;
import net.minecraft.class_3879;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_5607;
import net.minecraft.class_630;

/**
 * Large display stand, baked from ThematicClientEntities.LARGE_DISPLAY_STAND and drawn by its block entity renderer.
 */
public class LargeDisplayStandModel extends class_3879 {
    public LargeDisplayStandModel(class_630 root) {
        super(class_1921::method_23576);
    }

    public static class_5607 getTexturedModelData() {
        return new class_5607();
    }

    @Override
    public void method_2828(class_4587 matrices, class_4588 vertices, int light, int overlay, float red, float green, float blue, float alpha) {
    }
}
