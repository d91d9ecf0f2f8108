package bond.thematic.api.registries.item.construct.client;

import bond.thematic.api.registries.item.construct.ConstructItem;

import net.minecraft.class_1921;
import net.minecraft.class_2960;

import software.bernie.geckolib.model.DefaultedItemGeoModel;

/**
 * Construct item model: geometry and animations come from the construct's id, and like the other
 * constructs every one uses the willpower texture through the translucent layer.
 */
public class ConstructModel extends DefaultedItemGeoModel<ConstructItem> {
    private static final class_2960 TEX = class_2960.method_43902("thematic", "textures/item/willpower.png");

    public ConstructModel(class_2960 id) {
        super(id);
    }

    @Override
    public class_2960 getTextureResource(ConstructItem animatable) {
        // Every construct gets the same texture, so no per-id texture is ever looked up.
        return TEX;
    }

    @Override
    public class_1921 getRenderType(ConstructItem animatable, class_2960 texture) {
        // The translucent entity layer lets the texture's alpha show. True lets the outline be
        // drawn.
        return class_1921.method_23592(texture, true);
    }
}
