/*
 * Draws a beam model over a player's armor body while the player holds down a power-unleash
 * ability. renderFiltered checks that every rendering input is present and hands off to
 * renderHandBeam inside the base layer's error handling. renderHandBeam checks the player, armor,
 * ability and elapsed time in turn, picks a texture from the player's charge ability if there is
 * one, loads the baked beam model from GeckoLib's cache, and renders its beam bone with culling
 * off through the client's buffer provider.
 */
package bond.thematic.api.registries.armors.armor.client.layer;

import bond.thematic.api.ability.ThematicAbility;
import bond.thematic.api.registries.armors.armor.ThematicArmor;
import bond.thematic.api.util.AbilityUtils;
import bond.thematic.api.util.AzureHelper;
import bond.thematic.api.util.ThematicHelper;
import bond.thematic.mod.Thematic;
import bond.thematic.mod.abilities.PowerChargeAbility;
import bond.thematic.mod.abilities.PowerUnleashHoldAbility;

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

@SuppressWarnings({"rawtypes", "unchecked"})
public class HeldUnleashBeamRenderLayer<T extends GeoAnimatable> extends FastBaseThematicRenderLayer<T> {

    // Both paths are resolved in the thematic namespace; the default texture is replaced whenever
    // the player has a PowerChargeAbility.
    private static final String DEFAULT_MODEL = "geo/armor/unleash.geo.json";
    private static final String DEFAULT_TEXTURE = "textures/armor/willpower_beam.png";
    private static final String BODY_BONE = "armorBody";
    private static final String BEAM_BONE = "beam";

    public HeldUnleashBeamRenderLayer(@NotNull GeoRenderer<T> renderer, @NotNull String abilityID) {
        // The base layer is given only the body bone name, so the beam is tied to the armor body
        // bone.
        super(renderer, abilityID, () -> List.of(BODY_BONE));
    }

    @Override
    protected void renderFiltered(
            @NotNull class_4587 poseStack, @Nullable T animatable, @Nullable GeoBone bone,
            @Nullable class_1921 renderType, @Nullable class_4597 bufferSource,
            @Nullable class_4588 buffer, float partialTick, int packedLight, int packedOverlay) {

        // Any missing render input skips the frame without logging.
        if (animatable == null || bone == null || renderType == null || bufferSource == null || buffer == null) return;

        executeWithErrorHandling(poseStack, renderType, bufferSource, () ->
                renderHandBeam(animatable, poseStack, partialTick, renderType, packedLight, packedOverlay));
    }

    private void renderHandBeam(@Nullable T animatable, @NotNull class_4587 poseStack, float partialTick, @NotNull class_1921 originalRenderType, int packedLight, int packedOverlay) {
        if (!(this.getCurrentLivingEntity() instanceof class_1657 armorPlayer)) return;
        if (!(animatable instanceof ThematicArmor armor)) return;

        // The beam needs the player's PowerUnleashHoldAbility instance, and that ability must
        // currently be held down; otherwise nothing is drawn.
        ThematicAbility ability = ThematicHelper.getInstanceOf(armorPlayer, PowerUnleashHoldAbility.class);
        if (!(ability instanceof PowerUnleashHoldAbility powerUnleash)) return;
        if (!AbilityUtils.isHeldDown(armorPlayer, powerUnleash.getId())) return;

        float totalAbilityDurationTicks = (float) powerUnleash.duration(armorPlayer);
        float remainingActiveTicks = (float) powerUnleash.getCooldown(armorPlayer);
        // Elapsed time is the ability's duration minus what is left of its cooldown. With a
        // duration of 100 and 95 left, elapsedTicks is 5 and the 10-tick threshold below hides the
        // beam; with 85 left it is 15 and the beam shows.
        float elapsedTicks = totalAbilityDurationTicks - remainingActiveTicks;
        float renderStartEffectAtElapsedTicks = 10.0f;
        if (elapsedTicks < renderStartEffectAtElapsedTicks) return;

        String modelPath = DEFAULT_MODEL;
        String texturePath = DEFAULT_TEXTURE;

        ThematicAbility chargeAbility = ThematicHelper.getInstanceOf(armorPlayer, PowerChargeAbility.class);
        if (chargeAbility instanceof PowerChargeAbility powerCharge) {
            // The charge ability's corps prefix names the texture file, giving each corps type its
            // own beam texture.
            texturePath = "textures/armor/" + powerCharge.getCorpsType().getPrefix() + ".png";
        }

        // The model comes from GeckoLib's baked-model cache rather than from the renderer's
        // current model, so a missing entry only logs a warning and skips the beam.
        BakedGeoModel geoModel = GeckoLibCache.getBakedModels().get(class_2960.method_43902("thematic", modelPath));
        if (geoModel == null) {
            Thematic.LOGGER.warn("UnleashBeamRenderLayer: Could not find baked model: {}", modelPath);
            return;
        }

        Optional<GeoBone> beamRootBone = geoModel.getBone(BEAM_BONE);
        if (beamRootBone.isEmpty()) {
            Thematic.LOGGER.warn("UnleashBeamRenderLayer: Could not find root bone '{}' in model: {}", BEAM_BONE, modelPath);
            return;
        }

        class_310 mc = class_310.method_1551();
        if (mc == null) return;
        class_4597 vertexConsumerProvider = mc
                .method_22940()
                .method_23001();
        if (vertexConsumerProvider == null) return;

        // Built by the base layer from the texture path; a null result logs a warning and aborts.
        class_1921 renderLayer = createBeaconBeamLayer(texturePath);
        if (renderLayer == null) {
            Thematic.LOGGER.warn("UnleashBeamRenderLayer: Could not create beacon beam layer for texture: {}", texturePath);
            return;
        }

        // On roughly one frame in twenty, the layer is replaced by one built from the same texture
        // with two offsets taken from elapsed time. At elapsedTicks 25 these are 0.25 and 0.5, and
        // they cycle through [0, 1) every 20 and every 10 ticks.
        if (Thematic.random.nextFloat() > 0.95) {
            class_2960 swirlTexture = class_2960.method_43902("thematic", texturePath);
            renderLayer = class_1921.method_23018(
                    swirlTexture,
                    (elapsedTicks % 20f) / 20f,
                    (elapsedTicks % 10f) / 10f
            );
        }

        poseStack.method_22903();
        // Culling is turned off so the beam model's faces show from both sides; it is restored
        // after drawing, together with the pose pop.
        RenderSystem.disableCull();

        // The beam bone and its children are drawn untinted and fully opaque, with 1 on every
        // colour channel.
        AzureHelper.renderRecursively(
                poseStack, armor, beamRootBone.get(), renderLayer,
                vertexConsumerProvider, vertexConsumerProvider.getBuffer(renderLayer),
                true, partialTick, packedLight, packedOverlay,
                1f, 1f, 1f, 1f);

        // Requests the caller's original render type from the same provider again. The returned
        // buffer is unused, so only the switch back on the provider matters.
        vertexConsumerProvider.getBuffer(originalRenderType);

        RenderSystem.enableCull();
        poseStack.method_22909();
    }
}
