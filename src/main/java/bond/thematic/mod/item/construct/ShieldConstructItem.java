/*
 * Makes a construct that is held in continuous use like a guard. method_7836 starts using the
 * stack through method_6019, method_7853 reports field_8949 for that use, and method_7881 allows
 * up to 72000. method_7844 adds +4 of field_23724 while the item is in either hand slot.
 * method_7873 charges 10 durability when the hit target is a class_1657 currently using this exact
 * stack.
 */
package bond.thematic.mod.item.construct;

import bond.thematic.api.registries.item.construct.ConstructItem;
import bond.thematic.mod.Thematic;

import com.google.common.collect.ImmutableMultimap;
import com.google.common.collect.Multimap;

import java.util.UUID;

import net.fabricmc.fabric.api.item.v1.FabricItemSettings;
import net.minecraft.class_1268;
import net.minecraft.class_1271;
import net.minecraft.class_1304;
import net.minecraft.class_1309;
import net.minecraft.class_1320;
import net.minecraft.class_1322;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1839;
import net.minecraft.class_1937;
import net.minecraft.class_2960;
import net.minecraft.class_3417;
import net.minecraft.class_3419;
import net.minecraft.class_3468;
import net.minecraft.class_5134;

public class ShieldConstructItem extends ConstructItem {
    /**
     * A fixed UUID gives the modifier the same identity every time the map is read.
     */
    private static final UUID SHIELD_ARMOR_MODIFIER_ID = UUID.fromString("66934663-f980-4fa3-8922-2929ab8a8592");

    public ShieldConstructItem(FabricItemSettings settings, class_2960 id, int powerCost, int maxDurability, float attackDamage, float attackSpeed, float knockback) {
        super(settings, id, powerCost, maxDurability, attackDamage, attackSpeed, knockback);

        ImmutableMultimap.Builder<class_1320, class_1322> builder = ImmutableMultimap.builder();
        // The map is built once per item instance, holding one entry of 4.0 with operation
        // field_6328, and it is returned as is for both hand slots.
        builder.put(class_5134.field_23724, new class_1322(SHIELD_ARMOR_MODIFIER_ID, "Shield armor modifier", 4.0, class_1322.class_1323.field_6328));
        this.attributeModifiers = builder.build();
    }
    
    @Override
    public class_1839 method_7853(class_1799 stack) {
        return class_1839.field_8949;
    }
    
    @Override
    public int method_7881(class_1799 stack) {
        return 72000;
    }

    @Override
    public class_1271<class_1799> method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        class_1799 itemStack = user.method_5998(hand);
        // Use starts on both sides, and the statistic is counted only on the server. The sound
        // pitch is 0.8 plus up to 0.4 from Thematic.random.
        user.method_6019(hand);
        if (!world.field_9236) {
            user.method_7259(class_3468.field_15372.method_14956(this));
        }
        world.method_43128(null, user.method_23317(), user.method_23318(), user.method_23321(),
                class_3417.field_15150, class_3419.field_15248, 0.8F, 0.8F + Thematic.random.nextFloat() * 0.4F);
        return class_1271.method_22428(itemStack);
    }
    
    @Override
    public Multimap<class_1320, class_1322> method_7844(class_1304 slot) {
        // Only field_6173 and field_6171 get the shield modifier; every other slot falls back to
        // super.
        return slot != class_1304.field_6173 && slot != class_1304.field_6171 ? super.method_7844(slot) : this.attributeModifiers;
    }
    
    @Override
    public boolean method_7873(class_1799 stack, class_1309 target, class_1309 attacker) {
        // The stack check uses ==, so the player must be using this very instance and not just an
        // equal one.
        if (target instanceof class_1657 player && (player.method_6039() && player.method_6030() == stack)) {
            // The slot charged follows the target's method_6058: field_5808 maps to field_6173,
            // and any other value maps to field_6171.
            stack.method_7956(10, target, e -> e.method_20235(target.method_6058() == class_1268.field_5808 ? class_1304.field_6173 : class_1304.field_6171));
        }
        return super.method_7873(stack, target, attacker);
    }
}
