// Stand-in for Minecraft's ButtonBlock (class_2269): a button that stays pressed for some ticks.
package net.minecraft;

public class class_2269 extends class_2248 {
    private final class_8177 blockSetType;
    private final int pressTicks;
    private final boolean wooden;

    public class_2269(class_4970.class_2251 settings, class_8177 blockSetType, int pressTicks, boolean wooden) {
        super(settings);
        this.blockSetType = blockSetType;
        this.pressTicks = pressTicks;
        this.wooden = wooden;
    }
}
