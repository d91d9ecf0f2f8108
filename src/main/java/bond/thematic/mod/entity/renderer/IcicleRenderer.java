/*
 * Renders the icicle entity through GeckoLib, handing the base renderer a new IcicleModel that
 * supplies its geometry, texture and animations.
 */
package bond.thematic.mod.entity.renderer;

import bond.thematic.mod.entity.living.IcicleEntity;
import bond.thematic.mod.entity.model.IcicleModel;

import net.minecraft.class_5617;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

/**
 * Icicle projectile drawn with its fixed icicle model.
 */
public class IcicleRenderer extends GeoEntityRenderer<IcicleEntity> {

    public IcicleRenderer(class_5617.class_5618 renderManager) {
        // Each renderer instance builds its own model.
        super(renderManager, new IcicleModel());
    }
}
