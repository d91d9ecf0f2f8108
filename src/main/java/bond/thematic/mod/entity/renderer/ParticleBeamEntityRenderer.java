package bond.thematic.mod.entity.renderer;

import bond.thematic.mod.entity.living.ParticleShootingEntity;

import net.minecraft.class_5617;

/**
 * The super breath stream is seen only through its particles, so nothing is drawn.
 */
public class ParticleBeamEntityRenderer extends NoRenderRenderer<ParticleShootingEntity> {

    public ParticleBeamEntityRenderer(class_5617.class_5618 context) {
        // Only the entity type is fixed here; drawing nothing is inherited.
        super(context);
    }
}
