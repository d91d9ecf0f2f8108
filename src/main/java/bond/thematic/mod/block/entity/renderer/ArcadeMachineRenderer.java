package bond.thematic.mod.block.entity.renderer;

import bond.thematic.mod.block.entity.BlockEntityArcadeMachine;

import net.minecraft.class_2960;

import software.bernie.geckolib.model.DefaultedBlockGeoModel;
import software.bernie.geckolib.renderer.GeoBlockRenderer;

/**
 * GeckoLib renderer for the arcade machine, drawn with the "arcade_machine" block assets.
 */
public class ArcadeMachineRenderer extends GeoBlockRenderer<BlockEntityArcadeMachine> {

    public ArcadeMachineRenderer() {
        // GeckoLib expands this id into the geo, texture and animation files for arcade_machine
        // under its block folders.
        super(new DefaultedBlockGeoModel<>(class_2960.method_43902("thematic", "arcade_machine")));
    }
}
