// Stand-in for Minecraft's SignBlockEntity (class_2625): a block entity of a sign.
package net.minecraft;

public class class_2625 extends class_2586 {
    public class_2625(class_2591<?> type, class_2338 pos, class_2680 state) { super(type, pos, state); }
}
