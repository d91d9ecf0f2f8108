// Stand-in for Minecraft's StackReference (class_5630): reads and writes one stack slot.
package net.minecraft;

public abstract class class_5630 {
    /** No slot: always empty, takes nothing. */
    public static final class_5630 field_27860 = new class_5630() {
        public class_1799 method_32327() { return class_1799.field_8037; }
        public boolean method_32332(class_1799 stack) { return false; }
    };

    public abstract class_1799 method_32327();

    public abstract boolean method_32332(class_1799 stack);

    /** The slot at index of an inventory. */
    public static class_5630 method_32328(class_1263 inventory, int index) {
        return new class_5630() {
            public class_1799 method_32327() { return inventory.method_5438(index); }

            public boolean method_32332(class_1799 stack) {
                inventory.method_5447(index, stack);
                return true;
            }
        };
    }
}
