package bond.thematic.mod.entity.renderer;

import bond.thematic.mod.entity.living.DragonBeamEntity;
import bond.thematic.mod.entity.model.EntityLaserBeamModel;

import net.minecraft.class_5617;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

/**
 * The dragon beam is a beam entity, so it uses the shared "beam" model like the lasers.
 */
public class DragonBeamRenderer extends GeoEntityRenderer<DragonBeamEntity> {

    public DragonBeamRenderer(class_5617.class_5618 renderManager) {
        // Shares EntityLaserBeamModel with the lasers, so changing that model changes the dragon
        // beam too.
        super(renderManager, new EntityLaserBeamModel<>());
    }
}
