// Stand-in for Minecraft's FoliageColors (class_1926).
package net.minecraft;

public class class_1926 {
    /** The default foliage tint (a plain green). */
    public static int method_8341() { return 0x48B518; }
}
