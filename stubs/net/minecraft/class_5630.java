// Stand-in for Minecraft's StackReference (class_5630): a reference to one stack slot; nothing reads or writes through it here.
package net.minecraft;

public abstract class class_5630 {
    /** No slot. */
    public static final class_5630 field_27860 = new class_5630() { };

    /** The slot at index of an inventory. */
    public static class_5630 method_32328(class_1263 inventory, int index) {
        return new class_5630() { };
    }
}
