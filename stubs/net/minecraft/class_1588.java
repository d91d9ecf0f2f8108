// Stand-in for Minecraft's HostileEntity (class_1588): a monster; the vanilla hostile types are plain instances of it.
package net.minecraft;

public class class_1588 extends class_1314 {
    public class_1588(class_1299<? extends class_1588> type, class_1937 world) {
        super(type, world);
    }

    public static class_5132.class_5133 method_26918() {
        return class_1308.method_26828().method_26867(class_5134.field_23721);
    }

    /** Monsters spawn in the dark and never on peaceful. */
    public static boolean method_20636(class_1299<? extends class_1588> type, class_5425 world, class_3730 spawnReason, class_2338 pos, class_5819 random) {
        return world.method_8407() != class_1267.field_5801 && world.method_22339(pos) <= 7;
    }
}
