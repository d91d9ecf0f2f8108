/*
 * Calls each registered listener, in registration order, with the renderer, entity, stack and
 * equipment slot whose bone visibility is being set; the invoker returns nothing, so any effect
 * has to be made through the renderer.
 */
package bond.thematic.api.callbacks;

import bond.thematic.api.registries.armors.armor.client.ThematicArmorRenderer;

import net.fabricmc.fabric.api.event.Event;
import net.fabricmc.fabric.api.event.EventFactory;
import net.minecraft.class_1297;
import net.minecraft.class_1304;
import net.minecraft.class_1799;

/**
 * Fired when the thematic armor renderer decides which bones to show for an equipment slot.
 */
public interface ThematicBoneVisibilityCallback {

    Event<ThematicBoneVisibilityCallback> APPLY_BONE_VISIBILITY_BY_SLOT = EventFactory.createArrayBacked(ThematicBoneVisibilityCallback.class,
            (listeners) -> (renderer, entity, stack, slot) -> {
                for (ThematicBoneVisibilityCallback listener : listeners) {
                    // When several listeners change the same bone, the last one registered decides
                    // its final visibility.
                    listener.applyArmorVisibilityBySlot(renderer, entity, stack, slot);
                }
    });

    void applyArmorVisibilityBySlot(ThematicArmorRenderer renderer, class_1297 entity, class_1799 stack, class_1304 slot);
}
