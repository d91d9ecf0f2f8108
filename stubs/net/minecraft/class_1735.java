// Stand-in for Minecraft's Slot (class_1735): one slot of an inventory in a screen handler.
package net.minecraft;

/**
 * Reads and writes one index of its inventory.
 */
public class class_1735 {
    private final int field_7875;
    public final class_1263 field_7871;

    public class_1735(class_1263 inventory, int index, int x, int y) {
        this.field_7871 = inventory;
        this.field_7875 = index;
    }

    public int method_34266() { return field_7875; }

    public class_1799 method_7677() { return field_7871.method_5438(field_7875); }

    public boolean method_7674(class_1657 player) { return true; }

    public boolean method_7681() { return !method_7677().method_7960(); }

    public void method_48931(class_1799 stack) {
        field_7871.method_5447(field_7875, stack);
        method_7668();
    }

    public void method_7673(class_1799 stack) { method_48931(stack); }

    public void method_7668() { field_7871.method_5431(); }

    public void method_7667(class_1657 player, class_1799 stack) { method_7668(); }

    /**
     * This is empty here, whereas Minecraft passes the moved count to the slot's crafted-item
     * hook.
     */
    public void method_7670(class_1799 newStack, class_1799 originalStack) { }

    public boolean method_7680(class_1799 stack) { return true; }

    public int method_7675() { return field_7871.method_5444(); }

    public int method_7676(class_1799 stack) { return Math.min(method_7675(), stack.method_7914()); }
}
