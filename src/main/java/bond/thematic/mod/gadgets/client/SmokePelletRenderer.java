package bond.thematic.mod.gadgets.client;

import bond.thematic.api.registries.entity.ThrowableEntity;

import net.minecraft.class_2960;
import net.minecraft.class_5617;

import software.bernie.geckolib.model.DefaultedItemGeoModel;
import software.bernie.geckolib.renderer.GeoEntityRenderer;

/**
 * Thrown smoke pellet, drawn with the "gadget_smoke_pellet" item assets (geo/item, textures/item and
 * animations/item), where the gadget textures live.
 */
public class SmokePelletRenderer extends GeoEntityRenderer<ThrowableEntity> {

    public SmokePelletRenderer(class_5617.class_5618 renderManager) {
        // This id must equal the smoke pellet's id in ThematicGadgets, because the item geo,
        // texture and animation paths are built from it.
        super(renderManager, new DefaultedItemGeoModel<>(class_2960.method_43902("thematic", "gadget_smoke_pellet")));
    }
}
