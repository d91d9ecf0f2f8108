/*
 * GeckoLib item model for the arcane workbench block item, with assets found in the "thematic"
 * namespace under "arcane_workbench".
 */
package bond.thematic.mod.block.item.model;

import bond.thematic.mod.block.item.BlockItemArcaneWorkbench;

import net.minecraft.class_1921;
import net.minecraft.class_2960;

import software.bernie.geckolib.model.DefaultedItemGeoModel;

public class ArcaneWorkbenchItemModel extends DefaultedItemGeoModel<BlockItemArcaneWorkbench> {
    public ArcaneWorkbenchItemModel() {
        super(class_2960.method_43902("thematic", "arcane_workbench"));
    }

    @Override
    public class_1921 getRenderType(BlockItemArcaneWorkbench animatable, class_2960 texture) {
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
