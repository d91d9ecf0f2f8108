/*
 * Geckolib item model for ThematicArmor that takes its geometry from the identifier passed in but
 * always returns the fixed ice beam texture.
 */
package bond.thematic.mod.abilities.client;

import bond.thematic.api.registries.armors.armor.ThematicArmor;

import net.minecraft.class_2960;

import software.bernie.geckolib.model.DefaultedItemGeoModel;

public class LunarAbsorptionModel extends DefaultedItemGeoModel<ThematicArmor> {
    private static final class_2960 ICE_BEAM_TEX = class_2960.method_43902("thematic", "textures/abilities/ice_beam.png");
    public LunarAbsorptionModel(class_2960 armor) {
        super(armor);
    }

    /**
     * Ignores the animatable, so every instance uses the same texture.
     */
    @Override
    public class_2960 getTexture(ThematicArmor animatable) {
        return ICE_BEAM_TEX;
    }

    protected String subtype() {
        return "armor";
    }
}
