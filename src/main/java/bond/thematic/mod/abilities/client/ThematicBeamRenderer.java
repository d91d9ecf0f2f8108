/*
 * Renders a beam armour model that shows only the head and right arm. It takes its texture from
 * the wearer's "hand_beam" ability, or failing that "heat_vision". For players, the right arm
 * follows baseModel.field_3398's angles plus extra pitch from the HandBeamAbility cooldown. Render
 * types per texture path are cached in one static map shared by every instance.
 */
package bond.thematic.mod.abilities.client;

import bond.thematic.api.ability.ThematicAbility;
import bond.thematic.api.registries.armors.armor.ThematicArmor;
import bond.thematic.api.registries.armors.armor.client.ThematicArmorModel;
import bond.thematic.api.util.ThematicHelper;
import bond.thematic.mod.abilities.HandBeamAbility;

import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.class_1304;
import net.minecraft.class_1657;
import net.minecraft.class_1921;
import net.minecraft.class_2960;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_4597;
import net.minecraft.class_572;

import org.jetbrains.annotations.Nullable;

import software.bernie.geckolib.cache.object.BakedGeoModel;
import software.bernie.geckolib.renderer.GeoArmorRenderer;

public class ThematicBeamRenderer extends GeoArmorRenderer<ThematicArmor> {
    public ThematicBeamRenderer(class_2960 armor) {
        super(new ThematicArmorModel(armor));
    }

    @Override
    protected void applyBaseTransformations(class_572<?> baseModel) {
        super.applyBaseTransformations(baseModel);

        // Only players get the arm adjustment; other entities keep the base transform.
        if (this.currentEntity instanceof class_1657 livingEntity) {
            ThematicAbility beam = ThematicHelper.getInstanceOf(livingEntity, HandBeamAbility.class);
            double cooldown = 0;
            if (beam != null) {
                cooldown = beam.getCooldown(livingEntity);
            }
            // The cooldown is capped at 20: a cooldown of 10 gives fraction 0.5 and extra pitch
            // π/4; no ability gives 0.
            double cooldownFraction = Math.min(cooldown / 20.0, 1.0);
            double additionalPitch = (float) (Math.PI / 2) * cooldownFraction;
            // Negates the first two of baseModel.field_3398's angles, keeps the third, and adds
            // the cooldown pitch to the first.
            this.rightArm.updateRotation((float) (-baseModel.field_3398.field_3654+additionalPitch), -baseModel.field_3398.field_3675, baseModel.field_3398.field_3674);
        }
    }

    @Override
    public void method_2828(class_4587 poseStack, class_4588 buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
        super.method_2828(poseStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
    }

    @Override
    public void actuallyRender(class_4587 poseStack, ThematicArmor animatable, BakedGeoModel model, class_1921 renderType, class_4597 bufferSource, class_4588 buffer, boolean isReRender, float partialTick, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
        super.actuallyRender(poseStack, animatable, model, renderType, bufferSource, buffer, isReRender, partialTick, packedLight, packedOverlay, red, green, blue, alpha);
    }

    /**
     * Keyed by texture path and static, so every renderer reuses one render type per path.
     */
    private static final ConcurrentHashMap<String, class_1921> BEAM_RENDER_CACHE = new ConcurrentHashMap<>();

    @Override
    public class_1921 getRenderType(ThematicArmor animatable, class_2960 texture, @Nullable class_4597 bufferSource, float partialTick) {
        // With no current stack, a fresh render type from the given texture is returned on each
        // call, uncached.
        if (getCurrentStack() != null) {
            ThematicAbility ability = ThematicHelper.getArmor(getCurrentStack()).getAbility("hand_beam");
            if (ability == null) ability = ThematicHelper.getArmor(getCurrentStack()).getAbility("heat_vision");
            // Used under the "thematic" namespace when neither ability exists or its assets give
            // no texture.
            String newTexture = "textures/armor/beam.png";
            if (ability != null && ability.assets() != null && ability.assets().texture() != null) {
                newTexture = ability.assets().texture();
            }
            class_1921 cached = BEAM_RENDER_CACHE.get(newTexture);
            if (cached == null) {
                cached = class_1921.method_23592(class_2960.method_43902("thematic", newTexture), true);
                BEAM_RENDER_CACHE.put(newTexture, cached);
            }
            return cached;
        }
        return class_1921.method_23592(texture, true);
    }

    /**
     * Every slot gets the same result: all parts hidden, then head and right arm shown.
     */
    public void applyBoneVisibilityBySlot(class_1304 currentSlot) {
        this.method_2805(false);
        this.setBoneVisible(this.head, true);
        this.setBoneVisible(this.rightArm, true);
    }
}
