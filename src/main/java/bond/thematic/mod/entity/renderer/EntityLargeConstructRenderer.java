package bond.thematic.mod.entity.renderer;

import bond.thematic.mod.entity.living.ThrownConstructEntity;

import net.minecraft.class_1921;
import net.minecraft.class_2960;
import net.minecraft.class_4597;
import net.minecraft.class_5617;

import software.bernie.geckolib.model.DefaultedEntityGeoModel;
import software.bernie.geckolib.renderer.GeoEntityRenderer;

/**
 * The large thrown constructs (anvil, anchor, weight, rubble): the name picks the defaulted entity
 * assets, and like every hard-light construct the model goes through the translucent layer.
 */
public class EntityLargeConstructRenderer extends GeoEntityRenderer<ThrownConstructEntity> {

    public EntityLargeConstructRenderer(class_5617.class_5618 renderManager, String name) {
        // The name passed in becomes the asset path, so each registration needs matching files
        // under that exact name.
        super(renderManager, new DefaultedEntityGeoModel<>(class_2960.method_43902("thematic", name)));
    }

    @Override
    public class_1921 getRenderType(ThrownConstructEntity animatable, class_2960 texture, class_4597 bufferSource, float partialTick) {
        // This is the same call the construct tank uses in EntityTankRenderer. Only the texture is
        // used; the other arguments are ignored.
        return class_1921.method_23592(texture, true);
    }
}
