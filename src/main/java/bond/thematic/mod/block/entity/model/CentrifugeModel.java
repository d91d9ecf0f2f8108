/*
 * Gives the centrifuge's GeckoLib rendering its asset lookup and its draw layer; asset paths come
 * from the "thematic:centrifuge" id combined with the "block" subtype.
 */
package bond.thematic.mod.block.entity.model;

import bond.thematic.mod.block.entity.CentrifugeBlockEntity;

import net.minecraft.class_1921;
import net.minecraft.class_2960;

import software.bernie.geckolib.model.DefaultedBlockGeoModel;

/**
 * GeckoLib model for {@link CentrifugeBlockEntity}.
 */
public class CentrifugeModel extends DefaultedBlockGeoModel<CentrifugeBlockEntity> {

    public CentrifugeModel() {
        super(class_2960.method_43902("thematic", "centrifuge"));
    }

    /**
     * The texture parameter is not used; the layer is always built from getTextureResource for the
     * entity being drawn.
     */
    public class_1921 getRenderType(CentrifugeBlockEntity animatable,
                                        class_2960 texture) {
        return class_1921.method_23580(getTextureResource(animatable));
    }

    /**
     * The defaulted base puts this subtype into each asset path it builds.
     */
    protected String subtype() {
        return "block";
    }
}
