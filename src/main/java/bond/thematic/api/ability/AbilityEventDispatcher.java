/*
 * Routes tick, press, hold and toggle input on a player's armor to that player's abilities.
 * Abilities are sorted into static caches by the interfaces they implement;
 * populateGlobalAbilityCaches or populateAbilityCache fills the caches and clearCaches empties
 * them. Each event method first resolves the ThematicArmor from the stack and returns if there is
 * none. It then checks the ability id against the matching cache and calls the player's own
 * instance from ThematicHelper.getAbility. An id missing from the cache falls back to an
 * AbilityRegistry entry of the matching type that the armor has. Exceptions from abilities are
 * logged at debug level and rethrown.
 */
package bond.thematic.api.ability;

import bond.thematic.api.registries.armors.armor.ThematicArmor;
import bond.thematic.api.registries.effect.ThematicStatusEffects;
import bond.thematic.api.util.AbilityUtils;
import bond.thematic.api.util.ThematicHelper;
import bond.thematic.mod.Thematic;
import bond.thematic.mod.abilities.AbilityRegistry;

import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import net.minecraft.class_1657;
import net.minecraft.class_1799;

import org.jetbrains.annotations.NotNull;

public final class AbilityEventDispatcher {
    private AbilityEventDispatcher() {
    }

    /**
     * CopyOnWriteArrayList lets dispatchTickEvent iterate over a snapshot even while the list is
     * being changed.
     */
    private static final List<ITickableAbility> ALL_TICKABLE_ABILITIES = new CopyOnWriteArrayList<>();
    /**
     * The maps are keyed by ability id, so a later ability with the same id replaces the earlier
     * one, whereas the tickable list keeps duplicates.
     */
    private static final Map<String, IPressableAbility> PRESSABLE_ABILITY_MAP = new ConcurrentHashMap<>();
    private static final Map<String, IHoldableAbility> HOLDABLE_ABILITY_MAP = new ConcurrentHashMap<>();
    private static final Map<String, IToggleAbility> TOGGLE_ABILITY_MAP = new ConcurrentHashMap<>();

    /**
     * Adds each ability without clearing first, so two calls without clearCaches in between put
     * every tickable in the list twice.
     */
    public static void populateGlobalAbilityCaches(Collection<ThematicAbility> allAbilities) {
        for (var ability : allAbilities) {
            populateAbilityCache(ability);
        }

        Thematic.LOGGER.debug("Finished populating global caches. Tickable: {}, Pressable: {}, Holdable: {}, Toggle: {}",
                ALL_TICKABLE_ABILITIES.size(), PRESSABLE_ABILITY_MAP.size(), HOLDABLE_ABILITY_MAP.size(), TOGGLE_ABILITY_MAP.size());
    }

    /**
     * An ability that implements several of the interfaces goes into each matching cache.
     */
    public static void populateAbilityCache(ThematicAbility ability) {
        if (ability instanceof ITickableAbility tickable) {
            ALL_TICKABLE_ABILITIES.add(tickable);
        }

        if (ability instanceof IPressableAbility pressable) {
            PRESSABLE_ABILITY_MAP.put(ability.getId(), pressable);
        }

        if (ability instanceof IHoldableAbility holdable) {
            HOLDABLE_ABILITY_MAP.put(ability.getId(), holdable);
        }

        if (ability instanceof IToggleAbility toggleable) {
            TOGGLE_ABILITY_MAP.put(ability.getId(), toggleable);
        }
    }

    /**
     * Returns true only when the ability is inactive and either speed_force is active or the
     * player has SPEED_STUN, and method_39224() of method_37908() is not a multiple of 5. For
     * example, a value of 10 lets the cooldown advance, while 11 to 14 skip it.
     */
    public static boolean shouldSkipCooldownTicking(@NotNull class_1657 player, String abilityId) {
        // An active ability never skips its cooldown.
        if (AbilityUtils.isActive(player, abilityId)) return false;
        if (AbilityUtils.isActive(player, "speed_force") && player.method_37908().method_39224() % 5 != 0)
            return true;
        if (player.method_6059(ThematicStatusEffects.SPEED_STUN) && player.method_37908().method_39224() % 5 != 0) return true;
        return false;
    }

    /**
     * Runs in two passes. First come the cached tickables that the armor grants, each run on the
     * player's own instance. Then every armor ability that is not an ITickableAbility goes through
     * its tick method.
     */
    public static void dispatchTickEvent(@NotNull class_1657 player, @NotNull class_1799 armorStack, boolean tickCooldown) {
        ThematicArmor armor = ThematicHelper.getArmor(armorStack);
        if (armor == null) return;

        // contains relies on equals, so a cached tickable runs only if it matches an entry in this
        // list.
        List<ThematicAbility> playerAbilities = armor.getAbilities(player);

        // Iterates the global cache rather than the armor's list, so tickables run in the order
        // they were cached.
        for (var tickable : ALL_TICKABLE_ABILITIES) {
            String abilityId = tickable.getId();

            if (playerAbilities.contains(tickable)) {
                // The cached object supplies only the id; the instance that actually ticks is the
                // one returned for this player.
                var playerTickable = (ITickableAbility) ThematicHelper.getAbility(player, abilityId);

                if (playerTickable != null && playerTickable.shouldTick(player, armorStack)) {
                    try {
                        // speed_force always ticks its cooldown; every other tickable keeps the
                        // caller's tickCooldown value.
                        boolean abilityTickCooldown = tickCooldown || Objects.equals(abilityId, "speed_force");
                        // For example, for an inactive speed_force on a player without SPEED_STUN,
                        // shouldTickCooldown is true even when tickCooldown is false.
                        boolean shouldTickCooldown = abilityTickCooldown && !shouldSkipCooldownTicking(player, abilityId);

                        playerTickable.onTick(player, armorStack, shouldTickCooldown);
                    } catch (Exception e) {
                        Thematic.LOGGER.debug("Error ticking ability {}: {}", abilityId, e.getMessage());
                        // Rethrowing stops the rest of this tick dispatch, so any later abilities
                        // in the loop do not tick.
                        throw e;
                    }
                }
            }
        }

        // Abilities that are not ITickableAbility use tick, with the same skip rule but without
        // the speed_force override.
        for (var ability : playerAbilities) {
            if (!(ability instanceof ITickableAbility)) {
                try {
                    boolean shouldTickCooldown = tickCooldown && !shouldSkipCooldownTicking(player, ability.getId());
                    ability.tick(player, armorStack, shouldTickCooldown);
                    Thematic.LOGGER.debug("Legacy ability {} ticked with tickCooldown set to {}", ability.getId(), shouldTickCooldown);
                } catch (Exception e) {
                    Thematic.LOGGER.debug("Error ticking legacy ability {}: {}", ability.getId(), e.getMessage());
                    throw e;
                }
            }
        }
    }

    /**
     * A cached pressable runs only when canPress allows it; otherwise its pressError, if there is
     * one, is shown to the player. An id that is not cached falls back to a registry ability of
     * type PRESS that the armor has.
     */
    public static void dispatchPressEvent(@NotNull class_1657 player, @NotNull class_1799 armorStack, @NotNull String abilityId) {
        ThematicArmor armor = ThematicHelper.getArmor(armorStack);
        if (armor == null) return;

        IPressableAbility pressable = PRESSABLE_ABILITY_MAP.get(abilityId);

        if (pressable != null) {
            var ability = (IPressableAbility) ThematicHelper.getAbility(player, abilityId);

            if (ability != null && ability.canPress(player, armorStack)) {
                try {
                    // The press assets fire before onPress runs.
                    if (ability instanceof ThematicAbility thematic) thematic.triggerAssets(player, "press");
                    ability.onPress(player, armorStack);

                    // Iterates over a copy, so changes to armor.getKeys() during the loop cannot
                    // disturb the iteration.
                    Map<String, ThematicAbility> keysCopy = new HashMap<>(armor.getKeys());
                    // An ultimate that blocks keys puts a cooldown on every other ability bound to
                    // a key whose name contains "ability", unless that ability is an ultimate, is
                    // stun-immune or is ultimate-immune.
                    if (ability.isUltimate() && ability.blocksAbilityKeys()) {
                        for (var entry : keysCopy.entrySet()) {
                            if (!entry.getValue().isUltimate() && !entry.getValue().stunImmunity(player) && !entry.getValue().ultimateImmunity() && entry.getKey().contains("ability")) {
                                // The base lock time is the ultimate's own duration.
                                double newCooldown = ability.duration(player);

                                // For a blocked ability that is active, the value from getCooldown
                                // is treated as its remaining duration, and the lock adds its
                                // cooldown scaled by the share of duration already used. For
                                // example, an ultimate duration of 100 and a blocked duration of
                                // 200 with 50 left and cooldown 40 give 100 + round(40 × 0.75) =
                                // 130.
                                if (AbilityUtils.isActive(player, entry.getValue().getId())) {
                                    double remainingDuration = AbilityUtils.getCooldown(player, entry.getValue().getId());
                                    double totalDuration = entry.getValue().duration(player);
                                    double totalCooldown = entry.getValue().cooldown(player);

                                    // Guards the division, so a zero or negative duration adds
                                    // nothing to the lock.
                                    if (totalDuration > 0.0) {
                                        double percentageUsed = (totalDuration - remainingDuration) / totalDuration;
                                        newCooldown += Math.round(totalCooldown * percentageUsed);
                                    }
                                } else if (AbilityUtils.getCooldown(player, entry.getValue().getId()) > 0.0) {
                                    // For a blocked ability already on cooldown, the lock is that
                                    // remaining cooldown plus the ultimate's duration, for example
                                    // 20 + 100 = 120.
                                    double remainingDuration = AbilityUtils.getCooldown(player, entry.getValue().getId());
                                    newCooldown = remainingDuration + newCooldown;
                                }

                                // Passing false is the same form the legacy toggle-off uses to
                                // start a cooldown.
                                AbilityUtils.setActive(player, entry.getValue().getId(), newCooldown, false);
                            }
                        }
                    }
                } catch (Exception e) {
                    Thematic.LOGGER.debug("Error pressing ability {}: {}", abilityId, e.getMessage());
                    throw e;
                }
            } else if (ability != null && ability.pressError() != null) {
                // Shown only when the player's instance exists and refused the press.
                player.method_7353(ability.pressError(), true);
            }
            // Returns even after a refusal, so an id found in the cache never reaches the legacy
            // fallback.
            return;
        }

        var legacyAbility = AbilityRegistry.getAbility(abilityId);
        // The legacy fallback needs a registry entry of type PRESS and AbilityUtils.hasAbility for
        // this armor.
        if (legacyAbility != null && legacyAbility.getType() == IAbilityLike.AbilityType.PRESS && AbilityUtils.hasAbility(armor, abilityId)) {
            try {
                legacyAbility.press(player, armorStack);
                Thematic.LOGGER.debug("Legacy ability {} pressed with type {}", legacyAbility.getId(), legacyAbility.getType());
            } catch (Exception e) {
                Thematic.LOGGER.debug("Error pressing legacy PRESS ability {}: {}", abilityId, e.getMessage());
                throw e;
            }
        }
    }

    /**
     * Works like press: canHold gates the start and the "press" asset key fires first. Legacy HOLD
     * abilities go through AbilityUtils.startHoldingDown instead.
     */
    public static void dispatchStartHoldEvent(@NotNull class_1657 player, @NotNull class_1799 armorStack, @NotNull String abilityId) {
        ThematicArmor armor = ThematicHelper.getArmor(armorStack);
        if (armor == null) return;

        IHoldableAbility holdable = HOLDABLE_ABILITY_MAP.get(abilityId);

        if (holdable != null) {
            var ability = (IHoldableAbility) ThematicHelper.getAbility(player, abilityId);

            if (ability != null && ability.canHold(player, armorStack)) {
                try {
                    if (ability instanceof ThematicAbility thematic) thematic.triggerAssets(player, "press");
                    ability.onStartHolding(player, armorStack);
                } catch (Exception e) {
                    Thematic.LOGGER.debug("Error starting hold for ability {}: {}", abilityId, e.getMessage());
                    throw e;
                }
            }
            return;
        }

        var legacyAbility = AbilityRegistry.getAbility(abilityId);
        if (legacyAbility != null && legacyAbility.getType() == IAbilityLike.AbilityType.HOLD && AbilityUtils.hasAbility(armor, abilityId)) {
            Thematic.LOGGER.debug("Legacy ability {} held with type {}", legacyAbility.getId(), legacyAbility.getType());
            AbilityUtils.startHoldingDown(player, abilityId);
        }
    }

    /**
     * Has no gate and fires no assets, so releasing reaches onStopHolding whenever the player's
     * instance exists.
     */
    public static void dispatchStopHoldEvent(@NotNull class_1657 player, @NotNull class_1799 armorStack, @NotNull String abilityId) {
        ThematicArmor armor = ThematicHelper.getArmor(armorStack);
        if (armor == null) return;

        IHoldableAbility holdable = HOLDABLE_ABILITY_MAP.get(abilityId);

        if (holdable != null) {
            var ability = (IHoldableAbility) ThematicHelper.getAbility(player, abilityId);

            if (ability != null) {
                try {
                    ability.onStopHolding(player, armorStack);
                } catch (Exception e) {
                    Thematic.LOGGER.debug("Error stopping hold for ability {}: {}", abilityId, e.getMessage());
                    throw e;
                }
            }
            return;
        }

        var legacyAbility = AbilityRegistry.getAbility(abilityId);
        if (legacyAbility != null && legacyAbility.getType() == IAbilityLike.AbilityType.HOLD && AbilityUtils.hasAbility(armor, abilityId)) {
            Thematic.LOGGER.debug("Legacy ability {} no longer held with type {}", legacyAbility.getId(), legacyAbility.getType());
            AbilityUtils.stopHolding(player, abilityId);
        }
    }

    /**
     * Toggling picks the asset key from the state before handleToggle runs: an ability that is
     * currently toggled fires "toggle_off", and otherwise "toggle_on" fires.
     */
    public static void dispatchToggleEvent(@NotNull class_1657 player, @NotNull class_1799 armorStack, @NotNull String abilityId) {
        ThematicArmor armor = ThematicHelper.getArmor(armorStack);
        if (armor == null) return;

        IToggleAbility toggleable = TOGGLE_ABILITY_MAP.get(abilityId);

        if (toggleable != null) {
            var ability = (IToggleAbility) ThematicHelper.getAbility(player, abilityId);

            if (ability != null) {
                try {
                    if (ability instanceof ThematicAbility thematic)
                        thematic.triggerAssets(player, ability.isToggled(player) ? "toggle_off" : "toggle_on");
                    ability.handleToggle(player, armorStack);
                } catch (Exception e) {
                    Thematic.LOGGER.debug("Error toggling ability {}: {}", abilityId, e.getMessage());
                    throw e;
                }
            }
            return;
        }

        var legacyAbility = AbilityRegistry.getAbility(abilityId);
        if (legacyAbility != null && legacyAbility.getType() == IAbilityLike.AbilityType.TOGGLE && AbilityUtils.hasAbility(armor, abilityId)) {
            // The legacy toggle uses the ability's active state as its on/off state.
            boolean isToggled = AbilityUtils.isActive(player, abilityId);

            if (isToggled) {
                // Turning off starts the full cooldown at once and marks the ability inactive.
                AbilityUtils.setActive(player, abilityId, legacyAbility.cooldown(player), false);
                legacyAbility.toggleOffEvent(player);
            } else if (legacyAbility.getCooldown(player) <= 0.0) {
                AbilityUtils.setActive(player, abilityId, legacyAbility.duration(player), true);
                legacyAbility.toggleOnEvent(player);
            }

            // Logs whether or not the state changed.
            Thematic.LOGGER.debug("Legacy ability {} toggled with type {}", legacyAbility.getId(), legacyAbility.getType());
        }
    }

    /**
     * After clearing, no cached ability responds until the caches are filled again, and only the
     * legacy paths still run.
     */
    public static void clearCaches() {
        ALL_TICKABLE_ABILITIES.clear();
        PRESSABLE_ABILITY_MAP.clear();
        HOLDABLE_ABILITY_MAP.clear();
        TOGGLE_ABILITY_MAP.clear();
    }
}
