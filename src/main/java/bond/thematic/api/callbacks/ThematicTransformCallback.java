/*
 * Gives other code a hook on thematic armor rendering. For one entity, equipment slot and stack,
 * each listener gets the armor renderer, the vanilla base model and the GeckoLib renderer, after
 * the base model's pose has been copied. The combined invoker just runs every registered listener.
 */
package bond.thematic.api.callbacks;

import bond.thematic.api.registries.armors.armor.ThematicArmor;
import bond.thematic.api.registries.armors.armor.client.ThematicArmorRenderer;

import net.fabricmc.fabric.api.event.Event;
import net.fabricmc.fabric.api.event.EventFactory;
import net.minecraft.class_1297;
import net.minecraft.class_1304;
import net.minecraft.class_1799;
import net.minecraft.class_572;

import software.bernie.geckolib.renderer.GeoRenderer;

/**
 * Fired after the thematic armor renderer has copied the base model's pose, so listeners can
 * transform bones.
 */
public interface ThematicTransformCallback {

    /**
     * Listeners run in registration order and all of them run; the method returns nothing, so none
     * can stop the ones after it.
     */
    Event<ThematicTransformCallback> THEMATIC_TRANSFORM_CALLBACK = EventFactory.createArrayBacked(ThematicTransformCallback.class,
            (listeners) -> (renderer, entity, stack, slot, baseModel, geoRenderer) -> {
                for (ThematicTransformCallback listener : listeners) {
                    listener.applyArmorVisibilityBySlot(renderer, entity, stack, slot, baseModel, geoRenderer);
                }
    });

    void applyArmorVisibilityBySlot(ThematicArmorRenderer renderer, class_1297 entity, class_1799 stack, class_1304 slot,
                                    class_572<?> baseModel, GeoRenderer<ThematicArmor> geoRenderer);
}
