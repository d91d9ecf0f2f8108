/*
 * GeckoLib model for the Mjolnir block entity; the defaulted base derives its assets from the
 * "thematic:mjolnirblock" id and the "block" subtype.
 */
package bond.thematic.mod.block.entity.model;

import bond.thematic.mod.block.entity.BlockEntityMjolnirBlock;

import net.minecraft.class_1921;
import net.minecraft.class_2960;

import software.bernie.geckolib.model.DefaultedBlockGeoModel;

public class MjolnirBlockModel  extends DefaultedBlockGeoModel<BlockEntityMjolnirBlock> {

    public MjolnirBlockModel() {
        super(class_2960.method_43902("thematic", "mjolnirblock"));
    }

    /**
     * Builds the layer from getTextureResource(animatable) and leaves the passed texture unused.
     */
    public class_1921 getRenderType(BlockEntityMjolnirBlock animatable, class_2960 texture) {
        return class_1921.method_23580(getTextureResource(animatable));
    }

    protected String subtype() {
        return "block";
    }

}
