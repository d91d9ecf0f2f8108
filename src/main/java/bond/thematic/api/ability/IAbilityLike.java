package bond.thematic.api.ability;

import bond.thematic.api.registries.armors.stat.Stat;
import bond.thematic.api.registries.keybind.ThematicKeybind;

import java.util.List;
import java.util.Map;

import net.minecraft.class_1291;
import net.minecraft.class_1293;
import net.minecraft.class_1297;
import net.minecraft.class_1304;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_2561;
import net.minecraft.class_6880;
import net.minecraft.class_8110;

import org.jetbrains.annotations.Nullable;

/**
 * Common contract for abilities; numeric stats take the user so they can vary per entity.
 */
public interface IAbilityLike {

    String getId();

    AbilityType getType();

    AbilityOptions options();

    AbilityAssets assets();

    @Nullable
    String getKeybind();

    /**
     * Returns the stats affected by this Ability. This comprises of the stats that the ability effects can increase or decrease.
     * @return A map of stats affected by this Ability
     */
    Map<Stat, Integer> getEffectedStats();

    List<class_1293> appliedEffects();

    List<class_1291> statusEffects();

    /**
     * The per-user numeric values below are read in the same units their callers expect.
     */
    double range(class_1309 user);

    double damage(class_1309 user);

    double duration(class_1309 user);

    double cooldown(class_1309 user);

    double amplifier(class_1309 user);

    void press(class_1657 player, class_1799 armor);

    void tick(class_1657 player, class_1799 armor, boolean tickCooldown);

    void equipEvent(class_1309 user, class_1304 slot, class_1799 oldStack, class_1799 currentStack);

    void unequipEvent(class_1309 user, class_1304 slot, class_1799 oldStack, class_1799 currentStack);

    boolean isHeldDown(class_1309 player);

    void stopHolding(class_1309 player);

    /**
     * Returns the cooldown of the Ability
     * @param user the player with the Ability
     * @return the cooldown of the Ability
     */
    double getCooldown(class_1309 user);

    /**
     * Sets the current cooldown of the Ability. This should only be used internally or when you need to sync existing changes.
     * @param user the player with the Ability
     * @param cooldown the cooldown to set the Ability cooldown to
     */
    void setCooldown(class_1309 user, double cooldown);

    /**
     * Steps down the cooldown, to be only used internally.
     * @param user the player with the Ability
     */
    void decrementCooldown(class_1309 user);

    /**
     * Increments the current cooldown of the Ability.
     * @param user the player with the Ability
     * @param cooldown the cooldown to increment by
     */
    void incrementCooldown(class_1309 user, double cooldown);

    /**
     * held marks the activation as ongoing; cooldown is reused as the remaining active time while
     * active.
     */
    void setActive(class_1309 user, double cooldown, boolean held);

    enum AbilityType {
        PASSIVE, TOGGLE, HOLD, PRESS
    }


    /**
     * Returns true if the Ability requires a target to be used.
     */
    boolean requiresTarget();

    /**
     * Returns true if the Ability has a target arg.
     * @return true if the Ability has a target arg
     */
    boolean hasTarget(class_1309 user);

    /**
     * Returns the target of this ability or null if the target ceased to exist.
     */
    @Nullable
    class_1297 getTarget(class_1309 user);

    void setTarget(class_1309 user, class_1309 target);

    /**
     * Selects the closest valid target around the user, or null if there is none.
     */
    @Nullable
    class_1309 selectClosestTarget(class_1309 user, double radius, double pitchRange, double yawRange, boolean ignoreWalls);

    class_2561 display(class_1657 player, boolean compact);

    @Nullable
    ThematicKeybind getKeyBinding();

    /**
     * Checks if the given living entity is blocked from using the ability.
     *
     * @param livingEntity The living entity to check.
     * @return True if the entity is blocked, preventing them from using the ability; false otherwise.
     */
    boolean isBlocked(class_1309 livingEntity);


    /**
     * Returns whether the Ability is immune to stuns for the given entity.
     */
    default boolean stunImmunity(class_1309 livingEntity) {
        return false;
    }

    /**
     * Returns whether or not the Ability is immune to effects originating from an Ultimates.
     */
    default boolean ultimateImmunity() {
        return false;
    }

    /**
     * Whether this ability is an ultimate and should take priority on keybinds.
     */
    default boolean isUltimate() {
        return false;
    }

    /**
     * Whether this ability blocks local ability slot keybind processing.
     *
     * By default, ultimates block slot keys.
     */
    default boolean blocksAbilityKeys() {
        // Overriding isUltimate alone therefore also blocks slot keys unless this is overridden
        // too.
        return isUltimate();
    }

    default boolean wheelCosmeticKey() {
        return false;
    }

    /**
     * Damage types this ability makes the entity immune to.
     */
    List<class_6880<class_8110>> getImmunities(class_1309 entity);
    default boolean showCosmeticKeybind() {
        return false;
    }
}
