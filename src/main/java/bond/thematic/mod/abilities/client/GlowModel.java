/*
 * A Geckolib item model for ThematicArmor whose texture is always the glow texture, whatever the
 * animatable. Its other resources come from the given id, with subtype "armor".
 */
package bond.thematic.mod.abilities.client;

import bond.thematic.api.registries.armors.armor.ThematicArmor;

import net.minecraft.class_2960;

import software.bernie.geckolib.model.DefaultedItemGeoModel;

public class GlowModel extends DefaultedItemGeoModel<ThematicArmor> {

    private static final class_2960 GLOW_TEX = class_2960.method_43902("thematic", "textures/armor/glow.png");

    public GlowModel(class_2960 armor) {
        super(armor);
    }

    @Override
    public class_2960 getTexture(ThematicArmor animatable) {
        return GLOW_TEX;
    }

    protected String subtype() {
        return "armor";
    }
}
