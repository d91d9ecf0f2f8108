package bond.thematic.mod.entity.renderer;

import bond.thematic.mod.entity.living.ParticleSprayEntity;

import net.minecraft.class_5617;

/**
 * The flower spray is seen only through its particles, so nothing is drawn.
 */
public class ParticleSprayEntityRenderer extends NoRenderRenderer<ParticleSprayEntity> {

    public ParticleSprayEntityRenderer(class_5617.class_5618 context) {
        // Behaviour is entirely inherited; the class exists to fix the entity type.
        super(context);
    }
}
