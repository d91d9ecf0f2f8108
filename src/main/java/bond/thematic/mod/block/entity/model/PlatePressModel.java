/*
 * Lets GeckoLib find the plate press assets under the "thematic:plate_press" id and the "block"
 * subtype, and chooses the layer the press is drawn with.
 */
package bond.thematic.mod.block.entity.model;

import bond.thematic.mod.block.entity.PlatePressBlockEntity;

import net.minecraft.class_1921;
import net.minecraft.class_2960;

import software.bernie.geckolib.model.DefaultedBlockGeoModel;

/**
 * GeckoLib model for {@link PlatePressBlockEntity}.
 */

public final class PlatePressModel extends DefaultedBlockGeoModel<PlatePressBlockEntity> {

    public PlatePressModel() {
        super(class_2960.method_43902("thematic", "plate_press"));
    }

    /**
     * The layer always comes from the entity's own texture lookup, whatever texture the caller
     * passes.
     */
    public class_1921 getRenderType(PlatePressBlockEntity animatable,
                                        class_2960 texture) {
        return class_1921.method_23580(getTextureResource(animatable));
    }

    /**
     * This subtype goes into the asset paths the defaulted base builds.
     */
    protected String subtype() {
        return "block";
    }
}
