package bond.thematic.api.callbacks;

import bond.thematic.api.registries.armors.armor.ThematicArmor;

import net.fabricmc.fabric.api.event.Event;
import net.fabricmc.fabric.api.event.EventFactory;
import net.minecraft.class_1297;
import net.minecraft.class_1657;
import net.minecraft.class_1799;

/**
 * Fired when a player wearing thematic armor attacks an entity. The combined result is true
 * (the attack is cancelled) as soon as any listener returns true; later listeners are then not
 * asked.
 */
public interface PlayerAttackCallback {

    Event<PlayerAttackCallback> EVENT = EventFactory.createArrayBacked(PlayerAttackCallback.class,
            (listeners) -> (armor, armorStack, player, target) -> {
                // Short-circuits: once a listener cancels, later ones never see the attack.
                // Listeners that must always observe attacks have to come earlier in listener
                // order.
                for (PlayerAttackCallback listener : listeners) {
                    if (listener.interact(armor, armorStack, player, target)) {
                        return true;
                    }
                }
                return false;
    });

    boolean interact(ThematicArmor armor, class_1799 armorStack, class_1657 player, class_1297 target);
}
