// Stand-in for Minecraft's PlayerInventory (class_1661): 36 main slots, 4 armour slots and the off hand.
package net.minecraft;

import java.util.List;

public class class_1661 implements class_1263 {
    public final class_2371<class_1799> field_7547 = class_2371.method_10213(36, class_1799.field_8037);
    public final class_2371<class_1799> field_7548 = class_2371.method_10213(4, class_1799.field_8037);
    public final class_2371<class_1799> field_7544 = class_2371.method_10213(1, class_1799.field_8037);
    private final List<class_2371<class_1799>> combined = List.of(field_7547, field_7548, field_7544);
    public int field_7545;
    public final class_1657 field_7546;

    public class_1661(class_1657 player) { this.field_7546 = player; }

    public class_1799 method_7391() { return field_7545 >= 0 && field_7545 < 9 ? field_7547.get(field_7545) : class_1799.field_8037; }

    public int method_5439() { return field_7547.size() + field_7548.size() + field_7544.size(); }

    public boolean method_5442() {
        for (List<class_1799> list : combined) for (class_1799 stack : list) if (!stack.method_7960()) return false;
        return true;
    }

    private List<class_1799> listFor(int slot) {
        for (class_2371<class_1799> list : combined) {
            if (slot < list.size()) return list;
            slot -= list.size();
        }
        return null;
    }

    private int indexIn(int slot) {
        for (class_2371<class_1799> list : combined) {
            if (slot < list.size()) return slot;
            slot -= list.size();
        }
        return -1;
    }

    public class_1799 method_5438(int slot) {
        List<class_1799> list = listFor(slot);
        return list == null ? class_1799.field_8037 : list.get(indexIn(slot));
    }

    public class_1799 method_5434(int slot, int amount) {
        List<class_1799> list = listFor(slot);
        return list == null ? class_1799.field_8037 : class_1262.method_5430(list, indexIn(slot), amount);
    }

    public class_1799 method_5441(int slot) {
        List<class_1799> list = listFor(slot);
        if (list == null) return class_1799.field_8037;
        return list.set(indexIn(slot), class_1799.field_8037);
    }

    public void method_5447(int slot, class_1799 stack) {
        List<class_1799> list = listFor(slot);
        if (list != null) list.set(indexIn(slot), stack);
    }

    /**
     * Puts {@code stack} into the main slots, first onto matching stacks, then into empty slots; the
     * given stack keeps what did not fit. True when all of it went in.
     */
    public boolean method_7394(class_1799 stack) {
        if (stack.method_7960()) return false;
        for (int i = 0; i < field_7547.size() && !stack.method_7960(); i++) {
            class_1799 here = field_7547.get(i);
            if (!here.method_7960() && class_1799.method_31577(here, stack)) {
                int move = Math.min(stack.method_7947(), Math.min(here.method_7914(), method_5444()) - here.method_7947());
                if (move > 0) {
                    here.method_7933(move);
                    stack.method_7934(move);
                }
            }
        }
        for (int i = 0; i < field_7547.size() && !stack.method_7960(); i++) {
            if (field_7547.get(i).method_7960()) {
                field_7547.set(i, stack.method_7971(Math.min(method_5444(), stack.method_7914())));
            }
        }
        return stack.method_7960();
    }

    /** Removes that very stack object from whichever slot holds it. */
    public void method_7378(class_1799 stack) {
        for (class_2371<class_1799> list : combined) {
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i) == stack) {
                    list.set(i, class_1799.field_8037);
                    return;
                }
            }
        }
    }

    /**
     * Does nothing here; in Minecraft this counts a change to the inventory.
     */
    public void method_5431() { }

    /**
     * Only the owning player may use it here; Minecraft allows any player within eight blocks
     * while the owner is not removed.
     */
    public boolean method_5443(class_1657 player) { return player == field_7546; }

    public void method_5448() {
        for (class_2371<class_1799> list : combined) list.clear();
    }
}
