package bond.thematic.mod.abilities.client;

import bond.thematic.api.registries.armors.armor.ThematicArmor;
import bond.thematic.api.registries.armors.armor.client.ThematicArmorModel;

import net.minecraft.class_1304;
import net.minecraft.class_1921;
import net.minecraft.class_2960;
import net.minecraft.class_4597;

import org.jetbrains.annotations.Nullable;

import software.bernie.geckolib.renderer.GeoArmorRenderer;

/**
 * First-person version of ThematicBeamRenderer: the beam texture over the arms.
 */
public class ThematicBeamFirstPersonRenderer extends GeoArmorRenderer<ThematicArmor> {
    private static final class_1921 LAYER = class_1921.method_23592(class_2960.method_43902("thematic", "textures/armor/beam.png"), true);

    public ThematicBeamFirstPersonRenderer(class_2960 armor) {
        super(new ThematicArmorModel(armor));
    }

    @Override
    public class_1921 getRenderType(ThematicArmor animatable, class_2960 texture, @Nullable class_4597 bufferSource, float partialTick) {
        return LAYER;
    }

    /**
     * In first person only the arms are seen, so only the arms are drawn.
     */
    public void applyBoneVisibilityBySlot(class_1304 currentSlot) {
        this.method_2805(false);
        this.setBoneVisible(this.rightArm, true);
        this.setBoneVisible(this.leftArm, true);
    }
}
