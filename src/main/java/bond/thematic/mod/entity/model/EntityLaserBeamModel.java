/*
 * Gives beam entities GeckoLib's default model, texture and animation paths under the thematic
 * "beam" name, with head turning left off.
 */
package bond.thematic.mod.entity.model;

import bond.thematic.mod.entity.living.BeamEntity;

import net.minecraft.class_2960;

import software.bernie.geckolib.model.DefaultedEntityGeoModel;

public class EntityLaserBeamModel<T extends BeamEntity> extends DefaultedEntityGeoModel<T> {

    public EntityLaserBeamModel() {
        super(class_2960.method_43902("thematic", "beam"));
    }
}
