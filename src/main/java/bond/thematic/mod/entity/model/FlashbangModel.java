package bond.thematic.mod.entity.model;

import bond.thematic.api.registries.entity.AbstractExplodeThrowableEntity;

import net.minecraft.class_2960;

import software.bernie.geckolib.model.DefaultedEntityGeoModel;

/**
 * Flashbang. Assets come from the defaulted "flashbang" entity files.
 */
public class FlashbangModel extends DefaultedEntityGeoModel<AbstractExplodeThrowableEntity> {

    public FlashbangModel() {
        // Path "flashbang" in the thematic namespace. The asset files must keep this exact name.
        super(class_2960.method_43902("thematic", "flashbang"));
    }
}
