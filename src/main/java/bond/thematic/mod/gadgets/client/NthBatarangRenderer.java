package bond.thematic.mod.gadgets.client;

import bond.thematic.api.registries.entity.ThrowableEntity;

import net.minecraft.class_2960;
import net.minecraft.class_5617;

import software.bernie.geckolib.model.DefaultedItemGeoModel;
import software.bernie.geckolib.renderer.GeoEntityRenderer;

/**
 * Thrown Nth metal batarang, drawn with the "gadget_nth_batarang" item assets (geo/item, textures/item and
 * animations/item), where the gadget textures live.
 */
public class NthBatarangRenderer extends GeoEntityRenderer<ThrowableEntity> {

    public NthBatarangRenderer(class_5617.class_5618 renderManager) {
        // Keep this id equal to the Nth batarang's gadget id; the item asset paths for geo,
        // texture and animation come from it.
        super(renderManager, new DefaultedItemGeoModel<>(class_2960.method_43902("thematic", "gadget_nth_batarang")));
    }
}
