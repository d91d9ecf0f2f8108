// Stand-in for Minecraft's PotionUtil (class_1844): custom potion effects kept in an item stack's NBT.
package net.minecraft;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class class_1844 {
    public static class_1799 method_8061(class_1799 stack, Collection<class_1293> effects) {
        // Even an empty collection creates NBT here; the game returns the stack untouched.
        class_2499 list = stack.method_7948().method_10554("CustomPotionEffects", 10);
        for (class_1293 effect : effects) {
            class_2487 entry = new class_2487();
            entry.method_10582("Id", String.valueOf(class_7923.field_41174.method_10221(effect.method_5579())));
            entry.method_10569("Amplifier", effect.method_5578());
            entry.method_10569("Duration", effect.method_5584());
            list.add(entry);
        }
        stack.method_7948().method_10566("CustomPotionEffects", list);
        return stack;
    }

    public static List<class_1293> method_8067(class_1799 stack) {
        List<class_1293> effects = new ArrayList<>();
        if (stack.method_7969() == null) return effects;
        class_2499 list = stack.method_7969().method_10554("CustomPotionEffects", 10);
        for (int i = 0; i < list.size(); i++) {
            class_2487 entry = list.method_10602(i);
            class_1291 type = class_7923.field_41174.method_10223(class_2960.method_12829(entry.method_10558("Id")));
            if (type != null) effects.add(new class_1293(type, entry.method_10550("Duration"), entry.method_10550("Amplifier")));
        }
        return effects;
    }
}
