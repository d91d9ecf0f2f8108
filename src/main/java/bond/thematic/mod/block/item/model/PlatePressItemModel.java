/*
 * GeckoLib item model for the plate press block item, with assets found in the "thematic"
 * namespace under "plate_press".
 */
package bond.thematic.mod.block.item.model;

import bond.thematic.mod.block.item.BlockItemPlatePress;

import net.minecraft.class_1921;
import net.minecraft.class_2960;

import software.bernie.geckolib.model.DefaultedItemGeoModel;

public class PlatePressItemModel extends DefaultedItemGeoModel<BlockItemPlatePress> {
    public PlatePressItemModel() {
        super(class_2960.method_43902("thematic", "plate_press"));
    }

    @Override
    public class_1921 getRenderType(BlockItemPlatePress animatable, class_2960 texture) {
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
