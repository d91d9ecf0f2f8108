/*
 * Gives optic blast projectiles GeckoLib's default "beam" resources, the same assets the laser
 * beam model loads, with head turning left off.
 */
package bond.thematic.mod.entity.model;

import bond.thematic.mod.entity.living.OpticBlastProjectileEntity;

import net.minecraft.class_2960;

import software.bernie.geckolib.model.DefaultedEntityGeoModel;

public class OpticBlastModel extends DefaultedEntityGeoModel<OpticBlastProjectileEntity> {
    public OpticBlastModel() {
        super(class_2960.method_43902("thematic", "beam"));
    }
}
