// Stand-in for Minecraft's SpriteContents (class_7764): a sprite's id, size, image and animation data.
package net.minecraft;

public class class_7764 {
    private final class_2960 id;
    private final class_7771 size;
    private final class_1011 image;
    private final class_1079 metadata;

    public class_7764(class_2960 id, class_7771 size, class_1011 image, class_1079 metadata) {
        this.id = id;
        this.size = size;
        this.image = image;
        this.metadata = metadata;
    }
}
