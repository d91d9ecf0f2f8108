// Stand-in for Minecraft's Goal (class_1352): a mob behaviour with start/continue checks; nothing runs goals here.
package net.minecraft;

public abstract class class_1352 {
    public abstract boolean method_6264();

}
