// Stand-in for Minecraft's ChainBlock (class_5172): a plain block.
package net.minecraft;

/**
 * No axis or waterlogged property, unlike Minecraft's chain.
 */
public class class_5172 extends class_2248 {
    public class_5172(class_4970.class_2251 settings) { super(settings); }
}
