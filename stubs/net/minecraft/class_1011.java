// Stand-in for Minecraft's NativeImage (class_1011): an image's size; holds no pixels.
package net.minecraft;

public class class_1011 {
    private final int width;
    private final int height;

    public class_1011(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
