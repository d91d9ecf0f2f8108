// Stand-in for Minecraft's SkullBlock (class_2484): a head block; its nested Type names the head.
package net.minecraft;

public class class_2484 extends class_2190 {
    public class_2484(class_2486 type, class_4970.class_2251 settings) { super(type, settings); }

    public enum class_2486 {
        field_11510
    }
}
