package bond.thematic.api.callbacks;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1282;
import net.minecraft.class_1297;
import net.minecraft.class_1656;
import net.minecraft.class_1657;
import net.minecraft.class_1799;

/**
 * Shared event interfaces for player-related callbacks.
 */
public class PlayerEvents {
    /**
     * Event for changing the abilities a player reports.
     */
    public interface AbilitiesCallback {
        /**
         * @return the abilities to use, or null to keep the current ones
         */
        class_1656 onGetAbilities(class_1657 player, class_1656 abilities);
    }

    /**
     * Event for a player attacking an entity.
     */
    public interface AttackCallback {
        /**
         * @return true to cancel the attack
         */
        boolean onAttack(class_1657 player, class_1297 target);
    }

    /**
     * Event for the attack cooldown progress of a player.
     */
    public interface AttackCooldownCallback {
        /**
         * @return the cooldown progress to report, or null for the default
         */
        Float onAttackCooldown(class_1657 player, float baseTime);
    }

    /**
     * Event for checking whether a player should dismount.
     */
    public interface DismountCallback {
        /**
         * @return true to keep the player mounted
         */
        boolean onShouldDismount(class_1657 player);
    }

    /**
     * Event for checking whether a player can start gliding.
     */
    public interface ElytraCheckCallback {
        /**
         * @return the result to use, or null for the default
         */
        Boolean onElytraCheck(class_1657 player);
    }

    /**
     * Event for a player interacting with an entity.
     */
    public interface EntityInteractionCallback {
        /**
         * @return the interaction result, or null for the default handling
         */
        class_1269 onEntityInteraction(class_1657 player, class_1297 entity, class_1268 hand);
    }

    /**
     * Event for a player picking up experience.
     */
    public interface ExperienceCallback {
        /**
         * Notification only: the void return gives the listener no way to change or cancel the
         * pickup. experience is passed as the caller gives it, and nothing here checks for zero or
         * negative amounts.
         */
        void onExperiencePickup(class_1657 player, int experience);
    }

    /**
     * Event for a player starting to fall fly.
     */
    public interface FallFlyingCallback {
        /**
         * Shares its name with the top-level FallFlyingCallback in this package, which answers
         * whether gliding is allowed. This one returns nothing, so it can only observe the check,
         * not decide it.
         */
        void onFallFlyingCheck(class_1657 player);
    }

    /**
     * Event for reading a slot of a player's inventory.
     */
    public interface InventoryAccessCallback {
        /**
         * @return the stack to use instead, or null to keep the original
         */
        class_1799 onInventoryAccess(class_1657 player, int slot, class_1799 originalStack);
    }

    /**
     * Event for checking whether a player is invulnerable to a damage source.
     */
    public interface InvulnerabilityCallback {
        /**
         * @return true if the player should be invulnerable
         */
        boolean onInvulnerabilityCheck(class_1657 player, class_1282 damageSource);
    }

    /**
     * Event for a player about to take damage.
     */
    public interface PlayerDamageCallback {
        /**
         * @return true to cancel the damage
         */
        boolean onPlayerDamage(class_1657 player, class_1282 source, float amount);
    }

    /**
     * Event fired every player tick.
     */
    public interface PlayerTickCallback {
        /**
         * Shares its name with the top-level PlayerTickCallback, which fires only for players
         * wearing thematic armor and passes the armor. This one takes just the player and returns
         * nothing.
         */
        void onPlayerTick(class_1657 player);
    }
}
