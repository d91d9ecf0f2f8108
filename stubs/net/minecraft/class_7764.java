// Stand-in for Minecraft's SpriteContents (class_7764): what a sprite shows; holds nothing (the mod's mixin hooks its constructor).
package net.minecraft;

public class class_7764 {
    public class_7764(class_2960 id, class_7771 size, class_1011 image, class_1079 metadata) {
    }
}
