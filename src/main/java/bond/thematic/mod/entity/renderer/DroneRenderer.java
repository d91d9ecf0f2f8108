/*
 * Renders the drone with its GeckoLib model and adds a distance cutoff: the drone is shown only
 * when the inherited visibility check passes and the entity's method_5649 result for the given
 * coordinates is at most 64² = 4096.
 */
package bond.thematic.mod.entity.renderer;

import bond.thematic.mod.entity.living.DroneEntity;
import bond.thematic.mod.entity.model.DroneEntityModel;

import net.minecraft.class_4604;
import net.minecraft.class_5617;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

/**
 * Renderer for the drone entity.
 * Besides the normal culling, uses a squared-distance gate to skip far draws.
 */
public class DroneRenderer extends GeoEntityRenderer<DroneEntity> {

    private static final double RENDER_DISTANCE = 64.0;
    private static final double RENDER_DISTANCE_SQ = RENDER_DISTANCE * RENDER_DISTANCE;

    public DroneRenderer(class_5617.class_5618 context) {
        super(context, new DroneEntityModel());
    }

    @Override
    public boolean method_3933(DroneEntity entity, class_4604 frustum, double x, double y, double z) {
        if (!super.method_3933(entity, frustum, x, y, z)) return false;
        return entity.method_5649(x, y, z) <= RENDER_DISTANCE_SQ;
    }
}
