package bond.thematic.mod.entity.renderer;

import bond.thematic.mod.entity.living.ThrownConstructEntity;

import net.minecraft.class_5617;

/**
 * Constructs thrown by mobs are drawn as the construct item they were made from, pointed along their
 * flight.
 */
public class EntityThrownConstructRenderer extends FlyingItemRendererNonFacing<ThrownConstructEntity> {

    public EntityThrownConstructRenderer(class_5617.class_5618 context) {
        // Everything is inherited from FlyingItemRendererNonFacing. This class only fixes the
        // entity type.
        super(context);
    }
}
