// Stand-in for Minecraft's SimpleInventory (class_1277): a fixed number of slots held in a list.
package net.minecraft;

public class class_1277 implements class_1263, class_1737 {
    private final int size;
    public final class_2371<class_1799> field_5828;

    public class_1277(int size) {
        this.size = size;
        this.field_5828 = class_2371.method_10213(size, class_1799.field_8037);
    }

    public class_1277(class_1799... items) {
        this.size = items.length;
        this.field_5828 = class_2371.method_10212(class_1799.field_8037, items);
    }

    public int method_5439() { return size; }

    public boolean method_5442() {
        for (class_1799 stack : field_5828) if (!stack.method_7960()) return false;
        return true;
    }

    public class_1799 method_5438(int slot) { return slot >= 0 && slot < size ? field_5828.get(slot) : class_1799.field_8037; }

    public class_1799 method_5434(int slot, int amount) {
        class_1799 taken = class_1262.method_5430(field_5828, slot, amount);
        if (!taken.method_7960()) method_5431();
        return taken;
    }

    public class_1799 method_5441(int slot) {
        class_1799 stack = field_5828.get(slot);
        if (stack.method_7960()) return class_1799.field_8037;
        field_5828.set(slot, class_1799.field_8037);
        return stack;
    }

    public void method_5447(int slot, class_1799 stack) {
        field_5828.set(slot, stack);
        if (!stack.method_7960() && stack.method_7947() > method_5444()) stack.method_7939(method_5444());
        method_5431();
    }

    /** Merges {@code stack} into matching stacks, then into empty slots; returns what did not fit. */
    public class_1799 method_5491(class_1799 stack) {
        class_1799 rest = stack.method_7972();
        for (int i = 0; i < size && !rest.method_7960(); i++) {
            class_1799 here = field_5828.get(i);
            if (!here.method_7960() && class_1799.method_31577(here, rest)) {
                int move = Math.min(rest.method_7947(), Math.min(method_5444(), here.method_7914()) - here.method_7947());
                if (move > 0) {
                    here.method_7933(move);
                    rest.method_7934(move);
                }
            }
        }
        // What is left is split over as many empty slots as it needs, each capped; the game puts
        // the whole rest into the first empty slot.
        for (int i = 0; i < size && !rest.method_7960(); i++) {
            if (field_5828.get(i).method_7960()) field_5828.set(i, rest.method_7971(Math.min(method_5444(), rest.method_7914())));
        }
        method_5431();
        return rest.method_7960() ? class_1799.field_8037 : rest;
    }

    /**
     * Notifies nothing: the game's SimpleInventory tells its change listeners here, and this stub
     * keeps none.
     */
    public void method_5431() { }

    public boolean method_5443(class_1657 player) { return true; }

    public void method_5448() {
        field_5828.clear();
        method_5431();
    }

    public void method_7683(class_1662 finder) {
        for (class_1799 stack : field_5828) finder.method_7400(stack);
    }

    public class_2499 method_7660() {
        class_2499 list = new class_2499();
        for (class_1799 stack : field_5828) {
            if (!stack.method_7960()) list.add(stack.method_7953(new class_2487()));
        }
        return list;
    }

    public void method_7659(class_2499 list) {
        method_5448();
        for (int i = 0; i < list.size(); i++) {
            class_1799 stack = class_1799.method_7915(list.method_10602(i));
            if (!stack.method_7960()) method_5491(stack);
        }
    }
}
