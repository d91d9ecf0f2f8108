// Stand-in for Minecraft's AnimationResourceMetadata (class_1079): a sprite's animation data (none is read here).
package net.minecraft;

public class class_1079 {
}
