package bond.thematic.api.registries.armors.armor.client.layer;

import bond.thematic.api.ability.ThematicAbility;
import bond.thematic.api.registries.armors.armor.ThematicArmor;
import bond.thematic.api.util.AbilityUtils;
import bond.thematic.api.util.AzureHelper;
import bond.thematic.api.util.ThematicHelper;
import bond.thematic.mod.Thematic;
import bond.thematic.mod.abilities.PowerUnleashAbility;

import com.mojang.blaze3d.systems.RenderSystem;

import java.util.List;
import java.util.Optional;

import net.minecraft.class_1657;
import net.minecraft.class_1921;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_4597;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import software.bernie.geckolib.cache.GeckoLibCache;
import software.bernie.geckolib.cache.object.BakedGeoModel;
import software.bernie.geckolib.cache.object.GeoBone;
import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.renderer.GeoRenderer;

public class UnleashBeamRenderLayer<T extends GeoAnimatable> extends FastBaseThematicRenderLayer<T> {
    
    private static final String DEFAULT_MODEL = "geo/armor/unleash.geo.json";
    private static final String DEFAULT_TEXTURE = "textures/armor/willpower_beam.png";
    private static final String BODY_BONE = "armorBody";
    private static final String BEAM_BONE = "beam";
    
    public UnleashBeamRenderLayer(@NotNull GeoRenderer<T> renderer, @NotNull String abilityID) {
        // Filtering is on the body bone, so the beam is drawn once, relative to the armor body.
        super(renderer, abilityID, () -> List.of(BODY_BONE));
    }
    
    @Override
    protected void renderFiltered(@NotNull class_4587 poseStack, @Nullable T animatable, @Nullable GeoBone bone,
                                  @Nullable class_1921 renderType, @Nullable class_4597 bufferSource,
                                  @Nullable class_4588 buffer, float partialTick, int packedLight, int packedOverlay) {
        // Any missing render input skips the beam altogether and throws no error.
        if (animatable == null || bone == null || renderType == null || bufferSource == null || buffer == null) {
            return;
        }
        
        executeWithErrorHandling(poseStack, renderType, bufferSource, () -> {
            renderHandBeam(animatable, poseStack, partialTick, renderType, packedLight, packedOverlay);
        });
    }
    
    /**
     * Renders the beam model while the unleash ability is in its beam phase.
     * 
     * @param animatable The armor animatable for which the beam will be rendered
     * @param poseStack The pose stack for applying transformations
     * @param partialTick The partial tick time
     * @param originalRenderType The original render type
     * @param packedLight The packed light level
     * @param packedOverlay The packed overlay
     */
    private void renderHandBeam(@Nullable T animatable, @NotNull class_4587 poseStack, float partialTick, @NotNull class_1921 originalRenderType, int packedLight, int packedOverlay) {
        if (!(getCurrentLivingEntity() instanceof class_1657 armorPlayer)) return;
        if (!(animatable instanceof ThematicArmor armor)) return;
        
        ThematicAbility ability = ThematicHelper.getInstanceOf(armorPlayer, PowerUnleashAbility.class);
        if (!(ability instanceof PowerUnleashAbility powerUnleash)) return;
        if (!AbilityUtils.isActive(armorPlayer, powerUnleash.getId())) return;
        
        // Calculate elapsed time since activation
        float totalAbilityDurationTicks = (float) powerUnleash.duration(armorPlayer);
        // getCooldown is treated as ticks left while active, so elapsed equals duration minus
        // remaining.
        float remainingActiveTicks = (float) powerUnleash.getCooldown(armorPlayer);
        float elapsedTicks = totalAbilityDurationTicks - remainingActiveTicks;
        
        float renderStartEffectAtElapsedTicks = 10; // Beam rendering begins after this many ticks of being active.
        float beamVisualDurationTicks = 80;        // Duration for which the beam is visible.
        float renderEndEffectAtElapsedTicks = renderStartEffectAtElapsedTicks + beamVisualDurationTicks; // Tick of elapsedTicks when rendering stops.
        
        // The beam shows only from 10 up to 90 ticks of elapsed time, with the end excluded.
        if (elapsedTicks < renderStartEffectAtElapsedTicks || elapsedTicks >= renderEndEffectAtElapsedTicks) {
            return;
        }
        
        String modelPath = "geo/armor/unleash.geo.json";
        // The texture follows the corps prefix; willpower maps to the constant texture path
        // instead.
        String texturePath = "textures/armor/" + powerUnleash.getCorpsType().getPrefix() + "_beam.png";
        if (powerUnleash.getCorpsType().getPrefix().equals("willpower")) {
            texturePath = DEFAULT_TEXTURE;
        }
        
        // Get the pre-baked model from GeckoLib cache
        BakedGeoModel geoModel = 
            GeckoLibCache.getBakedModels()
                .get(class_2960.method_43902("thematic", modelPath));
        
        if (geoModel == null) {
            Thematic.LOGGER.warn("UnleashBeamRenderLayer: Could not find baked model: {}", modelPath);
            return;
        }
        
        // Find the 'beam' bone in the loaded model
        Optional<GeoBone> beamRootBone = geoModel.getBone(BEAM_BONE);
        if (beamRootBone.isEmpty()) {
            Thematic.LOGGER.warn("UnleashBeamRenderLayer: Could not find root bone '{}' in model: {}", BEAM_BONE, modelPath);
            return;
        }
        
        // Get the buffer source for the beam
        class_310 mc = class_310.method_1551();
        if (mc == null) return;
        // The beam is written to the client's main buffer source, not the one passed to the layer.
        class_4597 vertexConsumerProvider = mc.method_22940().method_23001();
        if (vertexConsumerProvider == null) return;
        
        // Define the beam-specific render type
        class_1921 renderLayer = createBeaconBeamLayer(texturePath);
        if (renderLayer == null) {
            Thematic.LOGGER.warn("UnleashBeamRenderLayer: Could not create beacon beam layer for texture: {}", texturePath);
            return;
        }
        
        // Occasionally switch to an energy swirl with a time-based UV offset
        if (Thematic.random.nextFloat() > 0.95) {
            class_2960 swirlTexture = class_2960.method_43902("thematic", texturePath);
            renderLayer = class_1921.method_23018(swirlTexture, elapsedTicks % 20.0F / 20.0F, elapsedTicks % 10.0F / 10.0F);
        }
        
        // The push here is matched by the pop at the end so the beam's bone transforms do not leak
        // into the armor.
        poseStack.method_22903();
        
        // Add necessary OpenGL state settings for beam rendering
        RenderSystem.disableCull();

        // Cull is off so the inside faces of the beam also show.
        AzureHelper.renderRecursively(
            poseStack, armor, beamRootBone.get(),
            renderLayer, vertexConsumerProvider, vertexConsumerProvider.getBuffer(renderLayer),
            true, partialTick, packedLight, packedOverlay, 1f, 1, 1, 1
        );
        
        // Reset the VertexConsumer used to be no longer tied to beam render type
        vertexConsumerProvider.getBuffer(originalRenderType);
        
        RenderSystem.enableCull();
        
        poseStack.method_22909();
    }



}
