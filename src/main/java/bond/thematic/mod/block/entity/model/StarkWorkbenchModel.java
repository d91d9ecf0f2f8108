/*
 * GeckoLib model for the Stark workbench block entity; its assets are found from the
 * "thematic:stark_workbench" id plus the "block" subtype.
 */
package bond.thematic.mod.block.entity.model;

import bond.thematic.mod.block.entity.BlockEntityStarkWorkbench;

import net.minecraft.class_1921;
import net.minecraft.class_2960;

import software.bernie.geckolib.model.DefaultedBlockGeoModel;

public class StarkWorkbenchModel  extends DefaultedBlockGeoModel<BlockEntityStarkWorkbench> {

    public StarkWorkbenchModel() {
        super(class_2960.method_43902("thematic", "stark_workbench"));
    }

    /**
     * Passes getTextureResource(animatable) rather than the texture argument to
     * class_1921.method_23580.
     */
    public class_1921 getRenderType(BlockEntityStarkWorkbench animatable, class_2960 texture) {
        return class_1921.method_23580(getTextureResource(animatable));
    }

    protected String subtype() {
        return "block";
    }

}
