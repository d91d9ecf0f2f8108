package bond.thematic.mod.entity.renderer;

import bond.thematic.mod.entity.living.BeamEntity;
import bond.thematic.mod.entity.model.EntityLaserBeamModel;

import net.minecraft.class_5617;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

/**
 * Laser beams, small and large, drawn with the shared "beam" model.
 */
public class EntityLaserBeamRenderer extends GeoEntityRenderer<BeamEntity> {

    public EntityLaserBeamRenderer(class_5617.class_5618 renderManager) {
        // Typed on BeamEntity, so any beam subclass can be registered with this renderer.
        super(renderManager, new EntityLaserBeamModel<>());
    }
}
