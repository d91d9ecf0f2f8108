// Stand-in for Minecraft's ItemEntry (class_77): a loot entry giving one item; built for pools that are not kept.
package net.minecraft;

public class class_77 {
    private class_77() { }

    public static class_77 method_411(class_1935 item) { return new class_77(); }

    public class_77 method_438(class_141 function) {
        return this;
    }

    /**
     * The weight is ignored here, unlike Minecraft, which records it.
     */
    public class_77 method_437(int weight) {
        return this;
    }

    public class_77 method_421(class_219 condition) {
        return this;
    }
}
