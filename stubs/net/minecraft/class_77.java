// Stand-in for Minecraft's ItemEntry (class_77): a loot entry giving one item, with its conditions and functions.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_77 {
    final class_1792 item;
    final List<class_219> conditions = new ArrayList<>();
    final List<class_141> functions = new ArrayList<>();
    int weight = 1;

    private class_77(class_1792 item) { this.item = item; }

    public static class_77 method_411(class_1935 item) { return new class_77(item.method_8389()); }

    public class_77 method_438(class_141 function) {
        functions.add(function);
        return this;
    }

    public class_77 method_437(int weight) {
        this.weight = weight;
        return this;
    }

    public class_77 method_421(class_219 condition) {
        conditions.add(condition);
        return this;
    }

    boolean test(class_5819 random) {
        for (class_219 condition : conditions) if (!condition.test(random)) return false;
        return true;
    }
}
