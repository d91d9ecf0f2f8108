// Stand-in for Minecraft's LootContextParameterSet (class_8567): the parameters of a loot roll (none is read here).
package net.minecraft;

public class class_8567 {
    private class_8567() { }

    public static class class_8568 {
        public class_8568(class_3218 world) { }

        public <T> class_8568 method_51874(class_169<T> parameter, T value) {
            return this;
        }

        /**
         * Checks nothing here; Minecraft's build throws when a parameter the type requires is
         * missing.
         */
        public class_8567 method_51875(class_176 type) { return new class_8567(); }
    }
}
