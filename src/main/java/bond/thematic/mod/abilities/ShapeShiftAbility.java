/*
 * Implements a pressed ability that fills a named per-entity inventory with random armor stacks
 * and opens a ShapeShiftHandler screen over it. When onPress finds the cooldown at zero or below,
 * it sets the full cooldown, rebuilds the inventory through getInventory and opens the screen
 * through createScreenHandlerFactory. Otherwise it clears the ShapeShiftComponent capture and sets
 * a third of the cooldown. suffix reads the stored cooldown entry to show a remaining count beside
 * the ability.
 */
package bond.thematic.mod.abilities;

import bond.thematic.api.ability.IAbilityLike;
import bond.thematic.api.ability.IPressableAbility;
import bond.thematic.api.ability.ThematicAbility;
import bond.thematic.api.registries.armors.armor.ArmorRegistry;
import bond.thematic.api.registries.armors.armor.ThematicArmor;
import bond.thematic.api.registries.data.EntityComponents;
import bond.thematic.api.registries.data.ability.AbilityDataComponent;
import bond.thematic.api.registries.data.ability.ShapeShiftComponent;
import bond.thematic.api.registries.data.inventory.InventoryComponent;
import bond.thematic.api.registries.data.inventory.NBTInventory;
import bond.thematic.api.util.AbilityUtils;
import bond.thematic.mod.Thematic;
import bond.thematic.mod.screen.handler.ShapeShiftHandler;

import java.util.List;
import java.util.Objects;

import net.minecraft.class_1263;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_2489;
import net.minecraft.class_2561;
import net.minecraft.class_3908;
import net.minecraft.class_747;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class ShapeShiftAbility extends ThematicAbility implements IPressableAbility {
    static final class_2561 TITLE = class_2561.method_43471("container.shapeshift");
    private final String inventoryName;
    /**
     * Slot count, used only when a new NBTInventory has to be created.
     */
    private final int size;

    public ShapeShiftAbility(String abilityId, String inventoryName, int size) {
        super(abilityId, IAbilityLike.AbilityType.PRESS);
        this.inventoryName = inventoryName;
        this.size = size;
    }

    @Override
    public double getCooldown(class_1309 livingEntity) {
        // Reports -1 when field_9236 is set and the entity is a class_1657, so callers on that
        // side always see the ability as ready; in every other case it defers to the base
        // cooldown.
        if(livingEntity.method_37908().field_9236 && livingEntity instanceof class_1657)
            return -1;
        return super.getCooldown(livingEntity);
    }

    @Override
    public boolean canPress(@NotNull class_1657 player, @NotNull class_1799 armorStack) { return true; }

    @Nullable
    @Override
    public class_2561 suffix(class_1657 playerEntity) {
        AbilityDataComponent dataComponent = (AbilityDataComponent) EntityComponents.ABILITY_DATA.get(playerEntity);
        // Reads the raw entry stored under abilityId + "Cooldown" and divides it by 20 before
        // rounding. For example, a stored 70.0 gives round(3.5) = 4, and 9.0 gives round(0.45) =
        // 0, which shows nothing.
        Object cooldownObj = dataComponent.get(abilityId + "Cooldown");
        int cooldown = 0;
        if(cooldownObj instanceof class_2489 nbtDouble) {
            cooldown = Math.round((float)nbtDouble.method_10697() / 20f);
        }
        // An absent or non-class_2489 entry leaves cooldown at 0, so the suffix is empty.
        if(cooldown <= 0)
            return class_2561.method_30163("");

        return class_2561.method_30163(" (" + cooldown + ")");
    }

    @Override
    public void onPress(@NotNull class_1657 playerEntity, @NotNull class_1799 armorStack) {
        // The cooldown is set before the side checks, so the press charges it even in the cases
        // that return before the screen opens.
        if(getCooldown(playerEntity) <= 0) {
            setCooldown(playerEntity, cooldown(playerEntity));

            if(playerEntity.method_37908().field_9236)
                return;

            if(playerEntity.method_37908().method_8608())
                return;
            class_3908 namedScreenHandlerFactory = createScreenHandlerFactory(getInventory(playerEntity));
            playerEntity.method_17355(namedScreenHandlerFactory);
        }else{
            // A press during cooldown cancels the current capture and resets the cooldown to a
            // third of its full value. Because getCooldown returns -1 for players when field_9236
            // is set, this branch only runs when that flag is clear.
            ShapeShiftComponent shapeShiftComponent = (ShapeShiftComponent) EntityComponents.SHAPE_SHIFT.get(playerEntity);
            shapeShiftComponent.clearCapture();
            setCooldown(playerEntity, cooldown(playerEntity) / 3);
        }
    }

    @Override
    public boolean stunImmunity(class_1309 livingEntity) {
        return true;
    }

    /**
     * Creates and registers a new NBTInventory of size when none exists or the stored one reports
     * it is not initialized, then looks it up again. Every call clears the inventory and writes
     * five fresh random stacks into slots 0 to 4, so each open rerolls the choices, and
     * method_5431 follows the writes.
     */
    public class_1263 getInventory(class_1309 livingEntity) {
        class_1263 inventory = AbilityUtils.getInventory(livingEntity, inventoryName);
        if(inventory == null || inventory instanceof NBTInventory nbtInventory && !nbtInventory.isInitialized()) {
            ((InventoryComponent) EntityComponents.INVENTORIES.get(livingEntity))
                    .setInventory(inventoryName, new NBTInventory(size));
            inventory = AbilityUtils.getInventory(livingEntity, inventoryName);
        }
        // Throws if the second lookup still returns null.
        Objects.requireNonNull(inventory).method_5448();

        for(int i = 0; i < 5; i++) {
            inventory.method_5447(i, randomShapeshift());
        }

        inventory.method_5431();
        return inventory;
    }

    public class_3908 createScreenHandlerFactory(class_1263 backpackInventory) {
        // The lambda captures the given inventory, so the handler works on the same object that
        // getInventory filled.
        return new class_747((syncId, inventory, player) -> new ShapeShiftHandler(syncId, inventory, backpackInventory), TITLE);
    }

    public class_1799 randomShapeshift() {
        List<ThematicArmor> armors = ArmorRegistry.getArmors();
        // With no registered armors, this returns the constant class_1799.field_8037, because
        // nextInt(0) would throw.
        if (armors.isEmpty()) {
            return class_1799.field_8037;  // Ensure non-null
        }
        return new class_1799(armors.get(Thematic.random.nextInt(armors.size())));
    }
}
