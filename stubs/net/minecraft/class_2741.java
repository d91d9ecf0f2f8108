// Stand-in for Minecraft's Properties (class_2741): the shared block state properties the mod names.
package net.minecraft;

public class class_2741 {
    public static final class_2746 field_12548 = class_2746.method_11825("lit");
    public static final class_2746 field_12537 = class_2746.method_11825("open");
    public static final class_2746 field_12508 = class_2746.method_11825("waterlogged");
    public static final class_2753 field_12525 = class_2753.method_11845("facing",
            class_2350.field_11033, class_2350.field_11036, class_2350.field_11043, class_2350.field_11035, class_2350.field_11039, class_2350.field_11034);
    public static final class_2753 field_12481 = class_2753.method_11845("facing",
            class_2350.field_11043, class_2350.field_11034, class_2350.field_11035, class_2350.field_11039);
    public static final class_2758 field_12538 = class_2758.method_11867("level", 0, 15);
}
