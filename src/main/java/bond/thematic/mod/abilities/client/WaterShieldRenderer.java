/*
 * Draws a water shield as an armour model that shows only its body bone. Every part uses one fixed
 * water-dome texture under the "thematic" namespace, whatever texture is passed in. A
 * WaterShieldRenderLayer for the "water_shield" ability is attached when the renderer is built.
 */
package bond.thematic.mod.abilities.client;

import bond.thematic.api.registries.armors.armor.ThematicArmor;
import bond.thematic.api.registries.armors.armor.client.ThematicArmorModel;
import bond.thematic.api.registries.armors.armor.client.layer.WaterShieldRenderLayer;

import net.minecraft.class_1304;
import net.minecraft.class_1921;
import net.minecraft.class_2960;
import net.minecraft.class_4597;
import net.minecraft.class_572;

import org.jetbrains.annotations.Nullable;

import software.bernie.geckolib.renderer.GeoArmorRenderer;

public class WaterShieldRenderer extends GeoArmorRenderer<ThematicArmor> {
    private static final class_2960 WATER_DOME_TEX = class_2960.method_43902("thematic", "textures/armor/water_dome.png");
    /**
     * Built once and returned for every render call.
     */
    private static final class_1921 WATER_DOME_LAYER = class_1921.method_23592(WATER_DOME_TEX, true);

    public WaterShieldRenderer(class_2960 armor) {
        super(new ThematicArmorModel(armor));
        addRenderLayer(new WaterShieldRenderLayer<>(this, "water_shield"));
    }

    @Override
    protected void applyBaseTransformations(class_572<?> baseModel) {
        super.applyBaseTransformations(baseModel);
    }

    @Override
    public class_1921 getRenderType(ThematicArmor animatable, class_2960 texture, @Nullable class_4597 bufferSource, float partialTick) {
        // The texture argument is ignored, so the model's own texture is never used.
        return WATER_DOME_LAYER;
    }

    /**
     * Hides every part, then shows only the body, whatever the slot.
     */
    public void applyBoneVisibilityBySlot(class_1304 currentSlot) {
        this.method_2805(false);
        this.setBoneVisible(this.body, true);
    }
}
