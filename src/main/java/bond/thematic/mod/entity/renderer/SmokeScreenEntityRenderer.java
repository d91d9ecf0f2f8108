package bond.thematic.mod.entity.renderer;

import bond.thematic.mod.entity.living.SmokeScreenEntity;

import net.minecraft.class_5617;

/**
 * The smoke screen is seen only through its smoke particles, so nothing is drawn.
 */
public class SmokeScreenEntityRenderer extends NoRenderRenderer<SmokeScreenEntity> {

    public SmokeScreenEntityRenderer(class_5617.class_5618 context) {
        super(context);
    }
}
