// Stand-in for Minecraft's BoneMealItem (class_1752). No block of the stand-in grows, so bone meal takes on none.
package net.minecraft;

public class class_1752 extends class_1792 {
    public class_1752(class_1792.class_1793 settings) { super(settings); }

    /** Grows the block at pos when it can grow; false when nothing grew. */
    public static boolean method_7720(class_1799 stack, class_1937 world, class_2338 pos) {
        return false;
    }
}
