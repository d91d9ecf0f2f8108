// Stand-in for Minecraft's HangingSignBlock (class_7713).
package net.minecraft;

public class class_7713 extends class_2478 {
    public class_7713(class_4970.class_2251 settings, class_4719 woodType) { super(settings, woodType); }
}
