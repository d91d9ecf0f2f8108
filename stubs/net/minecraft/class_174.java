// Stand-in for Minecraft's Criteria (class_174): advancement triggers. Advancements are not tracked here,
// so each criterion is a plain object whose trigger does nothing.
package net.minecraft;

public class class_174 {
    public static final class_174 field_24478 = new class_174();

    public void method_23889(class_3222 player, class_2338 pos, class_1799 stack) { }
}
