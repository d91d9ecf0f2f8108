// Stand-in for Minecraft's Sprite (class_1058): a region of an atlas; its contents field is the one the mod's accessor names.
package net.minecraft;

public class class_1058 {
    private class_7764 contents;
}
