/*
 * Notifies each registered listener, in registration order, of the armor piece, its stack, the
 * player, the damage source and the amount; the invoker returns nothing, so no listener can cancel
 * the damage through this event.
 */
package bond.thematic.api.callbacks;

import bond.thematic.api.registries.armors.armor.ThematicArmor;

import net.fabricmc.fabric.api.event.Event;
import net.fabricmc.fabric.api.event.EventFactory;
import net.minecraft.class_1282;
import net.minecraft.class_1657;
import net.minecraft.class_1799;

/**
 * Fired before a player wearing thematic armor takes damage.
 */
public interface PlayerDamageCallback {

    Event<PlayerDamageCallback> EVENT = EventFactory.createArrayBacked(PlayerDamageCallback.class,
            (listeners) -> (armor, armorStack, player, source, amount) -> {
                for (PlayerDamageCallback listener : listeners) {
                    listener.interact(armor, armorStack, player, source, amount);
                }
    });

    /**
     * Every listener receives the caller's original amount, because the invoker does not pass one
     * listener's view on to the next.
     */
    void interact(ThematicArmor armor, class_1799 armorStack, class_1657 player, class_1282 source, float amount);
}
