// Stand-in for Minecraft's ButtonBlock (class_2269): a button (its set type and press time are not kept).
package net.minecraft;

public class class_2269 extends class_2248 {
    public class_2269(class_4970.class_2251 settings, class_8177 blockSetType, int pressTicks, boolean wooden) {
        super(settings);
    }
}
