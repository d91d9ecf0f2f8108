// Stand-in for Minecraft's FurnaceFuelSlot (class_1717): a furnace's fuel slot.
package net.minecraft;

public class class_1717 extends class_1735 {
    public class_1717(class_1263 inventory, int index, int x, int y) { super(inventory, index, x, y); }

    /** True for an empty bucket, which the fuel slot also takes. */
    public static boolean method_7636(class_1799 stack) { return stack.method_31574(class_1802.field_8550); }
}
