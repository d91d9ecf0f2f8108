/*
 * GeckoLib item model for the centrifuge block item, with assets found in the "thematic" namespace
 * under "centrifuge".
 */
package bond.thematic.mod.block.item.model;

import bond.thematic.mod.block.item.BlockItemCentrifuge;

import net.minecraft.class_1921;
import net.minecraft.class_2960;

import software.bernie.geckolib.model.DefaultedItemGeoModel;

public class CentrifugeItemModel extends DefaultedItemGeoModel<BlockItemCentrifuge> {
    public CentrifugeItemModel() {
        super(class_2960.method_43902("thematic", "centrifuge"));
    }

    @Override
    public class_1921 getRenderType(BlockItemCentrifuge animatable, class_2960 texture) {
        // Builds the render type from the model's own texture resource and ignores the texture
        // argument.
        return class_1921.method_23580(getTextureResource(animatable));
    }

    @Override
    protected String subtype() {
        // Picks the block subfolder for the defaulted asset paths.
        return "block";
    }
}
