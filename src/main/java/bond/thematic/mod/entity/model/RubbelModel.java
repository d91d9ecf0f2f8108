package bond.thematic.mod.entity.model;

import bond.thematic.api.registries.entity.AbstractExplodeThrowableEntity;

import net.minecraft.class_2960;

import software.bernie.geckolib.model.DefaultedEntityGeoModel;

/**
 * Thrown rubble. Assets come from the defaulted "rubble" entity files.
 */
public class RubbelModel extends DefaultedEntityGeoModel<AbstractExplodeThrowableEntity> {

    public RubbelModel() {
        // The path is spelled "rubble", unlike the class name. The asset files follow the path.
        super(class_2960.method_43902("thematic", "rubble"));
    }
}
