/*
 * Gives armor render layers a common base: the constructor ties each layer to a
 * ThematicArmorRenderer and an ability ID. Subclasses chain the nullable helpers from the
 * renderer's current entity to a class_1309, then to its ThematicArmor, then to the ability
 * registered under abilityID, and each step returns null when the one before it did. Model, bone
 * and render-layer lookups resolve paths in the "thematic" namespace. Render layers are kept in
 * two static per-path caches shared by every layer instance. The rendering helpers catch
 * exceptions and log them instead of letting them propagate.
 */
package bond.thematic.api.registries.armors.armor.client.layer;

import bond.thematic.api.ability.ThematicAbility;
import bond.thematic.api.registries.armors.armor.ThematicArmor;
import bond.thematic.api.registries.armors.armor.client.ThematicArmorRenderer;
import bond.thematic.api.util.AzureHelper;
import bond.thematic.api.util.ThematicHelper;
import bond.thematic.mod.Thematic;

import java.util.Optional;
import java.util.concurrent.ConcurrentHashMap;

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
import software.bernie.geckolib.renderer.layer.GeoRenderLayer;
import software.bernie.geckolib.util.RenderUtils;

public abstract class BaseThematicRenderLayer<T extends GeoAnimatable> extends GeoRenderLayer<T> {
    
    protected static final int DEFAULT_OVERLAY = class_4608.field_21444;
    protected static final float DEFAULT_ALPHA = 1.0f;
    
    protected final ThematicArmorRenderer armorRenderer;
    protected final String abilityID;

    public BaseThematicRenderLayer(@NotNull GeoRenderer<T> renderer, @NotNull String abilityID) {
        super(renderer);
        // The cast throws ClassCastException when the renderer is of any other type, so these
        // layers can only be attached to a ThematicArmorRenderer.
        this.armorRenderer = (ThematicArmorRenderer) renderer;
        this.abilityID = abilityID;
    }

    @Nullable
    protected class_1309 getCurrentLivingEntity() {
        if (armorRenderer == null || armorRenderer.getCurrentEntity() == null) {
            return null;
        }
        
        // A current entity that is not a class_1309 gives null, so callers never receive an entity
        // of the wrong type.
        if (!(armorRenderer.getCurrentEntity() instanceof class_1309)) {
            return null;
        }
        
        return (class_1309) armorRenderer.getCurrentEntity();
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
        // A path such as "geo/x.geo.json" becomes the identifier thematic:geo/x.geo.json and is
        // looked up in GeckoLib's baked model map; it gives null when no model was baked under
        // that identifier.
        return GeckoLibCache.getBakedModels().get(class_2960.method_43902("thematic", modelPath));
    }


    @NotNull
    protected Optional<GeoBone> getBone(@Nullable BakedGeoModel model, @Nullable String boneName) {
        if (model == null || boneName == null || boneName.isEmpty()) {
            return Optional.empty();
        }
        return model.getBone(boneName);
    }

    @Nullable
    protected class_1921 createBeaconBeamLayer(@Nullable String texturePath) {
        if (texturePath == null || texturePath.isEmpty()) {
            return null;
        }
        // One beacon-beam layer is built per texture path on the first request and reused
        // afterwards, so every frame with the same path gets the same object; true is passed for
        // every entry.
        class_1921 cached = BEACON_BEAM_CACHE.get(texturePath);
        if (cached == null) {
            cached = class_1921.method_23592(class_2960.method_43902("thematic", texturePath), true);
            BEACON_BEAM_CACHE.put(texturePath, cached);
        }
        return cached;
    }

    @Nullable
    protected class_1921 createTranslucentLayer(@Nullable String texturePath) {
        if (texturePath == null || texturePath.isEmpty()) {
            return null;
        }
        // Uses the same per-path caching as the beacon-beam helper, but in a separate map, so one
        // path can have both kinds of layer.
        class_1921 cached = TRANSLUCENT_CACHE.get(texturePath);
        if (cached == null) {
            cached = class_1921.method_23580(class_2960.method_43902("thematic", texturePath));
            TRANSLUCENT_CACHE.put(texturePath, cached);
        }
        return cached;
    }

    protected void executeWithErrorHandling(@NotNull class_4587 poseStack,
                                            @Nullable class_1921 renderType,
                                            @Nullable class_4597 bufferSource,
                                            @NotNull Runnable renderOperation) {
        // This push is matched by the pop in finally, so the pose stack stays balanced even when
        // the operation throws; the exception itself is only logged with its message.
        poseStack.method_22903();
        try {
            renderOperation.run();
        } catch (Exception e) {
            Thematic.LOGGER.error("Error in render layer: {}", e.getLocalizedMessage());
        } finally {
            // The buffer for renderType is requested after the operation whether or not it
            // succeeded, and only when both arguments are present.
            if (bufferSource != null && renderType != null) {
                bufferSource.getBuffer(renderType);
            }
            poseStack.method_22909();
        }
    }


    protected void renderBoneRecursively(@NotNull class_4587 poseStack,
                                         @Nullable T animatable,
                                         @Nullable GeoBone bone,
                                         @Nullable class_1921 renderLayer,
                                         @Nullable class_4597 bufferSource,
                                         float partialTick,
                                         int packedLight,
                                         float alpha) {
        // If any of these arguments is missing, nothing is drawn and no error is logged.
        if (animatable == null || bone == null || renderLayer == null || bufferSource == null) {
            return;
        }
        
        class_4588 buffer = bufferSource.getBuffer(renderLayer);
        if (buffer == null) {
            return;
        }
        
        try {
            // Draws the bone and its children with the default overlay, colour multipliers of 1.0
            // on each channel and the caller's alpha; the tick passed in is taken from RenderUtils
            // rather than from partialTick.
            AzureHelper.renderRecursively(poseStack, animatable, bone, renderLayer, bufferSource, buffer,
                    true, (float) RenderUtils.getCurrentTick(), packedLight, DEFAULT_OVERLAY,
                    1.0f, 1.0f, 1.0f, alpha);
        } catch (Exception e) {
            Thematic.LOGGER.error("Error rendering bone: {}", e.getLocalizedMessage());
        }
    }
    
    
    /**
     * Being static, these cached layers are shared by all layer instances and subclasses;
     * ConcurrentHashMap lets more than one thread read and write the map.
     */
    private static final ConcurrentHashMap<String, class_1921> BEACON_BEAM_CACHE = 
        new ConcurrentHashMap<>();
    private static final ConcurrentHashMap<String, class_1921> TRANSLUCENT_CACHE = 
        new ConcurrentHashMap<>();
}
