package bond.thematic.mod.entity.renderer;

import bond.thematic.mod.entity.living.criminal.AbstractGunCriminalEntity;
import bond.thematic.mod.entity.model.GunCriminalEntityModel;

import net.minecraft.class_5617;

/**
 * Criminals and Hydra troopers with guns: the criminal model, which aims with the head, plus the
 * layer that draws the equipped gun in the right hand.
 */
public class GunCriminalEntityRenderer extends CriminalVariantEntityRenderer<AbstractGunCriminalEntity> {

    public GunCriminalEntityRenderer(class_5617.class_5618 renderManager, GunCriminalEntityModel model) {
        // Both sizing values stay at 1.0, so the model keeps its own size. The gun layer is added
        // once the renderer exists.
        super(renderManager, model, 1.0f, 1.0f);
        addRenderLayer(new GunCriminalHeldItemLayer(this));
    }
}
