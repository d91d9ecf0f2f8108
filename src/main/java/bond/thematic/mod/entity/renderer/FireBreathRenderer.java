package bond.thematic.mod.entity.renderer;

import bond.thematic.mod.entity.living.FireBreathEntity;

import net.minecraft.class_5617;

/**
 * Fire breath is seen only through the flame particles it spawns, so nothing is drawn.
 */
public class FireBreathRenderer extends NoRenderRenderer<FireBreathEntity> {

    public FireBreathRenderer(class_5617.class_5618 context) {
        // All behaviour comes from NoRenderRenderer. This class only fixes the entity type.
        super(context);
    }
}
