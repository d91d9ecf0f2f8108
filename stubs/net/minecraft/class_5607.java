// Stand-in for Minecraft's TexturedModelData (class_5607): a model layer's part tree and texture size (no geometry here).
package net.minecraft;

public class class_5607 {
}
