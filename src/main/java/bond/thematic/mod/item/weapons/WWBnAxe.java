/*
 * Pairs an axe with a companion "bn_shield". Each inventory tick, while the axe is in the main
 * hand, the shield is placed into an empty offhand once the "throw_shield" cooldown has run out,
 * provided no such shield is already in the inventory. The shield is removed from the offhand when
 * the axe leaves the main hand. The axe's own modifiers add 20 attack damage and -1.5 attack
 * speed.
 */
package bond.thematic.mod.item.weapons;

import bond.thematic.api.registries.item.ItemRegistry;
import bond.thematic.api.registries.item.ThematicWeapon;
import bond.thematic.api.util.AbilityUtils;

import com.google.common.collect.ImmutableMultimap;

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

public class WWBnAxe extends ThematicWeapon {

    public WWBnAxe(String weaponId, class_1792.class_1793 settings) {
        super(weaponId, settings);

        ImmutableMultimap.Builder<class_1320, class_1322> builder =
                ImmutableMultimap.builder();
        builder.put(class_5134.field_23721, new class_1322(field_8006,
                "Tool modifier", (double)20, class_1322.class_1323.field_6328));
        builder.put(class_5134.field_23723, new class_1322(field_8001,
                "Tool modifier", -1.5f, class_1322.class_1323.field_6328));

        // Assigns the modifier field inherited from ThematicWeapon, replacing whatever the
        // superclass built.
        this.attributeModifiers = builder.build();
    }

    @Override
    public void method_7888(class_1799 stack, class_1937 world, class_1297 entity, int slot, boolean selected) {
        super.method_7888(stack, world, entity, slot, selected);

        if (entity instanceof class_1657 player) {
            // Compares the main-hand stack with the ticking stack by content, so any equal axe
            // stack in the main hand counts.
            boolean isInMainHand = class_1799.method_7973(player.method_6118(class_1304.field_6173), stack);

            // A shield can be given only when the offhand is empty and the throw_shield cooldown
            // is zero or below.
            boolean canEquipShield = player.method_6118(class_1304.field_6171).method_7960() &&
                    AbilityUtils.getCooldown(player, "throw_shield") <= 0;

            // Any bn_shield already somewhere in the player's inventory blocks creating another
            // one.
            boolean shieldInInventory = player.method_31548().method_43256(itemStack -> {
                class_1792 shieldItem1 = ItemRegistry.getShield(new class_2960("thematic", "bn_shield"));
                return shieldItem1 != null && itemStack.method_7909() == shieldItem1;
            });

            if (isInMainHand && canEquipShield && !shieldInInventory) {
                class_1792 shieldItem = ItemRegistry.getShield(new class_2960("thematic", "bn_shield"));
                if (shieldItem != null) {
                    class_1799 shieldStack = new class_1799(shieldItem);
                    // The shield takes a copy of the main-hand item's NBT, so the two items start
                    // with the same data.
                    class_2487 shieldNbt = player.method_6118(class_1304.field_6173).method_7948().method_10553();
                    shieldStack.method_7980(shieldNbt);
                    player.method_5673(class_1304.field_6171, shieldStack);
                }
            }

            // Removal is checked every tick, independently of the equip step. Only the offhand is
            // cleared; a shield stored elsewhere in the inventory stays.
            class_1792 shieldItem = ItemRegistry.getShield(new class_2960("thematic", "bn_shield"));
            if (shieldItem != null && !isInMainHand && player.method_6118(class_1304.field_6171).method_7909() == shieldItem) {
                player.method_5673(class_1304.field_6171, class_1799.field_8037);
            }
        }
    }
}
