package bond.thematic.mod.abilities.client;

import bond.thematic.api.registries.armors.armor.ThematicArmor;

import net.minecraft.class_1921;
import net.minecraft.class_2960;
import net.minecraft.class_4597;

import org.jetbrains.annotations.Nullable;

import software.bernie.geckolib.renderer.GeoArmorRenderer;

/**
 * Armor renderer that draws the suit again with LunarAbsorptionModel's ice beam texture.
 */
public class LunarAbsorptionRenderer extends GeoArmorRenderer<ThematicArmor> {
    /**
     * One renderer per armor id. The id is handed only to LunarAbsorptionModel, so geometry and
     * texture both come from that model.
     */
    public LunarAbsorptionRenderer(class_2960 armor) {
        super(new LunarAbsorptionModel(armor));
    }

    /**
     * The wearer, buffer source and tick are ignored, so every wearer of this armor gets the same
     * render type.
     */
    @Override
    public class_1921 getRenderType(ThematicArmor animatable, class_2960 texture, @Nullable class_4597 bufferSource, float partialTick) {
        // The model's fixed texture, drawn translucent over the suit.
        return class_1921.method_23592(texture, true);
    }
}
