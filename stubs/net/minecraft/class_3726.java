// Stand-in for Minecraft's ShapeContext (class_3726): who is asking for a block's shape.
package net.minecraft;

public interface class_3726 {
    static class_3726 method_16194() { return class_3727.ABSENT; }

}
