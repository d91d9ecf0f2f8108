// Stand-in for Minecraft's PlayerEntityRenderer (class_1007): a living renderer with a player model; renders nothing.
package net.minecraft;

public class class_1007 extends class_922<class_742, class_591<class_742>> {
    // No skins are downloaded here, so every player wears the default skin.
    private static final class_2960 DEFAULT_SKIN = new class_2960("minecraft", "textures/entity/player/wide/steve.png");

    public class_1007(class_5617.class_5618 ctx, boolean slim) {
        super(ctx, new class_591<>(ctx.method_32167(class_5602.field_27577), slim), 0.5f);
    }

    @Override
    public class_2960 method_3931(class_742 player) {
        return DEFAULT_SKIN;
    }
}
