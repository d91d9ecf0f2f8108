/*
 * Draws every angry player the same way: the player model under one fixed texture, with no
 * per-entity choice.
 */
package bond.thematic.mod.entity.renderer;

import bond.thematic.mod.entity.living.AngryPlayerEntity;

import net.minecraft.class_2960;
import net.minecraft.class_5602;
import net.minecraft.class_5617;
import net.minecraft.class_591;
import net.minecraft.class_922;

/**
 * The angry player look-alike, drawn with the player model baked from the player layer.
 */
public class AngryPlayerRenderer extends class_922<AngryPlayerEntity, class_591<AngryPlayerEntity>> {
    private static final class_2960 TEXTURE = class_2960.method_43902("thematic", "textures/entity/angry_player.png");

    public AngryPlayerRenderer(class_5617.class_5618 ctx) {
        // The false flag selects the wide-arm player model, and 0.5 is the shadow radius.
        super(ctx, new class_591<>(ctx.method_32167(class_5602.field_27577), false), 0.5f);
    }

    @Override
    public class_2960 method_3931(AngryPlayerEntity entity) {
        // Every instance gets the same texture, whatever its state.
        return TEXTURE;
    }
}
