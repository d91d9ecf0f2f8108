// Stand-in for Minecraft's EnchantmentHelper (class_1890): reads enchantment levels from a stack's NBT
// ("Enchantments": [{id, lvl}]) and sums what they add.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

public class class_1890 {
    public static class_2487 method_37426(class_2960 id, int level) {
        class_2487 nbt = new class_2487();
        nbt.method_10582("id", String.valueOf(id));
        nbt.method_10575("lvl", (short) level);
        return nbt;
    }

    /** Every enchantment on the stack with its level. */
    public static Map<class_1887, Integer> method_8222(class_1799 stack) { return method_22445(stack.method_7921()); }

    public static Map<class_1887, Integer> method_22445(class_2499 list) {
        Map<class_1887, Integer> result = new LinkedHashMap<>();
        for (int i = 0; i < list.size(); i++) {
            class_2487 entry = list.method_10602(i);
            class_2960 id = class_2960.method_12829(entry.method_10558("id"));
            class_1887 enchantment = id == null ? null : class_7923.field_41176.method_10223(id);
            // Vanilla clamps each level to 0 through 255; here the stored short is taken as it is.
            if (enchantment != null) result.put(enchantment, (int) entry.method_10568("lvl"));
        }
        return result;
    }

    /** Replaces the stack's enchantments with these. */
    public static void method_8214(Map<class_1887, Integer> enchantments, class_1799 stack) {
        class_2499 list = new class_2499();
        for (Map.Entry<class_1887, Integer> e : enchantments.entrySet()) {
            if (e.getKey() != null) list.add(method_37426(class_7923.field_41176.method_10221(e.getKey()), e.getValue()));
        }
        // Vanilla keeps an enchanted book's levels under stored enchantments instead; here every
        // stack uses Enchantments.
        if (list.isEmpty()) stack.method_7983("Enchantments");
        else stack.method_7959("Enchantments", list);
    }

    public static int method_8225(class_1887 enchantment, class_1799 stack) {
        if (stack.method_7960()) return 0;
        return method_8222(stack).getOrDefault(enchantment, 0);
    }

    public static float method_8218(class_1799 stack, class_1310 group) {
        float damage = 0.0f;
        for (Map.Entry<class_1887, Integer> e : method_8222(stack).entrySet()) damage += e.getKey().method_8196(e.getValue(), group);
        return damage;
    }

    public static int method_8205(class_1309 entity) { return method_8225(class_1893.field_9121, entity.method_6047()); }

    public static int method_8199(class_1309 entity) { return method_8225(class_1893.field_9124, entity.method_6047()); }

    public static float method_8217(class_1309 entity) {
        int level = method_8225(class_1893.field_9115, entity.method_6047());
        return level > 0 ? 1.0f - 1.0f / (float) (level + 1) : 0.0f;
    }

    /** Post-hit effects of the attacker's enchantments (thorns and the like): none here. */
    public static void method_8210(class_1309 user, class_1297 attacker) { }

    /**
     * Vanilla runs the enchantments' post-hit hooks here; this does nothing.
     */
    public static void method_8213(class_1309 user, class_1297 target) { }
}
