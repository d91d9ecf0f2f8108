package bond.thematic.api.callbacks;

import bond.thematic.api.registries.armors.armor.ThematicArmor;

import net.fabricmc.fabric.api.event.Event;
import net.fabricmc.fabric.api.event.EventFactory;
import net.minecraft.class_1657;
import net.minecraft.class_1799;

/**
 * Asked for the attack cooldown progress of a player wearing thematic armor.
 */
public interface AttackCooldownCallback {

    Event<AttackCooldownCallback> EVENT = EventFactory.createArrayBacked(AttackCooldownCallback.class,
            (listeners) -> (armor, armorStack, player, baseTime) -> {
                // The first result with its override flag set wins; otherwise nothing is overridden.
                for (AttackCooldownCallback listener : listeners) {
                    AttackCooldown result = listener.interact(armor, armorStack, player, baseTime);
                    // A null result, or one without the override flag, is skipped. A listener can
                    // therefore decline in either way.
                    if (result != null && result.override) {
                        return result;
                    }
                }
                // With no listeners, or none overriding, callers get progress 0 with override
                // false and must not read that 0 as a value.
                return new AttackCooldown(0.0F, false);
    });

    AttackCooldown interact(ThematicArmor armor, class_1799 armorStack, class_1657 player, float baseTime);

    /**
     * The cooldown progress to report, used only when {@code override} is set.
     */
    class AttackCooldown {
        public final float attackCooldown;
        public final boolean override;

        /**
         * Both fields are final, so a result cannot be changed after a listener returns it.
         */
        public AttackCooldown(float attackCooldown, boolean override) {
            this.attackCooldown = attackCooldown;
            this.override = override;
        }
    }
}
