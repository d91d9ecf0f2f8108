package bond.thematic.api.callbacks;

import net.fabricmc.fabric.api.event.Event;
import net.fabricmc.fabric.api.event.EventFactory;
import net.minecraft.class_1299;
import net.minecraft.class_1308;

/**
 * Fired after a mob has been converted into another mob (for instance a villager into a zombie
 * villager).
 */
public interface MobConversionCallback {

    /**
     * Both mobs are passed, so a listener can compare the original with the converted one or copy
     * state across. keepEquipment is passed through as given.
     */
    Event<MobConversionCallback> AFTER_CONVERSION = EventFactory.createArrayBacked(MobConversionCallback.class,
            (listeners) -> (originalMob, convertedMob, targetType, keepEquipment) -> {
                for (MobConversionCallback listener : listeners) {
                    listener.interact(originalMob, convertedMob, targetType, keepEquipment);
                }
    });

    void interact(class_1308 originalMob, class_1308 convertedMob, class_1299<?> targetType, boolean keepEquipment);
}
