/*
 * Forwards press, hold, tick, naming, cooldown and toggle queries to one move among several listed
 * in this ability's JSON options. The move list is re-read from the options on every call through
 * getMoves and subAbilities. The active move is picked by a per-player integer stored under
 * getId() + "_index", and each method falls back to the first move when that value is out of
 * range. Held state is kept per ability id through AbilityUtils. onStartHolding, onTick and
 * onStopHolding together keep only the selected move marked as held while the master key is down,
 * and clear every move when the key is released.
 */
package bond.thematic.mod.abilities;

import bond.thematic.api.ability.AbilityToggle;
import bond.thematic.api.ability.IAbilityLike;
import bond.thematic.api.ability.IClientPressable;
import bond.thematic.api.ability.IHoldableAbility;
import bond.thematic.api.ability.IPressableAbility;
import bond.thematic.api.ability.ITickableAbility;
import bond.thematic.api.ability.ThematicAbility;
import bond.thematic.api.util.AbilityUtils;
import bond.thematic.api.util.ThematicHelper;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Each overridden method repeats the same index lookup and clamp on its own, so they all agree on
 * the selected move only as long as the stored index and the options do not change between calls.
 */
public class ToggleMoveAbility extends ThematicAbility implements IPressableAbility, IHoldableAbility, IClientPressable, ITickableAbility {

    public ToggleMoveAbility(String abilityId) {
        // The type is fixed to HOLD; the constructor takes no type argument.
        super(abilityId, IAbilityLike.AbilityType.HOLD);
    }

    /**
     * Attempts to locate the moves array inside this ability's options.
     * Supports two layouts:
     * 1. Flat: "options/moves" array contains move objects.
     * 2. Nested: "options/fields/moves" array contains move objects.
     */
    protected JsonArray getMoves() {
        // The flat "moves" key is checked first, and the nested "fields" object is tried only when
        // that key is absent. A "moves" value that is present but not an array yields null rather
        // than falling back.
        JsonElement movesElement = this.options().optionsMap.get("moves");

        // Fallback: support fields/moves pattern
        if (movesElement == null) {
            movesElement = this.options().optionsMap.get("fields");
            if (movesElement != null && movesElement.isJsonObject()) {
                movesElement = movesElement.getAsJsonObject().get("moves");
            }
        }

        if (movesElement != null && movesElement.isJsonArray()) {
            return movesElement.getAsJsonArray();
        }
        // Null means no usable moves, and every caller treats that as an empty list.
        return null;
    }

    /**
     * Identifiers keep the array's order and skip non-object entries, so the stored index counts
     * only object entries. Every object entry must carry an "identifier" member that getAsString
     * can read.
     */
    public String[] subAbilities() {
        List<String> moves = new ArrayList<>();

        JsonArray movesArray = getMoves();
        if (movesArray != null) {
            for (JsonElement element : movesArray) {
                if (element.isJsonObject()) {
                    JsonObject moveObj = element.getAsJsonObject();
                    moves.add(moveObj.get("identifier").getAsString());
                }
            }
        }
        // With no moves this is an empty array, so the callers' length checks take their
        // early-return branch.
        return moves.toArray(new String[0]);
    }

    @Override
    public Collection<String> getSubAbilities() {
        // The list is a fixed-size view over a freshly built array, so the list is rebuilt on
        // every call.
        return Arrays.asList(subAbilities());
    }

    // One toggle per move, with its icon and translated name
    @Override
    public List<AbilityToggle> getToggles() {
        List<AbilityToggle> toggles = new ArrayList<>();
        JsonArray movesArray = getMoves();
        
        if (movesArray != null) {
            for (JsonElement element : movesArray) {
                if (element.isJsonObject()) {
                    JsonObject moveObj = element.getAsJsonObject();
                    String id = moveObj.get("identifier").getAsString();
                    // An entry without "icon" falls back to the "minecraft:air" identifier.
                    String icon = moveObj.has("icon") ? moveObj.get("icon").getAsString() : "minecraft:air";
                    
                    // The icon starts as the class_1799.field_8037 stack and is replaced only when
                    // both the identifier parse and the registry lookup return non-null.
                    class_1799 iconStack = class_1799.field_8037;
                    class_2960 iconId = class_2960.method_12829(icon);
                    if (iconId != null) {
                        class_1792 item = class_7923.field_41178.method_10223(iconId);
                        if (item != null) {
                            iconStack = new class_1799(item);
                        }
                    }

                    // The label is the "ability.thematic." + id translation, resolved when the
                    // toggle list is built, and every toggle is created with false as its third
                    // argument.
                    toggles.add(new AbilityToggle(
                        id,
                        class_2561.method_43471("ability.thematic." + id).getString(),
                        false,
                        iconStack
                    ));
                }
            }
        }
        return toggles; 
    }

    @Override
    public void onPress(@NotNull class_1657 player, @NotNull class_1799 armorStack) {
        // A stored index out of range falls back to 0; for example, 5 with three moves selects the
        // first. A move implementing IPressableAbility gets onPress. Otherwise a PRESS-typed move
        // gets press(). A move that is neither, or is missing from the registry, does nothing.
        String[] subIds = subAbilities();
        if (subIds == null || subIds.length == 0) {
            return;
        }

        int index = AbilityUtils.getInteger(player, getId() + "_index");
        if (index < 0 || index >= subIds.length) {
            index = 0;
        }

        String currentId = subIds[index];
        ThematicAbility sub = AbilityRegistry.getAbility(currentId);
        
        if (sub instanceof IPressableAbility pressable) {
            pressable.onPress(player, armorStack);
        } else if (sub != null && sub.getType() == IAbilityLike.AbilityType.PRESS) {
            sub.press(player, armorStack);
        }
    }

    @Override
    public boolean canPress(@NotNull class_1657 player, @NotNull class_1799 armorStack) {
        // At this level a press is accepted without any check, on both the server and the client
        // path.
        return true;
    }

    @Override
    public boolean canPressClient(class_1657 player, class_1799 stack) {
        return true;
    }

    @Override
    public void onStartHolding(@NotNull class_1657 player, @NotNull class_1799 armorStack) {
        String[] subIds = subAbilities();
        if (subIds == null || subIds.length == 0) {
            return;
        }

        int index = AbilityUtils.getInteger(player, getId() + "_index");
        if (index < 0 || index >= subIds.length) {
            index = 0;
        }

        String currentId = subIds[index];
        // We start the current one
        AbilityUtils.startHoldingDown(player, currentId);
        ThematicAbility sub = AbilityRegistry.getAbility(currentId);
        if (sub instanceof IHoldableAbility holdable) {
            holdable.onStartHolding(player, armorStack);
        }
        // Also run the master's own hold start
        IHoldableAbility.super.onStartHolding(player, armorStack);
    }

    @Override
    public void onStopHolding(@NotNull class_1657 player, @NotNull class_1799 armorStack) {
        String[] subIds = subAbilities();
        if (subIds == null || subIds.length == 0) {
            return;
        }

        // When master key stops holding, we stop ALL sub-abilities
        for (String subId : subIds) {
            // Every move is stopped, not only the selected one, so a move left held after the
            // index changed mid-hold is also released.
            AbilityUtils.stopHolding(player, subId);
            ThematicAbility sub = AbilityRegistry.getAbility(subId);
            if (sub instanceof IHoldableAbility holdable) {
                holdable.onStopHolding(player, armorStack);
            }
        }
        // Also run the master's own hold stop
        IHoldableAbility.super.onStopHolding(player, armorStack);
    }

    @Override
    public void stopHolding(class_1309 livingEntity) {
        // An external stop goes through the superclass first, then into onStopHolding with the
        // player's armor stack; non-player entities get only the superclass behavior.
        super.stopHolding(livingEntity);
        if (livingEntity instanceof class_1657 player) {
            this.onStopHolding(player, ThematicHelper.getArmorStack(player));
        }
    }

    @Override
    public void onTick(@NotNull class_1657 playerEntity, @NotNull class_1799 armorStack, boolean tickCooldown) {
        String[] subIds = subAbilities();
        if (subIds == null || subIds.length == 0) {
            return;
        }

        int index = AbilityUtils.getInteger(playerEntity, getId() + "_index");
        if (index < 0 || index >= subIds.length) {
            index = 0;
        }

        String currentId = subIds[index];
        ThematicAbility sub = AbilityRegistry.getAbility(currentId);

        // These two flags reconcile held state on each tick. If the master key is held and the
        // move is not, the move is started. If the move is held and the master key is not, the
        // move is stopped. For example, if the index moves from 0 to 1 during a hold, this tick
        // starts move 1 and the loop below stops move 0.
        boolean isMasterHeld = AbilityUtils.isHeldDown(playerEntity, getId());
        boolean isCurrentHeld = AbilityUtils.isHeldDown(playerEntity, currentId);

        if (isMasterHeld && !isCurrentHeld) {
            // Start holding the selected sub-ability the first time we tick while the key is down
            AbilityUtils.startHoldingDown(playerEntity, currentId);
            if (sub instanceof IHoldableAbility holdable) {
                holdable.onStartHolding(playerEntity, armorStack);
            }
        } else if (!isMasterHeld && isCurrentHeld) {
            // Key was released but we still think we're holding the current ability. Clean up.
            AbilityUtils.stopHolding(playerEntity, currentId);
            if (sub instanceof IHoldableAbility holdable) {
                holdable.onStopHolding(playerEntity, armorStack);
            }
        }

        // Tick the currently selected sub-ability if it wants to
        if (sub instanceof ITickableAbility abilityLike) {
            // A tickable move is ticked every call, whether or not it is held.
            abilityLike.onTick(playerEntity, armorStack, tickCooldown);
        }

        // Clean up any lingering states from other abilities if the user swapped them mid-hold
        for (String subId : subIds) {
            if (!subId.equals(currentId) && AbilityUtils.isHeldDown(playerEntity, subId)) {
                AbilityUtils.stopHolding(playerEntity, subId);
                ThematicAbility other = AbilityRegistry.getAbility(subId);
                if (other instanceof IHoldableAbility holdable) {
                    holdable.onStopHolding(playerEntity, armorStack);
                }
            }
        }
        
        // Also run the master's own tick
        IHoldableAbility.super.onTick(playerEntity, armorStack, tickCooldown);
    }

    @Override
    public class_2561 abilityName(class_1657 playerEntity) {
        String[] subIds = subAbilities();
        if (subIds == null || subIds.length == 0) {
            // With no moves, naming falls back to this ability's own name.
            return super.abilityName(playerEntity);
        }

        int index = AbilityUtils.getInteger(playerEntity, getId() + "_index");
        if (index < 0 || index >= subIds.length) {
            index = 0;
        }

        // Prefer the selected sub-ability's own name
        ThematicAbility ability = AbilityRegistry.getAbility(subIds[index]);
        if (ability != null) {
            return ability.abilityName(playerEntity);
        }

        // By this point the selected id is not registered, so suffix() runs the same lookup, also
        // gets null, and returns super.suffix.
        class_2561 suffix = suffix(playerEntity);
        if (suffix != null) {
            return class_2561.method_43471(subIds[index]).method_10852(suffix(playerEntity));
        }

        return class_2561.method_43471(subIds[index]);
    }

    @Override
    @Nullable
    public class_2561 suffix(class_1657 playerEntity) {
        String[] subIds = subAbilities();
        if (subIds == null || subIds.length == 0) {
            return super.abilityName(playerEntity);
        }

        int index = AbilityUtils.getInteger(playerEntity, getId() + "_index");
        if (index < 0 || index >= subIds.length) {
            index = 0;
        }

        ThematicAbility ability = AbilityRegistry.getAbility(subIds[index]);
        if (ability != null) {
            return ability.suffix(playerEntity);
        }

        return super.suffix(playerEntity);
    }

    @Override
    public boolean isToggleEnabled(class_1309 livingEntity, String toggleId) {
        // Non-player entities never have a toggle enabled.
        if (!(livingEntity instanceof class_1657 player)) return false;

        String[] subIds = subAbilities();
        if (subIds == null || subIds.length == 0) {
            return false;
        }

        // Only the selected id matches. With moves [a, b] and index 1, only "b" returns true.
        int index = AbilityUtils.getInteger(player, getId() + "_index");
        if (index < 0 || index >= subIds.length) {
            index = 0;
        }

        // Only enable the sub-ability that is currently selected
        return subIds[index].equals(toggleId);
    }

    @Override
    public boolean shouldTick(@NotNull class_1657 playerEntity, @NotNull class_1799 armorStack) {
        String[] subIds = subAbilities();
        if (subIds == null || subIds.length == 0) {
            return false;
        }

        int index = AbilityUtils.getInteger(playerEntity, getId() + "_index");
        if (index < 0 || index >= subIds.length) {
            index = 0;
        }

        String currentId = subIds[index];
        ThematicAbility sub = AbilityRegistry.getAbility(currentId);
        
        // Delegate tick permission to the currently selected sub-ability
        if (sub instanceof ITickableAbility abilityLike) {
            // A tickable move decides alone, even when it returns false; the hold default is
            // consulted only for moves that are not tickable.
            return abilityLike.shouldTick(playerEntity, armorStack);
        }
        
        // Otherwise fall back to the default hold check
        if (IHoldableAbility.super.shouldTick(playerEntity, armorStack)) {
            return true;
        }
        
        return false;
    }

    @Override
    public double getCooldown(class_1309 livingEntity) {
        String[] subIds = subAbilities();
        if (subIds == null || subIds.length == 0) {
            return super.getCooldown(livingEntity);
        }

        // The cooldown comes from the selected move; the base cooldown is used only when there are
        // no moves or the move is not registered.
        int index = AbilityUtils.getInteger(livingEntity, getId() + "_index");
        if (index < 0 || index >= subIds.length) {
            index = 0;
        }

        ThematicAbility sub = AbilityRegistry.getAbility(subIds[index]);
        if (sub != null) {
            return sub.getCooldown(livingEntity);
        }
        return super.getCooldown(livingEntity);
    }

    @Override
    public boolean showCosmeticKeybind() {
        // The cosmetic keybind is shown only when there are at least two moves to switch between.
        return this.subAbilities().length > 1;
    }
}
