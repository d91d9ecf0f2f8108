/*
 * Runs each registered listener, in registration order, while the armor renderer is being set up
 * for an entity, stack and slot; the invoker returns nothing, so listeners act through the
 * renderer and the arguments.
 */
package bond.thematic.api.callbacks;

import bond.thematic.api.registries.armors.armor.client.ThematicArmorRenderer;

import net.fabricmc.fabric.api.event.Event;
import net.fabricmc.fabric.api.event.EventFactory;
import net.minecraft.class_1297;
import net.minecraft.class_1304;
import net.minecraft.class_1799;
import net.minecraft.class_572;

import org.jetbrains.annotations.Nullable;

/**
 * Fired when the thematic armor renderer is prepared for an entity, stack and slot.
 */
public interface ThematicPrepRenderCallback {

    Event<ThematicPrepRenderCallback> PREP_RENDER_CALLBACK_EVENT = EventFactory.createArrayBacked(ThematicPrepRenderCallback.class,
            (listeners) -> (renderer, entity, stack, slot, baseModel) -> {
                for (ThematicPrepRenderCallback listener : listeners) {
                    listener.prepForRender(renderer, entity, stack, slot, baseModel);
                }
    });

    /**
     * baseModel is marked nullable, so each listener has to handle a null base model before
     * reading from it.
     */
    void prepForRender(ThematicArmorRenderer renderer, class_1297 entity, class_1799 stack, class_1304 slot, @Nullable class_572<?> baseModel);
}
