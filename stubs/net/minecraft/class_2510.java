// Stand-in for Minecraft's StairsBlock (class_2510): a stairs block (its base block state is not kept).
package net.minecraft;

public class class_2510 extends class_2248 {
    public class_2510(class_2680 baseBlockState, class_4970.class_2251 settings) {
        super(settings);
    }
}
