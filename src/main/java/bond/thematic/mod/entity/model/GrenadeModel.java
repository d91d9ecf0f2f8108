package bond.thematic.mod.entity.model;

import bond.thematic.api.registries.entity.AbstractExplodeThrowableEntity;

import net.minecraft.class_2960;

import software.bernie.geckolib.model.DefaultedEntityGeoModel;

/**
 * Plain grenade, also used for the tank grenade, milk bottle grenade and powder gas bomb. Assets come from the defaulted "grenade" entity files.
 */
public class GrenadeModel extends DefaultedEntityGeoModel<AbstractExplodeThrowableEntity> {

    public GrenadeModel() {
        // One path serves every throwable built with this model, so all of them share the grenade
        // files.
        super(class_2960.method_43902("thematic", "grenade"));
    }
}
