/*
 * Renders the lasso weapon under the fixed "ww_lasso" id, but draws no GeckoLib geometry: every
 * actuallyRender call draws a coiled lasso through WeaponsUtil instead.
 */
package bond.thematic.mod.item.weapons.client;

import bond.thematic.api.ability.effect.client.WeaponsUtil;
import bond.thematic.api.registries.item.ThematicWeapon;
import bond.thematic.api.registries.item.client.ThematicWeaponRenderer;

import net.minecraft.class_1799;
import net.minecraft.class_1921;
import net.minecraft.class_2960;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_4597;
import net.minecraft.class_811;

import software.bernie.geckolib.cache.object.BakedGeoModel;

public class WWLassoRenderer extends ThematicWeaponRenderer {

    public WWLassoRenderer() {
        super(class_2960.method_43902("thematic", "ww_lasso"));
    }

    @Override
    public void method_3166(class_1799 stack, class_811 mode, class_4587 matrices, class_4597 vertexConsumers, int light, int overlay) {
        super.method_3166(stack, mode, matrices, vertexConsumers, light, overlay);
    }

    @Override
    public void actuallyRender(class_4587 poseStack, ThematicWeapon animatable, BakedGeoModel model, class_1921 renderType, class_4597 bufferSource, class_4588 buffer, boolean isReRender, float partialTick, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
        // Only the pose stack and buffer source are used. The baked model, render type, buffer,
        // light, overlay and colour arguments are all ignored, so changes to the ww_lasso model
        // have no effect here.
        WeaponsUtil.renderCoiledLasso(poseStack, bufferSource);
    }
}
