package bond.thematic.mod.entity.renderer;

import bond.thematic.mod.entity.living.ManhunterEntity;
import bond.thematic.mod.entity.model.ManhunterModel;

import net.minecraft.class_5617;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

/**
 * Manhunter robot drawn with its own model, which falls back to the shared entity animations.
 */
public class ManhunterEntityRenderer extends GeoEntityRenderer<ManhunterEntity> {

    public ManhunterEntityRenderer(class_5617.class_5618 renderManager) {
        // Every Manhunter shares this one model type, so a change of look belongs in
        // ManhunterModel.
        super(renderManager, new ManhunterModel());
    }
}
