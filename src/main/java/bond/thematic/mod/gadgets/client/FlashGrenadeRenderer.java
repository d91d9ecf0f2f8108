package bond.thematic.mod.gadgets.client;

import bond.thematic.api.registries.entity.ThrowableEntity;

import net.minecraft.class_2960;
import net.minecraft.class_5617;

import software.bernie.geckolib.model.DefaultedItemGeoModel;
import software.bernie.geckolib.renderer.GeoEntityRenderer;

/**
 * Thrown flash grenade, drawn with the "gadget_flash_grenade" item assets (geo/item, textures/item and
 * animations/item), where the gadget textures live.
 */
public class FlashGrenadeRenderer extends GeoEntityRenderer<ThrowableEntity> {

    public FlashGrenadeRenderer(class_5617.class_5618 renderManager) {
        // This id must equal the flash grenade's id in ThematicGadgets, because the item geo,
        // texture and animation paths are built from it.
        super(renderManager, new DefaultedItemGeoModel<>(class_2960.method_43902("thematic", "gadget_flash_grenade")));
    }
}
