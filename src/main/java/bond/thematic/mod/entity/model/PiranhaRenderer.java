package bond.thematic.mod.entity.model;

import bond.thematic.mod.entity.living.PiranhaEntity;

import net.minecraft.class_2960;
import net.minecraft.class_5617;

import software.bernie.geckolib.model.DefaultedEntityGeoModel;
import software.bernie.geckolib.renderer.GeoEntityRenderer;

/**
 * Piranha summoned by the aquatic abilities; assets come from the defaulted "piranha" entity files.
 */
public class PiranhaRenderer extends GeoEntityRenderer<PiranhaEntity> {

    public PiranhaRenderer(class_5617.class_5618 renderManager) {
        // "piranha" selects the asset files. Renaming either the string or the files breaks the
        // link.
        super(renderManager, new DefaultedEntityGeoModel<>(class_2960.method_43902("thematic", "piranha")));
    }
}
