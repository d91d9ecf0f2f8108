package bond.thematic.mod.entity.model;

import bond.thematic.mod.entity.living.GrappleHookEntity;

import net.minecraft.class_2960;

import software.bernie.geckolib.model.DefaultedEntityGeoModel;

/**
 * Grapple hook head; geometry, texture and animation come from the defaulted "grapple_hook" assets.
 */
public class GrappleHookModel extends DefaultedEntityGeoModel<GrappleHookEntity> {

    public GrappleHookModel() {
        // "grapple_hook" must match the geometry, texture and animation file names, or the hook
        // has no assets.
        super(class_2960.method_43902("thematic", "grapple_hook"));
    }
}
