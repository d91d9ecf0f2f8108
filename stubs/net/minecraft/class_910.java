// Stand-in for Minecraft's HorseEntityRenderer (class_910): a living renderer for horses; renders nothing.
// Typed over class_1309 since the mod's horse entity is the only user.
package net.minecraft;

public class class_910 extends class_922<class_1309, class_583<class_1309>> {
    private static final class_2960 TEXTURE = new class_2960("minecraft", "textures/entity/horse/horse_white.png");

    public class_910(class_5617.class_5618 ctx) {
        super(ctx, null, 0.75f);
    }

    @Override
    public class_2960 method_3931(class_1309 horse) {
        // Always the white texture here; Minecraft picks it by the horse's color.
        return TEXTURE;
    }
}
