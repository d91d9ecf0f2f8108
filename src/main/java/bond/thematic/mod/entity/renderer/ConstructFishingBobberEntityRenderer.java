/*
 * Gives the bobber a texture and nothing else; with no render override, the base entity renderer
 * decides what is drawn.
 */
package bond.thematic.mod.entity.renderer;

import bond.thematic.mod.entity.ConstructFishingBobberEntity;

import net.minecraft.class_2960;
import net.minecraft.class_5617;
import net.minecraft.class_897;

/**
 * Bobber of the fishing rod construct, drawn with the vanilla fishing hook texture.
 */
public class ConstructFishingBobberEntityRenderer extends class_897<ConstructFishingBobberEntity> {
    private static final class_2960 TEXTURE = class_2960.method_43902("minecraft", "textures/entity/fishing_hook.png");

    public ConstructFishingBobberEntityRenderer(class_5617.class_5618 context) {
        super(context);
    }

    @Override
    public class_2960 method_3931(ConstructFishingBobberEntity entity) {
        // Every bobber shares the one texture regardless of state.
        return TEXTURE;
    }
}
