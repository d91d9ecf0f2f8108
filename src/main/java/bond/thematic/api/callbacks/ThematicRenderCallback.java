/*
 * Hands each registered listener the renderer, entity, stack, pose stack and vertex buffer after
 * drawing, together with the lighting, overlay and colour tint; listeners run in registration
 * order, return nothing and draw into the same buffer one after another.
 */
package bond.thematic.api.callbacks;

import bond.thematic.api.registries.armors.armor.client.ThematicArmorRenderer;

import net.fabricmc.fabric.api.event.Event;
import net.fabricmc.fabric.api.event.EventFactory;
import net.minecraft.class_1297;
import net.minecraft.class_1799;
import net.minecraft.class_4587;
import net.minecraft.class_4588;

/**
 * Fired after the thematic armor renderer has drawn into a vertex buffer.
 */
public interface ThematicRenderCallback {

    Event<ThematicRenderCallback> RENDER_CALLBACK_EVENT = EventFactory.createArrayBacked(ThematicRenderCallback.class,
            (listeners) -> (renderer, entity, stack, poseStack, buffer, packedLight, packedOverlay, red, green, blue, alpha) -> {
                for (ThematicRenderCallback listener : listeners) {
                    listener.render(renderer, entity, stack, poseStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
                }
    });

    /**
     * packedLight, packedOverlay and the red, green, blue and alpha tint are the renderer's own
     * values, so drawing with them matches the armor just drawn; all listeners share poseStack, so
     * a transform left on it carries over to later listeners.
     */
    void render(ThematicArmorRenderer renderer, class_1297 entity, class_1799 stack, class_4587 poseStack, class_4588 buffer,
                int packedLight, int packedOverlay, float red, float green, float blue, float alpha);
}
