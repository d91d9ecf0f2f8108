/*
 * Renders CapShieldEntity with GeckoLib, using a DefaultedEntityGeoModel built from the thematic
 * cap_shield base name. method_3931 returns the fixed cap_shield.png texture for every entity.
 */
package bond.thematic.mod.entity.renderer;

import bond.thematic.mod.entity.living.CapShieldEntity;

import net.minecraft.class_2960;
import net.minecraft.class_5617;

import software.bernie.geckolib.model.DefaultedEntityGeoModel;
import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class CapShieldRenderer extends GeoEntityRenderer<CapShieldEntity> {
    private static final class_2960 TEX =
            class_2960.method_43902("thematic","textures/entity/cap_shield.png");

    public CapShieldRenderer(class_5617.class_5618 mgr) {
        super(mgr, new DefaultedEntityGeoModel<>(
                class_2960.method_43902("thematic","cap_shield")
        ));
    }

    @Override
    public class_2960 method_3931(CapShieldEntity animatable) {
        return TEX;
    }
}
