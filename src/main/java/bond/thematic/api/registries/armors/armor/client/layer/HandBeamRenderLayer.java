package bond.thematic.api.registries.armors.armor.client.layer;

import bond.thematic.api.ability.ThematicAbility;
import bond.thematic.api.registries.armors.armor.ThematicArmor;
import bond.thematic.api.util.AzureHelper;
import bond.thematic.api.util.ThematicHelper;
import bond.thematic.mod.abilities.FlamethrowerAbility;
import bond.thematic.mod.abilities.HandBeamAbility;
import bond.thematic.mod.abilities.PowerIBeamAbility;
import bond.thematic.mod.abilities.WaterBeamAbility;

import com.mojang.blaze3d.systems.RenderSystem;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import net.minecraft.class_1657;
import net.minecraft.class_1921;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_4597;
import net.minecraft.class_4608;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import software.bernie.geckolib.cache.GeckoLibCache;
import software.bernie.geckolib.cache.object.BakedGeoModel;
import software.bernie.geckolib.cache.object.GeoBone;
import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.renderer.GeoRenderer;
import software.bernie.geckolib.util.RenderUtils;

/**
 * Specialized layer for rendering beam effects on armor hand/arm bones.
 * This layer is responsible for the beam ray effects that emanate from the armor's hands.
 * It provides real-time beam rendering with ability-based visibility control.
 * 
 * Features:
 * - Real-time ability state checking for visibility
 * - Beam model rendering with caching
 * 
 * Performance optimizations:
 * - Beam model caching per ability
 * - Short-lived caching of the ability state per player
 */
public class HandBeamRenderLayer<T extends GeoAnimatable> extends FastBaseThematicRenderLayer<T> {
    
    // Default beam assets
    private static final String DEFAULT_MODEL = "geo/armor/willpower_beam.geo.json";
    private static final String DEFAULT_TEXTURE = "textures/armor/willpower_beam.png";
    
    // Bone names for beam rendering
    private static final String RIGHT_ARM_BONE = "armorRightArm";
    private static final String BEAM_BONE = "beam";
    
    // Vertical offset applied before rendering the beam
    private static final float VERTICAL_OFFSET = 0.5f;
    /**
     * Ability state lookups within this many milliseconds of the last cache clear reuse the stored
     * result.
     */
    private static final long CACHE_DURATION = 50L; // 50ms cache duration
    
    private final boolean renderBeam;
    
    // Performance optimization caches
    private final Map<String, BeamRenderInfo> beamRenderCache = new HashMap<>();
    /**
     * Keyed by player object; entries for all players are dropped together once CACHE_DURATION has
     * passed, so a stale state lasts at most about 50 ms.
     */
    private final Map<class_1657, Boolean> abilityStateCache = new HashMap<>();
    private long lastCacheUpdate = 0;
    
    /**
     * Cached rendering information for beam abilities.
     */
    private static class BeamRenderInfo {
        final GeoBone beamBone;
        final class_1921 renderLayer;
        final BakedGeoModel geoModel;
        
        BeamRenderInfo(@NotNull GeoBone beamBone, @NotNull class_1921 renderLayer, @NotNull BakedGeoModel geoModel) {
            this.beamBone = beamBone;
            this.renderLayer = renderLayer;
            this.geoModel = geoModel;
        }
    }
    
    /**
     * Creates a new hand beam render layer.
     * @param renderer The Geo renderer instance
     * @param abilityID The ability identifier
     * @param renderBeam Whether to render the beam effects
     */
    public HandBeamRenderLayer(@NotNull GeoRenderer<T> renderer, @NotNull String abilityID, boolean renderBeam) {
        super(renderer, abilityID, () -> List.of(RIGHT_ARM_BONE));
        this.renderBeam = renderBeam;
    }
    
    /**
     * Renders the hand beam effect with ability-based visibility control.
     */
    @Override
    protected void renderFiltered(@NotNull class_4587 poseStack, 
                                 @Nullable T animatable,
                                 @Nullable GeoBone bone,
                                 @Nullable class_1921 renderType,
                                 @Nullable class_4597 bufferSource,
                                 @Nullable class_4588 buffer,
                                 float partialTick,
                                 int packedLight,
                                 int packedOverlay) {
        
        if (animatable == null || bone == null || renderType == null || 
            bufferSource == null || buffer == null) {
            return;
        }
        
        // The finally block runs even if beam rendering throws, so the caller's render type buffer
        // is re-selected and culling is re-enabled.
        executeWithErrorHandling(poseStack, renderType, bufferSource, () -> {
            try {
                if (renderBeam) {
                    renderHandBeam(animatable, poseStack, partialTick, renderType);
                }
            } finally {
                // Ensure only the original render type buffer remains active
                bufferSource.getBuffer(renderType);
                RenderSystem.enableCull();
            }
        });
    }
    
    /**
     * Renders the hand beam using Azure-style beam rendering.
     * Includes performance optimizations and caching.
     */
    private void renderHandBeam(@Nullable T animatable, 
                               @NotNull class_4587 poseStack, 
                               float partialTick, 
                               @NotNull class_1921 originalRenderType) {
        
        // Only players are handled; any other entity wearing the armor gets no beam.
        if (!(armorRenderer.getCurrentEntity() instanceof class_1657 armorPlayer)) return;
        if (!(animatable instanceof ThematicArmor armor)) return;
        
        // Checked before looking up the ability or model so that inactive players cost only a map
        // lookup.
        if (!isCachedBeamAbilityActive(armorPlayer)) {
            return; // Beam not active for this player, skip rendering
        }
        
        // Get the ability and check for cached beam info
        ThematicAbility beamAbility = armor.getAbility(abilityID);
        if (beamAbility == null) return;
        
        BeamRenderInfo renderInfo = getCachedBeamRenderInfo(beamAbility);
        if (renderInfo == null) return;
        
        // Get the vertex consumer provider for beam rendering
        class_310 mc = class_310.method_1551();
        if (mc == null) return;
        // The beam is drawn into the client's own buffer source rather than the one passed to the
        // layer, so its render type differs from the layer's.
        class_4597 immediate = mc.method_22940().method_23001();
        if (immediate == null) return;
        
        // Apply the vertical offset transformation before rendering beam
        poseStack.method_46416(0f, VERTICAL_OFFSET, 0f);
        
        // Render the beam using cached information and proper transformations
        class_4588 beamBuffer = immediate.getBuffer(renderInfo.renderLayer);
        // Uses full brightness and the current tick instead of the entity's light and partial
        // tick, so the beam glows the same regardless of surroundings.
        AzureHelper.renderRecursively(poseStack, armor, renderInfo.beamBone, renderInfo.renderLayer,
                immediate, beamBuffer, true, (float)RenderUtils.getCurrentTick(), 0,
                class_4608.field_21444, 1f, 1f, 1f, 1f);

        // Restore the original buffer so subsequent layers use the expected render type
        immediate.getBuffer(originalRenderType);
    }
    
    /**
     * Ability state checking with short-lived caching to avoid repeated
     * ability state lookups.
     */
    private boolean isCachedBeamAbilityActive(@NotNull class_1657 player) {
        // Wall clock time, not game ticks, so the cache expires even while the game is paused.
        long currentTime = System.currentTimeMillis();
        
        // Clear cache periodically to ensure fresh data
        if (currentTime - lastCacheUpdate > CACHE_DURATION) {
            // Clearing everything at once also keeps the map from growing with players who are no
            // longer rendered.
            abilityStateCache.clear();
            lastCacheUpdate = currentTime;
        }
        
        // Check cached value first
        Boolean cachedResult = abilityStateCache.get(player);
        if (cachedResult != null) {
            return cachedResult;
        }
        
        // Perform actual check and cache result
        boolean isActive = ThematicHelper.isHeldInstanceDown(player, HandBeamAbility.class) ||
                          ThematicHelper.isHeldInstanceDown(player, PowerIBeamAbility.class) ||
                          ThematicHelper.isHeldInstanceDown(player, FlamethrowerAbility.class) ||
                          ThematicHelper.isHeldInstanceDown(player, WaterBeamAbility.class);
        
        abilityStateCache.put(player, isActive);
        return isActive;
    }
    
    /**
     * Gets cached beam rendering information for the ability.
     * Creates and caches the information if not already present.
     */
    @Nullable
    private BeamRenderInfo getCachedBeamRenderInfo(@NotNull ThematicAbility beamAbility) {
        // The cache is keyed by ability id only, so two abilities with the same id share one model
        // and texture.
        String cacheKey = beamAbility.getId();
        if (cacheKey == null) return null;
        
        BeamRenderInfo cached = beamRenderCache.get(cacheKey);
        if (cached != null) {
            return cached;
        }
        
        // Create new beam render information
        String modelPath = DEFAULT_MODEL;
        String texturePath = DEFAULT_TEXTURE;
        
        // Texture and model fall back independently; an ability may override one and keep the
        // default for the other.
        if (beamAbility.assets() != null) {
            if (beamAbility.assets().texture() != null) {
                texturePath = beamAbility.assets().texture();
            }
            if (beamAbility.assets().model() != null) {
                modelPath = beamAbility.assets().model();
            }
        }
        
        // Get the baked model and find the beam bone
        BakedGeoModel geoModel = GeckoLibCache.getBakedModels().get(class_2960.method_43902("thematic", modelPath));
        // A missing model or bone is not cached, so the lookup is retried on every frame until it
        // succeeds.
        if (geoModel == null) return null;
        
        Optional<GeoBone> beam = geoModel.getBone(BEAM_BONE);
        if (beam.isEmpty()) return null;
        
        class_1921 renderLayer = createBeaconBeamLayer(texturePath);
        if (renderLayer == null) return null;
        
        // Create and cache the render information
        BeamRenderInfo renderInfo = new BeamRenderInfo(beam.get(), renderLayer, geoModel);
        beamRenderCache.put(cacheKey, renderInfo);
        
        return renderInfo;
    }
}
