/*
 * Makes a sword item that grants fixed attribute bonuses while held in the main hand and, on each
 * inventory tick, keeps a companion shield in the holder's offhand. The constructor builds the
 * modifier map once, and method_7844 hands it out only for the main-hand slot. For a player,
 * method_7888 creates a "ww_shield" stack carrying a copy of the sword's NBT when this sword is in
 * the main hand, the offhand is empty, the "throw_shield" cooldown has run out and no such shield
 * is already in the inventory. Once the sword leaves the main hand, an offhand stack of that
 * shield item is cleared.
 */
package bond.thematic.mod.item.weapons;

import bond.thematic.api.registries.item.ItemRegistry;
import bond.thematic.api.registries.item.ThematicWeapon;
import bond.thematic.api.util.AbilityUtils;

import com.google.common.collect.ImmutableMultimap;
import com.google.common.collect.Multimap;

import net.minecraft.class_1297;
import net.minecraft.class_1304;
import net.minecraft.class_1320;
import net.minecraft.class_1322;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2487;
import net.minecraft.class_2960;
import net.minecraft.class_5134;

public class WWSword extends ThematicWeapon {
    public WWSword(String weaponId, class_1792.class_1793 settings) {
        super(weaponId, settings);

        // Built once per item instance and reused for every call. It adds 10.0 to one attribute
        // and -1.0 to another, keyed by identifiers inherited from the base item.
        ImmutableMultimap.Builder<class_1320, class_1322> builder = ImmutableMultimap.builder();
        builder.put(class_5134.field_23721, new class_1322(field_8006, "Tool modifier", 10.0, class_1322.class_1323.field_6328));
        builder.put(class_5134.field_23723, new class_1322(field_8001, "Tool modifier", -1.0, class_1322.class_1323.field_6328));
        this.attributeModifiers = builder.build();
    }

    @Override
    public Multimap<class_1320, class_1322> method_7844(class_1304 slot) {
        // Any other slot falls through to the base item's modifiers, so these bonuses apply only
        // in the main hand.
        return slot == class_1304.field_6173 ? this.attributeModifiers : super.method_7844(slot);
    }

    @Override
    public void method_7888(class_1799 stack, class_1937 world, class_1297 entity, int slot, boolean selected) {
        super.method_7888(stack, world, entity, slot, selected);

        if(entity instanceof class_1657 player) {
            boolean isInMainHand = class_1799.method_7973(player.method_6118(class_1304.field_6173), stack);
            // A cooldown of 0 or less counts as ready, so the shield is re-offered only after a
            // throw's cooldown has fully expired.
            boolean canEquipShield = player.method_6118(class_1304.field_6171).method_7960() && AbilityUtils.getCooldown(player,"throw_shield") <= 0;
            // The registry is queried again for every stack tested. If the shield is not
            // registered, the predicate is false for all stacks and shieldInInventory stays false.
            boolean shieldInInventory = player.method_31548().method_43256(itemStack -> {
                class_1792 shield = ItemRegistry.getShield(class_2960.method_43902("thematic", "ww_shield"));
                return (shield != null) && itemStack.method_7909() == shield;
            });

            // Holding the sword puts the shield in the empty offhand, carrying over the sword's NBT
            if (isInMainHand && canEquipShield && !shieldInInventory) {
                class_1792 shieldItem = ItemRegistry.getShield(class_2960.method_43902("thematic", "ww_shield"));

                if(shieldItem != null) {
                    class_1799 shieldStack = new class_1799(shieldItem);
                    // The sword's NBT is fetched (and created if absent) and given to the new
                    // shield as a copy, so each stack keeps its own tag data.
                    class_2487 shieldNbt = player.method_6118(class_1304.field_6173).method_7948().method_10553();
                    shieldStack.method_7980(shieldNbt);
                    // Filling the offhand makes the empty-offhand test fail on later ticks, so the
                    // shield is created once rather than on every tick.
                    player.method_5673(class_1304.field_6171, shieldStack);
                }
            }

            // The shield leaves the offhand once the sword is no longer held
            class_1792 shieldItem = ItemRegistry.getShield(class_2960.method_43902("thematic", "ww_shield"));
            // With no registered shield, nothing is removed. Otherwise any offhand stack of that
            // item is cleared, whether or not this sword created it.
            if(shieldItem != null)
                if (!isInMainHand && player.method_6118(class_1304.field_6171).method_7909() == shieldItem)
                    player.method_5673(class_1304.field_6171, class_1799.field_8037);
        }
    }

}
