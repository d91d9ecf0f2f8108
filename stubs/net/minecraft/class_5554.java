// Stand-in for Minecraft's LightningRodBlock (class_5554): a plain block.
package net.minecraft;

/**
 * No facing, power or waterlogging, unlike Minecraft's lightning rod.
 */
public class class_5554 extends class_2248 {
    public class_5554(class_4970.class_2251 settings) { super(settings); }
}
