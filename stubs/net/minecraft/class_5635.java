// Stand-in for Minecraft's PowderSnowBlock (class_5635): a plain block.
package net.minecraft;

public class class_5635 extends class_2248 {
    public class_5635(class_4970.class_2251 settings) { super(settings); }
}
