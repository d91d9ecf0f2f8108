/*
 * GeckoLib render layer that draws a criminal entity's main-hand item on one bone of its model.
 * The layer is offered every bone but ignores all except RENDER_BONE. For that bone it pushes a
 * pose, moves and turns the pose to the hand position, and renders the stack through the client
 * item renderer. It then pops the pose in a finally block.
 */
package bond.thematic.mod.entity.renderer;

import bond.thematic.mod.entity.living.criminal.AbstractCriminalEntity;

import net.minecraft.class_1799;
import net.minecraft.class_1921;
import net.minecraft.class_310;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_4597;
import net.minecraft.class_7833;
import net.minecraft.class_811;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import software.bernie.geckolib.cache.object.GeoBone;
import software.bernie.geckolib.renderer.GeoRenderer;
import software.bernie.geckolib.renderer.layer.GeoRenderLayer;

public class MeleeCriminalHeldItemLayer extends GeoRenderLayer<AbstractCriminalEntity> {

    /**
     * Must match the model's bone name exactly; with any other value the item is never drawn.
     */
    private static final String RENDER_BONE = "rightArmBottom";

    public MeleeCriminalHeldItemLayer(GeoRenderer<AbstractCriminalEntity> renderer) {
        super(renderer);
    }

    @Override
    public void renderForBone(@NotNull class_4587 poseStack, @Nullable AbstractCriminalEntity animatable,
                               @Nullable GeoBone bone, @Nullable class_1921 renderType,
                               @Nullable class_4597 bufferSource, @Nullable class_4588 buffer,
                               float partialTick, int packedLight, int packedOverlay) {

        // A null entity, bone, buffer source or render type ends the call before the pose stack is
        // touched.
        if (animatable == null || bone == null || bufferSource == null || renderType == null) {
            return;
        }

        if (!RENDER_BONE.equals(bone.getName())) {
            return;
        }

        class_1799 stack = animatable.method_6047();
        if (stack == null || stack.method_7960()) {
            return;
        }

        // The push comes after every early return, so each push is paired with the pop in the
        // finally block.
        poseStack.method_22903();

        // The offset and the 4.75-radian turn (about 272 degrees) are applied on top of the bone's
        // transform. Changing them moves the item relative to the arm, not the world.
        try {
            // Встановлення локальної позиції відносно костей
            poseStack.method_22904(0.375, 0.74, -0.15);

            // Обертання
            poseStack.method_22907(class_7833.field_40714.rotation(4.75f));


            class_310.method_1551().method_1480()
                    .method_23178(stack, class_811.field_4320, packedLight, packedOverlay,
                            poseStack, bufferSource, animatable.method_37908(), animatable.method_5628());

        } finally {
            // Asks the buffer source for renderType's buffer again after the item was drawn
            // through its own buffers. Like the pop, this also runs if item rendering throws.
            bufferSource.getBuffer(renderType);
            poseStack.method_22909();
        }
    }

}
