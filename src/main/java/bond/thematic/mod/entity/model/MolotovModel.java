package bond.thematic.mod.entity.model;

import bond.thematic.api.registries.entity.AbstractExplodeThrowableEntity;

import net.minecraft.class_2960;

import software.bernie.geckolib.model.DefaultedEntityGeoModel;

/**
 * Molotov cocktail. Assets come from the defaulted "molotov" entity files.
 */
public class MolotovModel extends DefaultedEntityGeoModel<AbstractExplodeThrowableEntity> {

    public MolotovModel() {
        // Path "molotov" in the thematic namespace. The asset files must keep this exact name.
        super(class_2960.method_43902("thematic", "molotov"));
    }
}
