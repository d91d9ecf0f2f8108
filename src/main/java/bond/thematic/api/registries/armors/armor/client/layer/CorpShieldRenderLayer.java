/*
 * Draws a coloured sphere around a living entity while it has a shield. hasShield grants one when
 * the entity's own abilityID ability is active, or when the entity has the checked status effect
 * and any teammate returned by ThematicHelper.teamMembers has that ability active. render takes
 * the entity from the armor renderer, draws two spheres in the corps colour with different alpha
 * values, and restores the pose stack. Per-bone rendering is left to the parent class.
 */
package bond.thematic.api.registries.armors.armor.client.layer;

import bond.thematic.api.ability.corp.CorpsType;
import bond.thematic.api.registries.effect.ThematicStatusEffects;
import bond.thematic.api.util.AbilityUtils;
import bond.thematic.api.util.SphereUtil;
import bond.thematic.api.util.ThematicHelper;

import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1921;
import net.minecraft.class_2960;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_4597;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import software.bernie.geckolib.cache.object.BakedGeoModel;
import software.bernie.geckolib.cache.object.GeoBone;
import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.renderer.GeoRenderer;

public class CorpShieldRenderLayer<T extends GeoAnimatable> extends BaseThematicRenderLayer<T> {
    
    private final CorpsType corpsType;
    private static final class_2960 WHITE_TEXTURE = class_2960.method_43902("minecraft", "textures/misc/white.png");

    public CorpShieldRenderLayer(@NotNull GeoRenderer<T> renderer, @NotNull String abilityId, @NotNull CorpsType corpsType) {
        super(renderer, abilityId);
        this.corpsType = corpsType;
    }

    public boolean hasShield(class_1309 playerEntity) {
        if (AbilityUtils.isActive(playerEntity, abilityID)) {
            return true;
        } else if (playerEntity.method_6059(ThematicStatusEffects.field_5907)){
            // Teammates are searched only when the entity's own ability is off and it has the
            // effect; the first active teammate ends the search.
            var teammates = ThematicHelper.teamMembers(playerEntity, 24f);
            for (class_1657 teammate : teammates) {
                if (AbilityUtils.isActive(teammate, abilityID)) return true;
            }
        }
        return false;
    }

    @Override
    public void render(@NotNull class_4587 poseStack,
                       @Nullable T animatable,
                       @Nullable BakedGeoModel bakedModel,
                       @Nullable class_1921 renderType,
                       @Nullable class_4597 bufferSource,
                       @Nullable class_4588 buffer,
                       float partialTick,
                       int packedLight,
                       int packedOverlay) {
        if (animatable == null || bufferSource == null) {
            return;
        }
        
        class_1309 livingEntity = getCurrentLivingEntity();
        if (livingEntity == null || !hasShield(livingEntity)) {
            return;
        }
        
        poseStack.method_22903();
        // Both spheres are drawn inside this push and pop, lifted 0.2 on the y axis from the
        // model's origin.
        poseStack.method_46416(0, 0.2f, 0);
        
        int colorInt = corpsType.getColor().getColor();
        
        // The colour's top byte is replaced: for 0x12FF3366 the core gets 0x80FF3366 and the glow
        // below gets 0x40FF3366, so the glow's alpha value is half the core's.
        int coreAlpha = 0x80000000 | (colorInt & 0x00FFFFFF);
        // A new beacon-beam layer for the white texture is built on each call here, not through
        // the base class cache, which only builds "thematic" paths.
        SphereUtil.renderCorpSphere(poseStack, bufferSource, 
                class_1921.method_23592(WHITE_TEXTURE, true),
                1.5f, 24, 24, coreAlpha, packedLight, packedOverlay);
        
        int glowAlpha = 0x40000000 | (colorInt & 0x00FFFFFF);
        SphereUtil.renderGlowSphere(poseStack, bufferSource, 
                class_1921.method_23592(WHITE_TEXTURE, true),
                1.5f, 24, 24, glowAlpha, packedLight, packedOverlay, 5, 0.15f);
        
        poseStack.method_22909();
    }
    
    @Override
    public void renderForBone(@NotNull class_4587 poseStack,
                              @Nullable T animatable,
                              @Nullable GeoBone bone,
                              @Nullable class_1921 renderType,
                              @Nullable class_4597 bufferSource,
                              @Nullable class_4588 buffer,
                              float partialTick,
                              int packedLight,
                              int packedOverlay) {
        // Adds nothing to the inherited per-bone pass; the shield is drawn only from render.
        super.renderForBone(poseStack, animatable, bone, renderType, bufferSource, buffer, partialTick, packedLight, packedOverlay);
    }
}
