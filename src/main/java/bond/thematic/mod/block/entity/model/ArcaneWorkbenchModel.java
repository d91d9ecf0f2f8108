/*
 * GeckoLib model for the arcane workbench block entity; the defaulted base finds its assets from
 * the "thematic:arcane_workbench" id together with the subtype below.
 */
package bond.thematic.mod.block.entity.model;

import bond.thematic.mod.block.entity.BlockEntityArcaneWorkbench;

import net.minecraft.class_1921;
import net.minecraft.class_2960;

import software.bernie.geckolib.model.DefaultedBlockGeoModel;

public class ArcaneWorkbenchModel extends DefaultedBlockGeoModel<BlockEntityArcaneWorkbench> {

    public ArcaneWorkbenchModel() {
        super(class_2960.method_43902("thematic", "arcane_workbench"));
    }

    /**
     * Ignores the texture argument and passes the entity's own texture from getTextureResource to
     * class_1921.method_23580.
     */
    public class_1921 getRenderType(BlockEntityArcaneWorkbench animatable, class_2960 texture) {
        return class_1921.method_23580(getTextureResource(animatable));
    }

    protected String subtype() {
        return "block";
    }
}
