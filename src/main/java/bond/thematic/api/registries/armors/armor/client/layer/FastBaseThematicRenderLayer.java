/*
 * Renders extra geometry for armor in a GeckoLib layer, but only on the bones named by a supplied
 * list. GeckoLib calls renderForBone once per bone. The final override here drops any bone that is
 * not in the list, passes the rest to the subclass's renderFiltered, and reports how long that
 * call took to RenderProfiler. Subclasses walk a chain of helpers: the renderer's current entity,
 * then its ThematicArmor, then the ability named by abilityID. They also look up baked models and
 * bones in GeckoLib's cache under the "thematic" namespace. Render types are cached statically,
 * and pose and exception handling is wrapped in executeWithErrorHandling.
 */
package bond.thematic.api.registries.armors.armor.client.layer;

import bond.thematic.api.ability.ThematicAbility;
import bond.thematic.api.registries.armors.armor.ThematicArmor;
import bond.thematic.api.registries.armors.armor.client.ThematicArmorRenderer;
import bond.thematic.api.util.AzureHelper;
import bond.thematic.api.util.RenderProfiler;
import bond.thematic.api.util.ThematicHelper;
import bond.thematic.mod.Thematic;

import java.util.List;
import java.util.Optional;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Supplier;

import net.minecraft.class_1309;
import net.minecraft.class_1921;
import net.minecraft.class_2960;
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
import software.bernie.geckolib.renderer.layer.FastBoneFilterGeoLayer;
import software.bernie.geckolib.util.RenderUtils;

/**
 * Optimized FastBaseThematicRenderLayer using filtered bone rendering.
 * 
 * <p>This layer only processes bones specified in the supplier list, avoiding full model traversal.</p>
 */
public abstract class FastBaseThematicRenderLayer<T extends GeoAnimatable> extends FastBoneFilterGeoLayer<T> {
    
    protected static final int DEFAULT_OVERLAY = class_4608.field_21444;
    protected static final float DEFAULT_ALPHA = 1.0f;
    
    /**
     * Flag to control whether bones outside the supplier list are skipped.
     */
    public static boolean ENABLE_OPTIMIZATION = true;
    
    protected final ThematicArmorRenderer armorRenderer;
    protected final String abilityID;
    protected final Supplier<List<String>> boneSupplier;
    
    public FastBaseThematicRenderLayer(@NotNull GeoRenderer<T> renderer, @Nullable String abilityID, Supplier<List<String>> boneSupplier) {
        super(renderer, boneSupplier);
        // The cast runs at construction, so a renderer that is not a ThematicArmorRenderer fails
        // with ClassCastException here rather than during rendering.
        this.armorRenderer = (ThematicArmorRenderer) renderer;
        this.abilityID = abilityID;
        this.boneSupplier = boneSupplier;
    }
    
    @Override
    public void render(class_4587 poseStack, T animatable, BakedGeoModel model, class_1921 renderType, class_4597 bufferSource, class_4588 buffer, float partialTick, int packedLight, int packedOverlay) {
        if (boneSupplier == null || !ENABLE_OPTIMIZATION) {
            super.render(poseStack, animatable, model, renderType, bufferSource, buffer, partialTick, packedLight, packedOverlay);
            return;
        }
        
        super.render(poseStack, animatable, model, renderType, bufferSource, buffer, partialTick, packedLight, packedOverlay);
    }
    
    @Override
    public final void renderForBone(class_4587 poseStack, T animatable, GeoBone bone, class_1921 renderType, class_4597 bufferSource, class_4588 buffer, float partialTick, int packedLight, int packedOverlay) {
        if (boneSupplier != null && ENABLE_OPTIMIZATION) {
            // The supplier is called again for every bone, so the list can change between frames.
            // Bone names are matched exactly with List.contains.
            if (!boneSupplier.get().contains(bone.getName())) {
                return;
            }
        }
        
        // Only bones that pass the filter are timed. The elapsed time is recorded under the
        // subclass's simple name, so each concrete layer shows up as its own entry.
        long start = System.nanoTime();
        renderFiltered(poseStack, animatable, bone, renderType, bufferSource, buffer, partialTick, packedLight, packedOverlay);
        long end = System.nanoTime();
        
        RenderProfiler.record(getClass().getSimpleName(), end - start);
    }
    
    protected abstract void renderFiltered(class_4587 poseStack, T animatable, GeoBone bone, class_1921 renderType, class_4597 bufferSource, class_4588 buffer, float partialTick, int packedLight, int packedOverlay);
    
    @Nullable
    protected class_1309 getCurrentLivingEntity() {
        // Returns null when the renderer has no current entity or when that entity is not a
        // class_1309. Callers therefore stop before any armor lookup.
        if (armorRenderer != null && armorRenderer.getCurrentEntity() != null) {
            if (!(armorRenderer.getCurrentEntity() instanceof class_1309)) {
                return null;
            }
            return (class_1309) armorRenderer.getCurrentEntity();
        }
        return null;
    }
    
    @Nullable
    protected ThematicArmor getArmor(@Nullable class_1309 livingEntity) {
        if (livingEntity == null) {
            return null;
        }
        
        return ThematicHelper.getArmor(livingEntity);
    }
    
    @Nullable
    protected ThematicAbility getAbility(@Nullable ThematicArmor armor) {
        // Layers built with a null abilityID always get null here, even when the armor is present.
        if (armor == null || abilityID == null) {
            return null;
        }
        
        return armor.getAbility(abilityID);
    }
    
    @Nullable
    protected BakedGeoModel getBakedModel(@Nullable String modelPath) {
        if (modelPath == null || modelPath.isEmpty()) {
            return null;
        }
        
        // Empty paths are rejected above, so every lookup key is built from the "thematic"
        // namespace and a non-empty path. A path that is not cached yields null.
        return GeckoLibCache.getBakedModels().get(class_2960.method_43902("thematic", modelPath));
    }
    
    @NotNull
    protected Optional<GeoBone> getBone(@Nullable BakedGeoModel model, @Nullable String boneName) {
        if (model == null || boneName == null || boneName.isEmpty()) {
            return Optional.empty();
        }
        
        return model.getBone(boneName);
    }
    
    // Cache for render layers to avoid redundant allocations
    private static final ConcurrentHashMap<String, class_1921> BEACON_BEAM_CACHE = new ConcurrentHashMap<>();
    private static final ConcurrentHashMap<String, class_1921> TRANSLUCENT_CACHE = new ConcurrentHashMap<>();
    
    @Nullable
    protected class_1921 createBeaconBeamLayer(@Nullable String texturePath) {
        if (texturePath == null || texturePath.isEmpty()) {
            return null;
        }
        
        // computeIfAbsent creates the beacon-beam render type, with true as its second argument,
        // only on the first request for a path. Later calls return the same object.
        return BEACON_BEAM_CACHE.computeIfAbsent(texturePath, path -> 
            class_1921.method_23592(class_2960.method_43902("thematic", path), true)
        );
    }
    
    @Nullable
    protected class_1921 createTranslucentLayer(@Nullable String texturePath) {
        if (texturePath == null || texturePath.isEmpty()) {
            return null;
        }
        
        return TRANSLUCENT_CACHE.computeIfAbsent(texturePath, path -> 
            class_1921.method_23580(class_2960.method_43902("thematic", path))
        );
    }
    
    protected void executeWithErrorHandling(@NotNull class_4587 poseStack, @Nullable class_1921 renderType, @Nullable class_4597 bufferSource, @NotNull Runnable renderOperation) {
        // method_22903 runs before the operation and method_22909 runs in the finally block, so
        // the pair stays balanced even when the operation throws.
        poseStack.method_22903();
        
        try {
            renderOperation.run();
        } catch (Exception e) {
            // The exception is logged with its localized message only and then swallowed, so
            // rendering of later bones continues.
            Thematic.LOGGER.error("Error in render layer: {}", e.getLocalizedMessage());
        } finally {
            if (bufferSource != null && renderType != null) {
                // Requests the buffer for the caller's renderType again, after the operation may
                // have requested a buffer for a different render type.
                bufferSource.getBuffer(renderType);
            }
            poseStack.method_22909();
        }
    }
    
    protected void renderBoneRecursively(@NotNull class_4587 poseStack, @Nullable T animatable, @Nullable GeoBone bone, @Nullable class_1921 renderLayer, @Nullable class_4597 bufferSource, float partialTick, int packedLight, float alpha) {
        // Uses white (1, 1, 1) as the color, so only alpha changes the tint.
        renderBoneRecursively(poseStack, animatable, bone, renderLayer, bufferSource, partialTick, packedLight, alpha, 1.0f, 1.0f, 1.0f);
    }
    
    protected void renderBoneRecursively(@NotNull class_4587 poseStack, @Nullable T animatable, @Nullable GeoBone bone, @Nullable class_1921 renderLayer, @Nullable class_4597 bufferSource, float partialTick, int packedLight, float alpha, float red, float green, float blue) {
        // Any null input makes this a silent no-op. Unlike executeWithErrorHandling, it does not
        // push or pop the pose stack itself.
        if (animatable == null || bone == null || renderLayer == null || bufferSource == null) {
            return;
        }
        
        class_4588 buffer = bufferSource.getBuffer(renderLayer);
        if (buffer == null) {
            return;
        }
        
        try {
            // The tick passed to AzureHelper is RenderUtils.getCurrentTick() cast to float rather
            // than the partialTick argument. The overlay is always DEFAULT_OVERLAY.
            AzureHelper.renderRecursively(poseStack, animatable, bone, renderLayer, bufferSource, buffer, true, (float) RenderUtils.getCurrentTick(), packedLight, DEFAULT_OVERLAY, red, green, blue, alpha);
        } catch (Exception e) {
            Thematic.LOGGER.error("Error rendering bone: {}", e.getLocalizedMessage());
        }
    }
}
