// Stand-in for Minecraft's AbstractSkullBlock (class_2190): a head block (its skull type is not kept).
package net.minecraft;

public abstract class class_2190 extends class_2248 {
    public class_2190(class_2484.class_2486 type, class_4970.class_2251 settings) {
        super(settings);
    }
}
