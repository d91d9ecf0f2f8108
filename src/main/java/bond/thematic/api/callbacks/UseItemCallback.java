package bond.thematic.api.callbacks;

import bond.thematic.api.registries.armors.armor.ThematicArmor;

import net.fabricmc.fabric.api.event.Event;
import net.fabricmc.fabric.api.event.EventFactory;
import net.minecraft.class_1269;
import net.minecraft.class_1657;
import net.minecraft.class_1799;

/**
 * Fired when a player wearing thematic armor interacts while using an item. The first listener
 * that returns something other than PASS decides; later listeners are then not asked.
 */
public interface UseItemCallback {

    Event<UseItemCallback> EVENT = EventFactory.createArrayBacked(UseItemCallback.class,
            (listeners) -> (armor, armorStack, player, activeStack) -> {
                for (UseItemCallback listener : listeners) {
                    class_1269 result = listener.interact(armor, armorStack, player, activeStack);
                    // The order of registration decides which listener wins, because the first
                    // non-PASS result returns at once.
                    if (result != class_1269.field_5811) {
                        return result;
                    }
                }
                // With no listeners, or when every listener passes, the result is PASS.
                return class_1269.field_5811;
    });

    class_1269 interact(ThematicArmor armor, class_1799 armorStack, class_1657 player, class_1799 activeStack);
}
