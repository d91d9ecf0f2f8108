// Stand-in for Minecraft's NativeImage (class_1011): an image; holds no pixels.
package net.minecraft;

public class class_1011 {
}
