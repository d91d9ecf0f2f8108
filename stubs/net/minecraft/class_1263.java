// Stand-in for Minecraft's Inventory (class_1263): numbered slots of item stacks.
package net.minecraft;

import java.util.Set;
import java.util.function.Predicate;

public interface class_1263 {
    int method_5439();

    boolean method_5442();

    class_1799 method_5438(int slot);

    class_1799 method_5434(int slot, int amount);

    class_1799 method_5441(int slot);

    void method_5447(int slot, class_1799 stack);

    void method_5431();

    boolean method_5443(class_1657 player);

    void method_5448();

    default int method_5444() { return 64; }

    default void method_5432(class_1657 player) { }

    default void method_5435(class_1657 player) { }

    default boolean method_5437(int slot, class_1799 stack) { return true; }

    /** How many of {@code item} the inventory holds. */
    default int method_18861(class_1792 item) {
        int count = 0;
        for (int i = 0; i < method_5439(); i++) {
            class_1799 stack = method_5438(i);
            if (stack.method_7909() == item) count += stack.method_7947();
        }
        return count;
    }

    default boolean method_43256(Predicate<class_1799> predicate) {
        for (int i = 0; i < method_5439(); i++) {
            if (predicate.test(method_5438(i))) return true;
        }
        return false;
    }
}
