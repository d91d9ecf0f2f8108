package bond.thematic.mod.entity.renderer;

import bond.thematic.api.registries.entity.AbstractVehicleEntity;

import net.minecraft.class_1921;
import net.minecraft.class_2960;
import net.minecraft.class_4597;
import net.minecraft.class_5617;

/**
 * Tank renderer. The construct tank is hard light, so like the construct weapons it is drawn
 * through the translucent layer of its texture.
 */
public class EntityTankRenderer extends EntityThematicVehicleRenderer {
    /**
     * Fixed per renderer instance. It picks the render type for every tank this instance draws.
     */
    private final boolean construct;

    public EntityTankRenderer(class_5617.class_5618 renderManager, String name, float scale) {
        // Without the flag a tank is not a construct, so it keeps the parent's render type.
        this(renderManager, name, scale, false);
    }

    public EntityTankRenderer(class_5617.class_5618 renderManager, String name, float scale, boolean construct) {
        super(renderManager, name, scale);
        this.construct = construct;
    }

    @Override
    public class_1921 getRenderType(AbstractVehicleEntity animatable, class_2960 texture, class_4597 bufferSource, float partialTick) {
        if (construct) {
            // Construct tanks use the same render type call as the large thrown constructs.
            return class_1921.method_23592(texture, true);
        }
        return super.getRenderType(animatable, texture, bufferSource, partialTick);
    }
}
