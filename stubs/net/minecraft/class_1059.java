// Stand-in for Minecraft's SpriteAtlasTexture (class_1059): an atlas of sprites by id (the map the mod's accessor names).
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_1059 extends class_1044 {
    public static final class_2960 field_5275 = new class_2960("minecraft", "textures/atlas/blocks.png");

    private final Map<class_2960, class_1058> sprites = new HashMap<>();
}
