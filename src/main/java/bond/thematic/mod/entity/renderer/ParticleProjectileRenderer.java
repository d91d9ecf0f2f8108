package bond.thematic.mod.entity.renderer;

import bond.thematic.mod.entity.living.ParticleEntity;

import net.minecraft.class_5617;

/**
 * The particle projectile is seen only through its particle trail, so nothing is drawn.
 */
public class ParticleProjectileRenderer extends NoRenderRenderer<ParticleEntity> {

    public ParticleProjectileRenderer(class_5617.class_5618 context) {
        // Adds nothing; the type parameter is all that ties it to the projectile.
        super(context);
    }
}
