// Stand-in for Fabric API's ServerEntityEvents: entity loads into a server world and equipment changes.
package net.fabricmc.fabric.api.event.lifecycle.v1;

import net.fabricmc.fabric.api.event.Event;
import net.fabricmc.fabric.api.event.EventFactory;
import net.minecraft.class_1297;
import net.minecraft.class_1304;
import net.minecraft.class_1309;
import net.minecraft.class_1799;
import net.minecraft.class_3218;

/**
 * This stub has no ENTITY_UNLOAD, unlike Fabric API, which fires it when an entity leaves a server
 * world.
 */
public final class ServerEntityEvents {
    private ServerEntityEvents() {
    }

    public static final Event<Load> ENTITY_LOAD = EventFactory.createArrayBacked(Load.class,
            listeners -> (entity, world) -> {
                for (Load listener : listeners) listener.onLoad(entity, world);
            });

    public static final Event<EquipmentChange> EQUIPMENT_CHANGE = EventFactory.createArrayBacked(EquipmentChange.class,
            listeners -> (livingEntity, equipmentSlot, previousStack, currentStack) -> {
                for (EquipmentChange listener : listeners) listener.onChange(livingEntity, equipmentSlot, previousStack, currentStack);
            });

    @FunctionalInterface
    public interface Load {
        void onLoad(class_1297 entity, class_3218 world);
    }

    @FunctionalInterface
    public interface EquipmentChange {
        void onChange(class_1309 livingEntity, class_1304 equipmentSlot, class_1799 previousStack, class_1799 currentStack);
    }
}
