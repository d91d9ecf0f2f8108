// Stand-in for Minecraft's Sprite (class_1058): a region of an atlas, with its contents.
package net.minecraft;

public class class_1058 {
    private final class_2960 atlasId;
    private final class_7764 contents;

    public class_1058(class_2960 atlasId, class_7764 contents) {
        this.atlasId = atlasId;
        this.contents = contents;
    }
}
