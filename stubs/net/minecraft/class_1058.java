// Stand-in for Minecraft's Sprite (class_1058): a region of an atlas; its contents field is the one the mod's accessor names.
package net.minecraft;

public class class_1058 {
    private class_7764 contents;

    // No atlas is stitched here, so the region is the whole texture.
    public float method_4594() { return 0f; }

    public float method_4577() { return 1f; }

    public float method_4593() { return 0f; }

    public float method_4575() { return 1f; }
}
