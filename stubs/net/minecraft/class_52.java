// Stand-in for Minecraft's LootTable (class_52): the stacks a loot roll gives. Tables come from data packs, which are
// not loaded, so the only table is the empty one.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_52 {
    public static final class_52 field_948 = new class_52();

    private class_52() { }

    public List<class_1799> method_51878(class_8567 parameters) {
        return new ArrayList<>();
    }

    /** Listeners add their pools to a table as it loads; no table loads here, so the pools are not kept. */
    public static class class_53 {
        public class_53 method_336(class_55.class_56 pool) {
            return this;
        }
    }
}
