package bond.thematic.mod.entity.renderer;

import net.minecraft.class_5617;

/**
 * Barrage missiles are missiles, so they are drawn exactly like a single missile.
 */
public class EntityMissileBarrageRenderer extends EntityMissileRenderer {

    public EntityMissileBarrageRenderer(class_5617.class_5618 renderManager) {
        // Adds nothing, so any change to EntityMissileRenderer changes barrage missiles too.
        super(renderManager);
    }
}
