package bond.thematic.api.registries.armors.armor.client.layer;

import bond.thematic.api.ability.ThematicAbility;
import bond.thematic.api.registries.armors.armor.ThematicArmor;
import bond.thematic.api.registries.effect.ThematicStatusEffects;

import java.util.Optional;

import net.minecraft.class_1293;
import net.minecraft.class_1309;
import net.minecraft.class_1921;
import net.minecraft.class_2960;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_4597;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import software.bernie.geckolib.animatable.SingletonGeoAnimatable;
import software.bernie.geckolib.cache.object.BakedGeoModel;
import software.bernie.geckolib.cache.object.GeoBone;
import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.renderer.GeoRenderer;

/**
 * FreezeRenderLayer visually represents the frozen status effect by rendering an icy overlay on the armor.
 * 
 * <p>Extends {@link BaseThematicRenderLayer} and renders a semi-transparent ice texture on the torso bone
 * when the {@link ThematicStatusEffects#FROZEN} effect is active.</p>
 * 
 * <p>Visual Behavior:</p>
 * <ul>
 *   <li>Initial Buildup: Effect begins rendering at 20+ ticks of duration</li>
 *   <li>Transparency: Transitions from fully transparent (20 ticks) to more visible (300 ticks max)</li>
 *   <li>Alpha Range: 0.0 (invisible) to 0.99 (highly visible but not fully opaque)</li>
 *   <li>Scale: 0.8x to 1.2x (expands as freeze progresses)</li>
 * </ul>
 * 
 * <p>Rendering Details:</p>
 * <ul>
 *   <li>Target Bone: "bipedBody"</li>
 *   <li>Render Type: beacon beam layer with translucency</li>
 *   <li>Model: Dynamically determined by armor ability or defaults to "geo/armor/freeze.geo.json"</li>
 *   <li>Texture: Dynamically determined by armor ability or defaults to "textures/armor/freeze.png"</li>
 *   <li>Layer ability ID: "freeze_status_effect"</li>
 * </ul>
 * 
 * <p>Duration Calculations:</p>
 * <ul>
 *   <li>20 ticks (1 second) - Effect becomes visible</li>
 *   <li>300 ticks (15 seconds) - Maximum freeze duration</li>
 *   <li>Alpha = ((duration - 20) / 280) * 0.99</li>
 *   <li>Scale = 0.8 + (((duration - 20) / 280) * 0.4)</li>
 * </ul>
 * 
 * @param <T> GeoAnimatable type being rendered
 * 
 * @see BaseThematicRenderLayer for inherited functionality
 * @see ThematicStatusEffects for frozen effect definition
 */
public class FreezeRenderLayer<T extends GeoAnimatable> extends BaseThematicRenderLayer<T> {
    
    // Constants
    private static final String DEFAULT_MODEL = "geo/armor/freeze.geo.json";
    /**
     * Fallbacks used when the "freeze" ability is missing or gives no texture or model of its own.
     */
    private static final String DEFAULT_TEXTURE = "textures/armor/freeze.png";
    private static final String ARMOR_BODY = "bipedBody";
    
    // Duration thresholds
    private static final int FREEZE_CUBE_THRESHOLD = 20;  // 1 second before freeze effect becomes visible
    /**
     * Above this duration alpha and scale stay at their maximums.
     */
    private static final int MAX_FREEZE_DURATION = 300;   // 15 seconds maximum
    
    // Transparency constants
    private static final float MAX_ALPHA = 0.99f;  // Maximum alpha (never fully opaque)
    
    /**
     * Constructs a new FreezeRenderLayer.
     * 
     * <p>The layer is constructed with the ability ID "freeze_status_effect".</p>
     * 
     * @param renderer The GeoRenderer instance to which this layer will render
     */
    public FreezeRenderLayer(@NotNull GeoRenderer<T> renderer) {
        // Stored as the layer's ability ID, but the assets themselves are looked up further down
        // under the separate key "freeze".
        super(renderer, "freeze_status_effect");
    }
    
    /**
     * Renders the frozen overlay effect on the armor bone.
     * 
     * <p>Process:</p>
     * <ol>
     *   <li>Get the current living entity being rendered</li>
     *   <li>Check if it has the frozen status effect active</li>
     *   <li>Check if freeze duration is above threshold</li>
     *   <li>Obtain ThematicArmor and ability</li>
     *   <li>Calculate alpha and scale based on current duration</li>
     *   <li>Load model and texture (or use defaults)</li>
     *   <li>Retrieve and scale the target bone (bipedBody)</li>
     *   <li>Create beacon beam render type for the texture</li>
     *   <li>Call renderBoneRecursively with calculated transparency</li>
     * </ol>
     * 
     * <p>The effect only renders on the "bipedBody" bone.</p>
     * 
     * @param poseStack           Pose stack for transformations
     * @param animatable          The GeoAnimatable being rendered
     * @param bone                The bone to render within
     * @param renderType          The current RenderType being used
     * @param bufferSource        The source for buffering vertex data
     * @param buffer              The VertexConsumer for rendering triangles
     * @param partialTick         Interpolation factor between game ticks
     * @param packedLight         The packed light coordinates
     * @param packedOverlay       The packed overlay coordinates
     */
    @Override
    public void renderForBone(@NotNull class_4587 poseStack, @Nullable T animatable, @Nullable GeoBone bone, @Nullable class_1921 renderType, @Nullable class_4597 bufferSource, @Nullable class_4588 buffer, float partialTick, int packedLight, int packedOverlay) {
        if (animatable == null || bone == null || renderType == null || bufferSource == null || buffer == null) {
            return;
        }
        
        // The base rendering runs for every bone before the body-bone check, so the freeze overlay
        // only adds to it and never replaces it.
        super.renderForBone(poseStack, animatable, bone, renderType, bufferSource, buffer, partialTick, packedLight, packedOverlay);
        
        if (!ARMOR_BODY.equals(bone.getName())) {
            return;
        }
        
        class_1309 livingEntity = getCurrentLivingEntity();
        if (livingEntity == null) {
            return;
        }
        
        class_1293 frozenEffect = livingEntity.method_6112(ThematicStatusEffects.FROZEN);
        if (frozenEffect == null) {
            return;
        }
        
        int duration = frozenEffect.method_5584();
        // The remaining duration has to be at least 20 ticks. That keeps the calculations below
        // from getting a negative progress value.
        if (duration < FREEZE_CUBE_THRESHOLD) {
            return;
        }
        
        ThematicArmor armor = getArmor(livingEntity);
        if (armor == null) {
            return;
        }
        
        float alpha = calculateAlphaFromDuration(duration);
        
        String modelPath = DEFAULT_MODEL;
        String texturePath = DEFAULT_TEXTURE;
        
        // The asset lookup uses the literal key "freeze", not abilityID, so an armor with no such
        // ability falls back to the default model and texture.
        ThematicAbility freezeAbility = armor.getAbility("freeze");
        if (freezeAbility != null && freezeAbility.assets() != null) {
            if (freezeAbility.assets().texture() != null) {
                texturePath = freezeAbility.assets().texture();
            }
            if (freezeAbility.assets().model() != null) {
                modelPath = freezeAbility.assets().model();
            }
        }
        
        BakedGeoModel geoModel = getBakedModel(modelPath);
        if (geoModel == null) {
            return;
        }
        
        Optional<GeoBone> bodyBone = getBone(geoModel, ARMOR_BODY);
        if (bodyBone.isEmpty()) {
            return;
        }
        
        // Builds a new render type every call instead of using createBeaconBeamLayer's cache; with
        // the translucent flag set the alpha can show.
        class_1921 freezeRenderLayer = class_1921.method_23592(class_2960.method_43902("thematic", texturePath), true);
        if (freezeRenderLayer == null) {
            return;
        }
        
        float scale = calculateScaleFromDuration(duration);
        
        // The scale goes inside the wrapper's push/pop, so it cannot leak into later bones or
        // layers.
        executeWithErrorHandling(poseStack, renderType, bufferSource, () -> {
            GeoBone freezeBone = bodyBone.get();
            // Scale runs from 0.8 at 20 ticks to 1.2 at 300 or more. For example, 160 ticks gives
            // progress 0.5 and a scale of 1.0.
            poseStack.method_22905(scale, scale, scale);
            
            // Animatables that are not singletons get the pose push and pop but draw nothing.
            if (animatable instanceof SingletonGeoAnimatable) {
                renderBoneRecursively(poseStack, animatable, freezeBone, freezeRenderLayer, bufferSource, partialTick, packedLight, alpha);
            }
        });
    }
    
    /**
     * Calculates transparency based on freeze duration.
     * 
     * <p>At 20 ticks: alpha = 0 (invisible)
     * At 300 ticks: alpha = 0.99 (highly visible but not fully opaque)</p>
     * 
     * <p>Formula: ((ticks - threshold) / range) * 0.99</p>
     * 
     * @param ticks Current freeze duration remaining
     * @return Alpha value between 0.0 and 0.99
     */
    private float calculateAlphaFromDuration(int ticks) {
        // Unreachable from renderForBone, which returns first below the threshold; it stays here
        // as a guard for other callers.
        if (ticks < FREEZE_CUBE_THRESHOLD) {
            return 0.0f;
        }
        
        if (ticks >= MAX_FREEZE_DURATION) {
            return MAX_ALPHA;
        }
        
        // Linear interpolation: 0 at 20 ticks, MAX_ALPHA at 300 ticks
        float buildupProgress = (ticks - FREEZE_CUBE_THRESHOLD) / 280.0f;  // 280 = 300 - 20
        // Example: 160 ticks gives (160 - 20) / 280 = 0.5, and 0.5 × 0.99 = 0.495.
        return buildupProgress * MAX_ALPHA;
    }
    
    /**
     * Calculates the visual scale of the freeze overlay based on duration.
     * 
     * <p>Linear interpolation from 0.8x (minimum) to 1.2x (maximum) as duration increases.</p>
     * 
     * @param ticks Current freeze duration remaining
     * @return Scale factor between 0.8 and 1.2
     */
    private float calculateScaleFromDuration(int ticks) {
        // This method has no lower guard. Below 20 ticks it would return less than 0.8, for
        // example 0.771 at 0 ticks, so callers must filter first as renderForBone does.
        if (ticks >= MAX_FREEZE_DURATION) {
            return 1.2f;
        }
        
        // 0.8 + ((ticks - 20) / 280) * 0.4
        float progress = (ticks - FREEZE_CUBE_THRESHOLD) / 280.0f;
        return 0.8f + (progress * 0.4f);
    }
}
