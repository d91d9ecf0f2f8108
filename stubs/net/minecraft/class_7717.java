// Stand-in for Minecraft's HangingSignBlockEntity (class_7717): the sign block entity of hanging signs (vanilla's own type is not registered here).
package net.minecraft;

public class class_7717 extends class_2625 {
    public class_7717(class_2338 pos, class_2680 state) { super(null, pos, state); }
}
