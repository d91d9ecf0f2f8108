// Stand-in for Minecraft's GameRenderer (class_757): owns the camera; draws nothing.
package net.minecraft;

public class class_757 {
    private final class_4184 camera = new class_4184();

    public class_4184 method_19418() {
        return camera;
    }

    // The position-texture shader: there are no shaders here.
    public static class_5944 method_34542() {
        return null;
    }
}
