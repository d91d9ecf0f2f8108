package bond.thematic.api.callbacks;

import bond.thematic.api.registries.armors.armor.ThematicArmor;

import net.fabricmc.fabric.api.event.Event;
import net.fabricmc.fabric.api.event.EventFactory;
import net.minecraft.class_1268;
import net.minecraft.class_1657;
import net.minecraft.class_1799;

/**
 * Fired when a player wearing thematic armor swings a hand. Every listener runs; the combined
 * result is true (the swing is cancelled) if any listener returned true.
 */
public interface SwingHandCallback {

    Event<SwingHandCallback> EVENT = EventFactory.createArrayBacked(SwingHandCallback.class,
            (listeners) -> (armor, armorStack, player, hand) -> {
                // There is no early return: every listener sees the swing even after one has
                // cancelled it. PlayerAttackCallback, by contrast, stops at the first true.
                boolean cancel = false;
                for (SwingHandCallback listener : listeners) {
                    if (listener.interact(armor, armorStack, player, hand)) {
                        cancel = true;
                    }
                }
                return cancel;
    });

    boolean interact(ThematicArmor armor, class_1799 armorStack, class_1657 player, class_1268 hand);
}
