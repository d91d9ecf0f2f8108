// Stand-in for Minecraft's LootPool (class_55): its builder only, for pools added to loading tables (none load here).
package net.minecraft;

public class class_55 {
    private class_55() { }

    public static class class_56 {
        /**
         * Rolls and entries are dropped, where Minecraft's builder keeps them for the pool.
         */
        public class_56 method_352(class_44 rolls) {
            return this;
        }

        public class_56 method_351(class_77 entry) {
            return this;
        }
    }
}
