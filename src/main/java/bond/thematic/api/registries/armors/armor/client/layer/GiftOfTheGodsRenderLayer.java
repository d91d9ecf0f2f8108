package bond.thematic.api.registries.armors.armor.client.layer;

import bond.thematic.api.ability.ThematicAbility;
import bond.thematic.api.registries.armors.armor.ThematicArmor;
import bond.thematic.api.util.AbilityUtils;
import bond.thematic.api.util.AzureHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import net.minecraft.class_1309;
import net.minecraft.class_1921;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_4597;
import net.minecraft.class_4608;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import software.bernie.geckolib.animatable.SingletonGeoAnimatable;
import software.bernie.geckolib.cache.object.BakedGeoModel;
import software.bernie.geckolib.cache.object.GeoBone;
import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.renderer.GeoRenderer;
import software.bernie.geckolib.util.RenderUtils;

/**
 * GiftOfTheGodsRenderLayer visually represents the Gift of the Gods ability effect by rendering
 * beacon-beam styled parts on selected armor components.
 * 
 * <p>Extends {@link BaseThematicRenderLayer} and renders beacon beam render types
 * on specified armor bones depending on which effect is active.</p>
 * 
 * <p>Rendering Behavior:</p>
 * <ul>
 *   <li>Effect 0: Renders on "armorLeftLeg" and "armorRightLeg" (legs)</li>
 *   <li>Effect 1: Renders on "tiara" (head accessory)</li>
 *   <li>Effect 2: Renders on "armorLeftArm" and "armorRightArm" (arms)</li>
 * </ul>
 * 
 * <p>Rendering Details:</p>
 * <ul>
 *   <li>Model: Dynamically determined by armor ability or defaults to "geo/armor/gifts.geo.json"</li>
 *   <li>Texture: Dynamically determined by armor ability or defaults to "textures/armor/gifts.png"</li>
 *   <li>Only renders when bone matches target bones or its parent</li>
 *   <li>Only rendered when animatable is a SingletonGeoAnimatable</li>
 *   <li>Uses AzureHelper.renderRecursively for rendering</li>
 * </ul>
 * 
 * @param <T> GeoAnimatable type being rendered
 * 
 * @see BaseThematicRenderLayer for inherited functionality
 */
public class GiftOfTheGodsRenderLayer<T extends GeoAnimatable> extends BaseThematicRenderLayer<T> {
    
    // Constants
    private static final String DEFAULT_MODEL = "geo/armor/gifts.geo.json";
    /**
     * Fallbacks used when the ability gives no texture or model of its own.
     */
    private static final String DEFAULT_TEXTURE = "textures/armor/gifts.png";
    
    /**
     * Constructs a new GiftOfTheGodsRenderLayer.
     * 
     * <p>The layer is constructed with the specified ability ID for runtime lookup.</p>
     * 
     * @param renderer The GeoRenderer instance to which this layer will render
     * @param abilityID The ability ID for runtime lookup
     */
    public GiftOfTheGodsRenderLayer(@NotNull GeoRenderer<T> renderer, @NotNull String abilityID) {
        super(renderer, abilityID);
    }
    
    /**
     * Main render method triggered for each frame.
     * 
     * <p>Validates all render parameters and delegates to parent for base processing.</p>
     * 
     * @param poseStack           Pose stack for transformations
     * @param animatable          The GeoAnimatable being rendered
     * @param bakedModel          The baked geo model containing all bones
     * @param renderType          The current RenderType being used
     * @param bufferSource        The source for buffering vertex data
     * @param buffer              The VertexConsumer for rendering triangles
     * @param partialTick         Interpolation factor between game ticks
     * @param packedLight         The packed light coordinates
     * @param packedOverlay       The packed overlay coordinates
     */
    @Override
    public void render(@NotNull class_4587 poseStack, @Nullable T animatable, @Nullable BakedGeoModel bakedModel, @Nullable class_1921 renderType, @Nullable class_4597 bufferSource, @Nullable class_4588 buffer, float partialTick, int packedLight, int packedOverlay) {
        // Any null argument skips the whole layer for this frame, base rendering included.
        if (animatable == null || bakedModel == null || renderType == null || bufferSource == null || buffer == null) {
            return;
        }
        
        super.render(poseStack, animatable, bakedModel, renderType, bufferSource, buffer, partialTick, packedLight, packedOverlay);
    }
    
    /**
     * Renders the effect on specific armor bones based on the active effect.
     * 
     * <p>Process:</p>
     * <ol>
     *   <li>Get the current living entity being rendered</li>
     *   <li>Obtain ThematicArmor and ability</li>
     *   <li>Check if Gift ability is active for this entity</li>
     *   <li>Load model and texture (or use defaults)</li>
     *   <li>Get the effected part (effect 0, 1, or 2)</li>
     *   <li>Determine target bones based on effect:
     *       <ul>
     *         <li>Effect 0: Legs</li>
     *         <li>Effect 1: Tiara</li>
     *         <li>Effect 2: Arms</li>
     *       </ul>
     *   </li>
     *   <li>Create beacon beam render type</li>
     *   <li>For each target bone:
     *       <ul>
     *         <li>Get the target bone from model</li>
     *         <li>Check if it should render (current bone is the target or its parent)</li>
     *         <li>If so, call executeWithErrorHandling with animatable instanceof SingletonGeoAnimatable</li>
     *       </ul>
     *   </li>
     * </ol>
     * 
     * <p>The render only proceeds if the animatable is a SingletonGeoAnimatable.</p>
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
        
        // The base rendering always runs for this bone, whether the ability is active or not.
        super.renderForBone(poseStack, animatable, bone, renderType, bufferSource, buffer, partialTick, packedLight, packedOverlay);
        
        class_1309 livingEntity = getCurrentLivingEntity();
        if (livingEntity == null) {
            return;
        }
        
        ThematicArmor armor = getArmor(livingEntity);
        if (armor == null) {
            return;
        }
        
        ThematicAbility ability = getAbility(armor);
        if (ability == null) {
            return;
        }
        
        // The armor has to define the ability and it also has to be active on this entity; either
        // one alone draws nothing.
        if (!AbilityUtils.isActive(livingEntity, abilityID)) {
            return;
        }
        
        String modelPath = DEFAULT_MODEL;
        String texturePath = DEFAULT_TEXTURE;
        
        if (ability.assets() != null) {
            if (ability.assets().texture() != null) {
                texturePath = ability.assets().texture();
            }
            if (ability.assets().model() != null) {
                modelPath = ability.assets().model();
            }
        }
        
        BakedGeoModel geoModel = getBakedModel(modelPath);
        if (geoModel == null) {
            return;
        }
        
        // Any value other than 0, 1 or 2 leaves targetBones empty, so nothing is drawn.
        int effectedPart = AbilityUtils.getInteger(livingEntity, "EffectedGiftOfTheGods");
        
        List<String> targetBones = new ArrayList<>();
        switch (effectedPart) {
            case 0 -> {
                // Effect 0: Legs
                targetBones.add("armorLeftLeg");
                targetBones.add("armorRightLeg");
            }
            case 1 -> {
                // Effect 1: Tiara (head accessory)
                targetBones.add("tiara");
            }
            case 2 -> {
                // Effect 2: Arms
                targetBones.add("armorLeftArm");
                targetBones.add("armorRightArm");
            }
        }
        
        // Taken from the shared static cache, so every instance that uses the same texture gets
        // the same render type.
        class_1921 beamRenderLayer = createBeaconBeamLayer(texturePath);
        if (beamRenderLayer == null) {
            return;
        }
        
        for (String targetBoneName : targetBones) {
            Optional<GeoBone> effectBoneOpt = getBone(geoModel, targetBoneName);
            if (effectBoneOpt.isEmpty()) {
                continue;
            }
            
            GeoBone effectBone = effectBoneOpt.get();
            
            boolean shouldRender = false;
            // Matching on the target or its parent means the effect is drawn for either of two
            // bones. If the current bone's name matches neither, this bone adds nothing.
            if (bone.getName().equals(targetBoneName)) {
                // Current bone is the target
                shouldRender = true;
            } else if (effectBone.getParent() != null) {
                // Current bone is the target's parent
                GeoBone effectParent = effectBone.getParent();
                // Only the direct parent counts. Grandparents and anything further up never
                // trigger a draw.
                if (effectParent.getName().equals(bone.getName())) {
                    shouldRender = true;
                }
            }
            
            if (shouldRender) {
                // Every matching target is drawn inside its own push/pop, so two bones drawn in
                // the same pass do not share transforms.
                executeWithErrorHandling(poseStack, renderType, bufferSource, () -> {
                    if (animatable instanceof SingletonGeoAnimatable) {
                        // The light is fixed at 0 instead of the caller's packedLight, and colour
                        // and alpha are fixed at 1.0, so the beam looks the same whatever the
                        // world lighting.
                        AzureHelper.renderRecursively(
                            poseStack,
                            animatable,
                            effectBone,
                            beamRenderLayer,
                            bufferSource,
                            bufferSource.getBuffer(beamRenderLayer),
                            true,
                            (float) RenderUtils.getCurrentTick(),
                            0,
                            class_4608.field_21444,
                            1.0f,
                            1.0f,
                            1.0f,
                            1.0f
                        );
                    }
                });
            }
        }
    }
}
