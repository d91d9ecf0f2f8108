// Stand-in for Minecraft's AbstractTexture (class_1044): a texture known to the texture manager; nothing is uploaded.
package net.minecraft;

public abstract class class_1044 {
}
