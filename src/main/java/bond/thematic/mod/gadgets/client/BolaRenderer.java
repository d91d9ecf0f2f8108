package bond.thematic.mod.gadgets.client;

import bond.thematic.api.registries.entity.ThrowableEntity;

import net.minecraft.class_2960;
import net.minecraft.class_5617;

import software.bernie.geckolib.model.DefaultedItemGeoModel;
import software.bernie.geckolib.renderer.GeoEntityRenderer;

/**
 * Thrown bola, drawn with the "gadget_bola" item assets (geo/item, textures/item and
 * animations/item), where the gadget textures live.
 */
public class BolaRenderer extends GeoEntityRenderer<ThrowableEntity> {

    public BolaRenderer(class_5617.class_5618 renderManager) {
        // The id must match the bola gadget's registered id, since the item geo, texture and
        // animation paths are derived from it.
        super(renderManager, new DefaultedItemGeoModel<>(class_2960.method_43902("thematic", "gadget_bola")));
    }
}
