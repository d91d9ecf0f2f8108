// Stand-in for Minecraft's EntityModelLoader (class_5599): hands entity model parts to renderers (nothing is drawn).
package net.minecraft;

public class class_5599 {
}
