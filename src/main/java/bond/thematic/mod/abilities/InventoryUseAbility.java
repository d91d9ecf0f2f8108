/*
 * Uses the item selected in a named inventory when the ability is pressed, and only on the server.
 * onPress reads the selected stack and falls back to the inventory's default item when that stack
 * is null or empty. If the item's type is still cooling down and the player's auto_swap toggle is
 * on, it looks for the next available item in the "gadgets" inventory, using the armor's
 * InventorySelectAbility. When an item is actually used, this ability's cooldown starts.
 * Afterwards swap moves the gadgets selection, unless the default item was picked in the cooldown
 * branch.
 */
package bond.thematic.mod.abilities;

import bond.thematic.api.ability.AbilityToggle;
import bond.thematic.api.ability.IAbilityLike;
import bond.thematic.api.ability.IPressableAbility;
import bond.thematic.api.ability.ThematicAbility;
import bond.thematic.api.registries.armors.armor.ThematicArmor;
import bond.thematic.api.registries.data.EntityComponents;
import bond.thematic.api.registries.data.inventory.InventoryComponent;
import bond.thematic.api.registries.item.InventoryUseItem;
import bond.thematic.api.util.ThematicHelper;
import bond.thematic.mod.Thematic;

import java.util.List;

import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1799;

import org.jetbrains.annotations.NotNull;

/**
 * Use the currently selected item from the inventory
 */
public class InventoryUseAbility extends ThematicAbility implements IPressableAbility {
    /**
     * Key of the inventory in InventoryComponent that this ability reads its selected and default
     * items from.
     */
    private final String inventoryName;
    public InventoryUseAbility(String abilityId, String inventoryName) {
        super(abilityId, IAbilityLike.AbilityType.PRESS);
        this.inventoryName = inventoryName;
    }

    @Override
    public void localEvents() {

    }

    @Override
    public void press(class_1657 playerEntity, class_1799 armorStack) {
        // Sends the generic press entry point to onPress, so both paths run the same item use.
        this.onPress(playerEntity, armorStack);
    }

    @Override
    public List<AbilityToggle> getToggles() {
        // The auto_swap toggle starts from Thematic.config.autoSwapUtility. onPress and swap both
        // read it for each player.
        return List.of(new AbilityToggle("auto_swap", "Auto Swap", Thematic.config.autoSwapUtility));
    }

    @Override
    public void onPress(@NotNull class_1657 player, @NotNull class_1799 armorStack) {
        // Returns on the client, so item use, cooldowns and slot changes run only on the server
        // side.
        if (player.method_37908().field_9236) return;
        triggerAssets(player, "press");

        // Sound plays only when the assets define one; both null checks skip it for abilities
        // without assets or sound.
        if (assets() != null && assets().sound() != null) {
            playSound(player, assets().convertedSound());
        }

        boolean useDefault = false;
        // getSelectedStack may return null or an empty stack; the default-item fallback below
        // handles both.
        class_1799 itemStack = ((InventoryComponent) EntityComponents.INVENTORIES.get(player)).getSelectedStack(inventoryName);

        if (itemStack == null || itemStack.method_7960()) {
            // Try to use the default item
            itemStack = ((InventoryComponent) EntityComponents.INVENTORIES.get(player)).getDefaultItem(inventoryName);
        }

        // If the selected item is still on cooldown, look for another one.
        if (player.method_7357().method_7904(itemStack.method_7909())) {
            // But only if they have auto swap enabled.
            boolean autoSwap = isToggleEnabled(player, "auto_swap");

            // The armor's InventorySelectAbility supplies the level passed to nextAvailableItem on
            // the gadgets inventory. Without that ability, the stack stays as it was.
            if (autoSwap && armorStack.method_7909() != null) {
                // Use the next available utility gadget in their inventory instead
                InventorySelectAbility abilityInventorySelect =
                        (InventorySelectAbility) ThematicHelper.getInstanceOf(((ThematicArmor) armorStack.method_7909()), InventorySelectAbility.class);

                if (abilityInventorySelect != null) {
                    itemStack = ((InventoryComponent) EntityComponents.INVENTORIES.get(player)).nextAvailableItem("gadgets", abilityInventorySelect.options.level());
                }
            }

            // When no swap candidate was found, the default item is used, and useDefault skips the
            // final swap so the selection stays put.
            if (itemStack == null || itemStack.method_7960()) {
                itemStack = ((InventoryComponent) EntityComponents.INVENTORIES.get(player)).getDefaultItem(inventoryName);
                useDefault = true;
            }
        }

        // The cooldown is checked again because the stack may have been replaced above, for
        // example by a default item whose type is also cooling down. This ability's cooldown
        // starts only when an item is really used.
        if (itemStack.method_7909() instanceof InventoryUseItem useItem && !player.method_7357().method_7904(itemStack.method_7909())) {
            useItem.use(player.method_37908(), player, itemStack);
            setCooldown(player, this.cooldown(player));
        }

        // swap receives the armor item cast to ThematicArmor, so the armor stack is expected to
        // hold one.
        if (!useDefault) {
            this.swap(((ThematicArmor) armorStack.method_7909()), player);
        }
    }

    /**
     * Moves the gadgets selection through switchSlot at the level of the armor's
     * InventorySelectAbility. If auto_swap is off or the armor has no such ability, nothing
     * changes.
     */
    public void swap(ThematicArmor armor, class_1657 player) {
        boolean autoSwap = isToggleEnabled(player, "auto_swap");

        if (autoSwap && armor != null) {
            // Move on to the next utility gadget slot
            InventorySelectAbility abilityInventorySelect =
                    (InventorySelectAbility) ThematicHelper.getInstanceOf(armor, InventorySelectAbility.class);

            if (abilityInventorySelect != null) {
                ((InventoryComponent) EntityComponents.INVENTORIES.get(player)).switchSlot("gadgets", false, abilityInventorySelect.options.level(), true);
            }
        }
    }

    @Override
    public boolean canPress(@NotNull class_1657 player, @NotNull class_1799 armorStack) {
        // Can be pressed only with no cooldown left and when isBlocked allows it.
        return getCooldown(player) <= 0 && !isBlocked(player);
    }

    @Override
    public boolean stunImmunity(class_1309 livingEntity) {
        // Returns true for every entity, whatever its state.
        return true;
    }
}
