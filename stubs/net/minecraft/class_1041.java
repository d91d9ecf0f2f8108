// Stand-in for Minecraft's Window (class_1041): holds the window's sizes and GUI scale; there is no native window (handle 0).
package net.minecraft;

public final class class_1041 {
    private final long handle;
    private int width;
    private int height;
    private double scaleFactor = 1.0;

    public class_1041(long handle, int width, int height) {
        this.handle = handle;
        this.width = width;
        this.height = height;
    }

    public long method_4490() { return handle; }
    public int method_4480() { return width; }
    public int method_4507() { return height; }
    /**
     * Framebuffer equals window size here; Minecraft's may differ.
     */
    public int method_4489() { return width; }
    public int method_4506() { return height; }
    public int method_4486() { return (int) Math.ceil(width / scaleFactor); }
    public int method_4502() { return (int) Math.ceil(height / scaleFactor); }
}
