package bond.thematic.api.registries.armors.armor.client.layer;

import bond.thematic.api.registries.data.EntityComponents;
import bond.thematic.api.registries.effect.ThematicStatusEffects;
import bond.thematic.api.util.AbilityUtils;
import bond.thematic.mod.abilities.SpeedMiragesAbility;
import bond.thematic.mod.abilities.ThoraticInvasionAbility;
import bond.thematic.mod.entity.living.MirageEntity;

import java.util.Random;

import net.minecraft.class_1309;
import net.minecraft.class_1921;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_4597;
import net.minecraft.class_7833;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import software.bernie.geckolib.cache.object.BakedGeoModel;
import software.bernie.geckolib.cache.object.GeoBone;
import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.renderer.GeoRenderer;

/**
 * Thematic armor layer for status effects and vibration animations.
 * 
 * <ul>
 *   <li>Uses whole-model vibration for vibration effects</li>
 *   <li>Uses whole-model and per-bone transforms for invasion effects</li>
 * </ul>
 */
public class StatusEffectRenderLayer<T extends GeoAnimatable> extends BaseThematicRenderLayer<T> {

    /** Random generator for effects that require randomness */
    private final Random random = new Random();

    /**
     * Creates a new status effects layer.
     * 
     * @param renderer The GeoRenderer that uses this layer
     */
    public StatusEffectRenderLayer(@NotNull GeoRenderer<T> renderer) {
        super(renderer, "status_effects");
    }

    /**
     * Main rendering method - applies status effect animations to the model.
     * 
     * <p>Vibration and invasion effects transform the whole model, so they work on every model.
     */
    @Override
    public void render(@NotNull class_4587 poseStack, @NotNull T animatable, @NotNull BakedGeoModel bakedModel,
                       @Nullable class_1921 renderType, @NotNull class_4597 bufferSource,
                       @Nullable class_4588 buffer, float partialTick, int packedLight, int packedOverlay) {

        // Without a current living entity none of the effect checks can run, so the model is drawn
        // once with no transform.
        class_1309 entity = getCurrentLivingEntity();
        if (entity == null) {
            super.render(poseStack, animatable, bakedModel, renderType, bufferSource, buffer, partialTick, packedLight, packedOverlay);
            return;
        }
        
        // Determine which effect to apply based on status effect
        if (shouldApplyVibrationEffect(entity)) {
            // Vibration is checked first, so an entity that is both vibrating and invaded gets
            // only the vibration copies at model level.
            float intensity = getVibrationIntensity(entity);
            // The intensity is never zero here, because shouldApplyVibrationEffect and
            // getVibrationIntensity test the same four conditions.
            renderWithModelVibration(poseStack, animatable, bakedModel, renderType, bufferSource, buffer, partialTick, packedLight, packedOverlay, intensity);
        } else if (shouldApplyInvasionEffect(entity)) {
            renderWithModelInvasionEffect(poseStack, animatable, bakedModel, renderType, bufferSource, buffer, partialTick, packedLight, packedOverlay);
        } else {
            // No special effects - render normally
            super.render(poseStack, animatable, bakedModel, renderType, bufferSource, buffer, partialTick, packedLight, packedOverlay);
        }
    }

    /**
     * Renders a specific bone - applies rotation, translation and scale for invasion effects.
     * 
     * <p>Vibration effects are handled at model level in {@link #render}.
     */
    @Override
    public void renderForBone(@NotNull class_4587 poseStack, @Nullable T animatable, @Nullable GeoBone bone,
                              @Nullable class_1921 renderType, @Nullable class_4597 bufferSource,
                              @Nullable class_4588 buffer, float partialTick, int packedLight, int packedOverlay) {

        // Only apply bone transforms for invasion effects
        class_1309 entity = getCurrentLivingEntity();
        // The INVADED test is the same check that shouldApplyInvasionEffect makes, so the second
        // call changes nothing.
        if (entity != null && entity.method_6059(ThematicStatusEffects.INVADED) && shouldApplyInvasionEffect(entity)) {
            // Each bone is transformed inside executeWithErrorHandling, which wraps the pose
            // changes so they do not leak into sibling bones.
            executeWithErrorHandling(poseStack, renderType, bufferSource, () -> {
                // Apply rotation animation for invasion effect
                double time = System.currentTimeMillis() * 0.005;
                // The time comes from the wall clock, not the game tick, so the motion keeps
                // running while the game is paused; sin times 180 swings the bone between -180 and
                // +180 degrees.
                float rotation = (float) Math.sin(time) * 180.0f;
                poseStack.method_22907(class_7833.field_40716.rotationDegrees(rotation));
                
                // The offset runs at twice the rotation rate, giving at most 0.5 on X and 0.25 on
                // Y.
                float translation = (float) Math.sin(time * 2.0f) * 0.5f;
                poseStack.method_46416(translation, translation * 0.5f, 0.0f);
                
                // The scale stays between 0.7 and 1.3, so it never reaches zero and never flips
                // the bone.
                float scale = 1.0f + (float) Math.sin(time * 1.5f) * 0.3f;
                poseStack.method_22905(scale, scale, scale);
                
                // The call to super happens after the transform, so the bone is drawn with the
                // invasion pose applied.
                super.renderForBone(poseStack, animatable, bone, renderType, bufferSource, buffer, partialTick, packedLight, packedOverlay);
            });
        } else {
            // No special effects - render normally
            super.renderForBone(poseStack, animatable, bone, renderType, bufferSource, buffer, partialTick, packedLight, packedOverlay);
        }
    }

    /**
     * Checks if the entity should have vibration effect.
     * 
     * @param entity The entity to check
     * @return true if vibration effect should be applied
     */
    private boolean shouldApplyVibrationEffect(@NotNull class_1309 entity) {
        // This must match the conditions in getVibrationIntensity, or the renderer would draw
        // copies at zero intensity.
        return SpeedMiragesAbility.isVibrating(entity) ||
               ThoraticInvasionAbility.isVibrating(entity) ||
               AbilityUtils.isActive(entity, "quantum_tunneling") ||
               (EntityComponents.SPEED.getNullable(entity) != null && 
                EntityComponents.SPEED.getNullable(entity).hasMirage());
    }

    /**
     * Gets vibration intensity based on active effect.
     * 
     * @param entity The entity to check
     * @return Intensity value (0.0-0.1 range)
     */
    private float getVibrationIntensity(@NotNull class_1309 entity) {
        // The order of these checks sets priority: quantum tunneling wins over every other source,
        // even when several are active.
        if (AbilityUtils.isActive(entity, "quantum_tunneling")) {
            return 0.05f; // Moderate effect during quantum tunneling
        } else if (SpeedMiragesAbility.isVibrating(entity)) {
            return 0.02f; // Moderate vibration
        } else if (ThoraticInvasionAbility.isVibrating(entity)) {
            return 0.01f; // Light vibration
        } else if (EntityComponents.SPEED.getNullable(entity) != null && 
                   EntityComponents.SPEED.getNullable(entity).hasMirage()) {
            return 0.012f; // Slight vibration for mirages
        }
        // This is reached only when no vibration source is active; render never passes on this
        // value.
        return 0.0f;
    }

    /**
     * Checks if the entity should have invasion effect.
     * 
     * @param entity The entity to check
     * @return true if invasion effect should be applied
     */
    private boolean shouldApplyInvasionEffect(@NotNull class_1309 entity) {
        // Invasion is driven only by the INVADED status effect.
        return entity.method_6059(ThematicStatusEffects.INVADED);
    }

    /**
     * Renders the model with vibration effect (common to all models).
     * 
     * <p>Applies translation and rotation to the entire model to create vibration effect.
     * This approach works on all models, not just those with specific bones.
     */
    private void renderWithModelVibration(@NotNull class_4587 poseStack, @NotNull T animatable, 
                                         @NotNull BakedGeoModel bakedModel, @Nullable class_1921 renderType, 
                                         @NotNull class_4597 bufferSource, @Nullable class_4588 buffer, 
                                         float partialTick, int packedLight, int packedOverlay, float intensity) {
        
        // Render multiple times with increasing offset for more dramatic effect
        int vibrationCopies = intensity > 0.03f ? 3 : 2; // More copies for higher intensity
        
        // An intensity above 0.03, which only quantum tunneling gives at 0.05, draws three copies;
        // the others draw two.
        for (int i = 0; i < vibrationCopies; i++) {
            // The values are copied into effectively final locals so the lambda can capture them.
            final float intensityCopy = intensity;
            final int copyIndex = i;
            
            // Each copy is wrapped by executeWithErrorHandling, so its transform does not stack
            // onto the next copy.
            executeWithErrorHandling(poseStack, renderType, bufferSource, () -> {
                applyVibrationTransform(poseStack, partialTick, intensityCopy, copyIndex);
                super.render(poseStack, animatable, bakedModel, renderType, bufferSource, buffer, partialTick, packedLight, packedOverlay);
            });
        }
    }

    /**
     * Applies vibration transform with more dramatic and visible effect.
     * 
     * <p>Uses multiple sine waves with different frequencies and phases to create
     * more chaotic and dramatic vibration.
     * 
     * @param poseStack The pose stack to apply transform to
     * @param partialTick Partial tick for smooth animation
     * @param intensity Vibration intensity (0.0-0.1)
     * @param copyIndex Index of the current copy (for phase offset)
     */
    private void applyVibrationTransform(@NotNull class_4587 poseStack, float partialTick, 
                                        float intensity, int copyIndex) {
        // Get game time for smooth animation
        class_310 mc = class_310.method_1551();
        // Game ticks plus partialTick give smooth motion between ticks; with no world loaded, the
        // wall clock times 0.02 stands in for a tick count, kept below 1,000,000 ms so the float
        // stays precise.
        float gameTime = (mc != null && mc.field_1687 != null) 
                ? (float) mc.field_1687.method_8510() + partialTick
                : (System.currentTimeMillis() % 1_000_000L) * 0.02f;
        
        // Translation amplitude is intensity times 1.6. For example, 0.05 gives 0.08 units and
        // 0.02 gives 0.032 units.
        float baseScale = intensity * 20.0f;
        float translationScale = baseScale * 0.08f;
        // Rotation amplitude is intensity times 35 degrees, so 0.05 gives 1.75 degrees.
        float rotationScale = intensity * 35.0f;
        
        // The frequency climbs by copy. For example, at intensity 0.05 the base is 35, and copies
        // 0, 1 and 2 run at 35, 52.5 and 70.
        float frequencyMultiplier = 1.0f + (copyIndex * 0.5f); // Different frequencies for each copy
        float vibrationFreq = (30.0f + (intensity * 100.0f)) * frequencyMultiplier;
        
        // Phase offset for each copy to create more chaos
        float phaseOffset = copyIndex * 1.5f;
        
        // Multi-frequency vibration - more chaotic
        float x = (float) (Math.sin((gameTime + phaseOffset) * vibrationFreq) * translationScale + 
                          Math.sin((gameTime + phaseOffset) * vibrationFreq * 3.7f) * translationScale * 0.3f +
                          (random.nextFloat() - 0.5f) * intensity * 0.02f); // Add random jitter
        
        // The waves on each axis use different frequency ratios so the axes never move in step;
        // the random term adds a small jitter that changes every frame.
        float y = (float) (Math.cos((gameTime + phaseOffset) * vibrationFreq * 1.3f) * translationScale * 0.8f +
                          Math.sin((gameTime + phaseOffset) * vibrationFreq * 2.9f) * translationScale * 0.4f +
                          (random.nextFloat() - 0.5f) * intensity * 0.015f);
        
        float z = (float) (Math.cos((gameTime + phaseOffset) * vibrationFreq * 0.7f) * translationScale +
                          Math.sin((gameTime + phaseOffset) * vibrationFreq * 4.1f) * translationScale * 0.25f +
                          (random.nextFloat() - 0.5f) * intensity * 0.018f);
        
        // Multi-frequency rotation - more dramatic
        float rotY = (float) (Math.sin((gameTime + phaseOffset) * vibrationFreq * 1.8f) * rotationScale +
                             (random.nextFloat() - 0.5f) * intensity * 15.0f);
        
        // The random terms use the shared Random field, so every render call advances it.
        float rotX = (float) (Math.cos((gameTime + phaseOffset) * vibrationFreq * 2.1f) * rotationScale * 0.6f +
                             (random.nextFloat() - 0.5f) * intensity * 12.0f);
        
        float rotZ = (float) (Math.sin((gameTime + phaseOffset) * vibrationFreq * 2.5f) * rotationScale * 0.4f +
                             (random.nextFloat() - 0.5f) * intensity * 10.0f);
        
        // Apply transform
        poseStack.method_46416(x, y, z);
        // Translation comes first, then rotation about Y, X and Z in that order; reordering them
        // changes the final pose.
        poseStack.method_22907(class_7833.field_40716.rotationDegrees(rotY));
        poseStack.method_22907(class_7833.field_40714.rotationDegrees(rotX));
        poseStack.method_22907(class_7833.field_40718.rotationDegrees(rotZ));
    }

    /**
     * Renders the model with invasion effect (common to all models) - like vibration.
     * 
     * <p>Applies rotation and translation to the entire model to create invasion effect.
     * This approach works on all models, not just those with specific bones.
     */
    private void renderWithModelInvasionEffect(@NotNull class_4587 poseStack, @NotNull T animatable, 
                                               @NotNull BakedGeoModel bakedModel, @Nullable class_1921 renderType, 
                                               @NotNull class_4597 bufferSource, @Nullable class_4588 buffer, 
                                               float partialTick, int packedLight, int packedOverlay) {
        
        // Render multiple times with rotation for dramatic effect
        int invasionCopies = 3;
        
        // Invasion always draws three copies, each with its own phase and strength.
        for (int i = 0; i < invasionCopies; i++) {
            final int copyIndex = i;
            
            executeWithErrorHandling(poseStack, renderType, bufferSource, () -> {
                applyInvasionTransform(poseStack, copyIndex);
                super.render(poseStack, animatable, bakedModel, renderType, bufferSource, buffer, partialTick, packedLight, packedOverlay);
            });
        }
    }

    /**
     * Applies invasion transform (rotation and translation).
     * 
     * @param poseStack The pose stack to apply transform to
     * @param copyIndex Index of the current copy (for phase offset)
     */
    private void applyInvasionTransform(@NotNull class_4587 poseStack, int copyIndex) {
        // Get game time for smooth animation
        class_310 mc = class_310.method_1551();
        // Unlike vibration, partialTick is not added here, so the motion jumps once per tick.
        float gameTime = (mc != null && mc.field_1687 != null) 
                ? (float) mc.field_1687.method_8510()
                : (System.currentTimeMillis() % 1_000_000L) * 0.02f;
        
        float phaseOffset = copyIndex * 2.5f;
        // Strength grows per copy: 0.5, 0.8 and 1.1, giving up to 30, 48 and 66 degrees of Y
        // rotation.
        float intensity = 0.5f + (copyIndex * 0.3f);
        
        // Rotation
        float rotationIntensity = 60.0f * intensity;
        float rotY = (float) Math.sin((gameTime + phaseOffset) * 2.0f) * rotationIntensity;
        float rotX = (float) Math.cos((gameTime + phaseOffset) * 2.5f) * rotationIntensity * 0.8f;
        float rotZ = (float) Math.sin((gameTime + phaseOffset) * 3.0f) * rotationIntensity * 0.6f;
        
        // Translation
        float translationIntensity = 0.3f * intensity;
        float x = (float) Math.sin((gameTime + phaseOffset) * 3.5f) * translationIntensity;
        float y = (float) Math.cos((gameTime + phaseOffset) * 4.0f) * translationIntensity * 0.8f;
        float z = (float) Math.sin((gameTime + phaseOffset) * 2.2f) * translationIntensity;
        
        // Apply transform
        poseStack.method_46416(x, y, z);
        poseStack.method_22907(class_7833.field_40716.rotationDegrees(rotY));
        poseStack.method_22907(class_7833.field_40714.rotationDegrees(rotX));
        poseStack.method_22907(class_7833.field_40718.rotationDegrees(rotZ));
    }

    /**
     * Gets the appropriate render type for status effects.
     * 
     * @param entity The entity to get status effects for
     * @param texture The texture to use
     * @return render type for the effect, or null if none applies
     */
    @Nullable
    public class_1921 getStatusEffectRenderType(@NotNull class_1309 entity, @Nullable class_2960 texture) {
        // With no texture no render type can be built, so null means "use the default".
        if (texture == null) return null;

        // Special types of render type for different effects
        if (armorRenderer.getCurrentEntity() instanceof MirageEntity) {
            // Mirage - use translucent rendering for semi-transparency
            return class_1921.method_24294(texture, true);
        } else if (entity.method_6059(ThematicStatusEffects.SHOCK) && random.nextInt(20) > 17) {
            // Shock - occasional lightning flash
            return class_1921.method_23593();
        } else if (entity.method_6059(ThematicStatusEffects.field_5905)) {
            // Invisibility - use translucent rendering for transparency
            return class_1921.method_24294(texture, true);
        } else if (entity.method_6059(ThematicStatusEffects.SHOCK) && random.nextInt(9) == 1) {
            // Shock - occasional energy swirl distortion
            return class_1921.method_23018(texture, 45.0f, 45.0f);
        }

        return null;
    }

    /**
     * Checks if the current entity should have special effect rendering.
     * 
     * @param entity The entity to check
     * @return true if special effects should be applied
     */
    public boolean shouldApplySpecialRendering(@NotNull class_1309 entity) {
        // This uses the same conditions that render uses to choose a special path.
        return shouldApplyVibrationEffect(entity) || shouldApplyInvasionEffect(entity);
    }
}
