/*
 * Gives listeners a hook after the armor renderer's own draw, with the renderer, entity, stack,
 * pose stack, baked model, render type, buffers, lighting, overlay and colour tint it used;
 * listeners run in registration order and return nothing, so each extra pass is drawn after the
 * earlier ones and cannot undo the base model.
 */
package bond.thematic.api.callbacks;

import bond.thematic.api.registries.armors.armor.ThematicArmor;
import bond.thematic.api.registries.armors.armor.client.ThematicArmorRenderer;

import net.fabricmc.fabric.api.event.Event;
import net.fabricmc.fabric.api.event.EventFactory;
import net.minecraft.class_1297;
import net.minecraft.class_1799;
import net.minecraft.class_1921;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_4597;

import software.bernie.geckolib.cache.object.BakedGeoModel;

/**
 * Fired after the thematic armor renderer has drawn its model, so listeners can draw extra
 * passes with the same arguments.
 */
public interface ThematicActuallyRenderCallback {

    Event<ThematicActuallyRenderCallback> ACTUALLY_RENDER_CALLBACK_EVENT = EventFactory.createArrayBacked(ThematicActuallyRenderCallback.class,
            (listeners) -> (renderer, entity, stack, poseStack, animatable, model, renderType, bufferSource, buffer, isReRender, partialTick, packedLight, packedOverlay, red, green, blue, alpha) -> {
                for (ThematicActuallyRenderCallback listener : listeners) {
                    // All arguments are passed through untouched, so every listener sees the same
                    // pose stack and vertex buffer the renderer used.
                    listener.actuallyRender(renderer, entity, stack, poseStack, animatable, model, renderType, bufferSource, buffer, isReRender, partialTick, packedLight, packedOverlay, red, green, blue, alpha);
                }
    });

    /**
     * isReRender, packedLight, packedOverlay and the red, green, blue and alpha tint come straight
     * from the renderer; a listener that wants to match the base model should draw with these
     * rather than its own values, and a change it makes to poseStack or buffer is still present
     * for the next listener.
     */
    void actuallyRender(ThematicArmorRenderer renderer, class_1297 entity, class_1799 stack, class_4587 poseStack,
                        ThematicArmor animatable, BakedGeoModel model, class_1921 renderType, class_4597 bufferSource,
                        class_4588 buffer, boolean isReRender, float partialTick, int packedLight, int packedOverlay,
                        float red, float green, float blue, float alpha);
}
