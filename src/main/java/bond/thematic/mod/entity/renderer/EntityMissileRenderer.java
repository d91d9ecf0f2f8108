package bond.thematic.mod.entity.renderer;

import bond.thematic.mod.entity.living.MissileEntity;
import bond.thematic.mod.entity.model.MissileModel;

import net.minecraft.class_5617;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

/**
 * Missile construct drawn with the smooth stone textured missile model.
 */
public class EntityMissileRenderer extends GeoEntityRenderer<MissileEntity> {

    public EntityMissileRenderer(class_5617.class_5618 renderManager) {
        // Asset paths are chosen inside MissileModel, not from a name passed here.
        super(renderManager, new MissileModel());
    }
}
