package bond.thematic.api.registries.armors.armor.client.layer;

import java.util.List;

import net.minecraft.class_1309;
import net.minecraft.class_1799;
import net.minecraft.class_1921;
import net.minecraft.class_310;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_4597;
import net.minecraft.class_7833;
import net.minecraft.class_811;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import software.bernie.geckolib.animatable.GeoItem;
import software.bernie.geckolib.cache.object.BakedGeoModel;
import software.bernie.geckolib.cache.object.GeoBone;
import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.renderer.GeoRenderer;

/**
 * Specialized render layer for entities holding items in their arms/hands.
 * Renders the main hand item on the right arm bone.
 * 
 * Features:
 * - Holding items in right arm/hand (right-handed)
 * - Hidden in first person for the local player
 * 
 * Performance optimizations:
 * - Early exit for empty hands
 * - Proper transformation matrix management
 */
public class HeldItemRenderLayer<T extends GeoAnimatable> extends FastBaseThematicRenderLayer<T> {
    
    // Bone names for held item rendering
    private static final String RIGHT_ARM_BONE = "armorRightArm";
    private static final String LEFT_ARM_BONE = "armorLeftArm";
    
    // Held item pose constants
    private static final float TX = 0.375f; // default translation
    private static final float TY = 0.740f, TZ = -0.150f; // constant pose for right hand
    private static final float ROT_X = 4.75f; // fixed pitch tweak
    
    // Shield transform constants
    private static final float S_TX = -0.010f, S_TY = -0.100f, S_TZ = -0.075f;
    private static final float S_RX = 90f, S_RY = 0f, S_RZ = -180f;
    // Defaults für sonstige Abilities
    private static final float D_TX = 0f, D_TY = 0f, D_TZ = 0f;
    private static final float D_RX = 90f, D_RY = 0f, D_RZ = 0f;
    
    /**
     * Creates a new held item render layer.
     * @param renderer The Geo renderer instance
     */
    public HeldItemRenderLayer(@NotNull GeoRenderer<T> renderer) {
        // There is no ability id, so this layer is not tied to any ability.
        super(renderer, null, () -> List.of(RIGHT_ARM_BONE, LEFT_ARM_BONE)); // No specific ability ID
    }
    
    /**
     * Temporarily negates the left arm's X rotation while the layer renders
     * and restores the original value afterwards.
     */
    @Override
    public void render(@NotNull class_4587 poseStack,
                       @Nullable T animatable,
                       @Nullable BakedGeoModel model,
                       @Nullable class_1921 renderType,
                       @Nullable class_4597 bufferSource,
                       @Nullable class_4588 buffer,
                       float partialTick,
                       int packedLight,
                       int packedOverlay) {
        if (model == null) {
            // Without a model the base render still runs but is given no model.
            super.render(poseStack, animatable, null, renderType, bufferSource, buffer, partialTick, packedLight, packedOverlay);
            return;
        }
        // The left arm's X rotation is flipped only while this layer renders and restored in
        // finally, even if rendering throws.
        GeoBone leftArm = model.getBone(LEFT_ARM_BONE).orElse(null);
        float savedRotX = 0f;
        if (leftArm != null) {
            savedRotX = leftArm.getRotX();
            leftArm.setRotX(-savedRotX); // temporärer Flip
        }
        try {
            super.render(poseStack, animatable, model, renderType, bufferSource, buffer, partialTick, packedLight, packedOverlay);
        } finally {
            if (leftArm != null) leftArm.setRotX(savedRotX);
        }
    }

    /**
     * Renders the main hand item on the right arm bone of the entity.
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
        
        // Ensure basic objects are valid
        if (animatable == null || bone == null || 
            bufferSource == null || this.armorRenderer == null || renderType == null) {
            return;
        }
        
        // Get entity from the armor renderer (the entity being rendered)
        class_1309 entity = getCurrentLivingEntity();
        if (entity == null) {
            return;
        }
        
        // Check if this is the right arm bone and get held item
        boolean isRightArm = bone.getName().equals(RIGHT_ARM_BONE);
        // Both arm bones pass the filter, but the item is drawn only on the right arm.
        if (!isRightArm) {
            return;
        }
        
        class_1799 stack = entity.method_6047();
        if (stack.method_7960()) {
            return;
        }
        
        // Hide item in first person for the local player
        var opts = class_310.method_1551().field_1690;
        // Hidden only when the camera is in first person and the entity is the local player; other
        // players still show their items.
        if (opts.method_31044().method_31034() && entity == class_310.method_1551().field_1724) {
            return;
        }
        
        // Computed but not used by the transform below; every item gets the same pose.
        boolean isShield = stack.method_7909() instanceof GeoItem;
        
        // Execute with error handling
        executeWithErrorHandling(poseStack, renderType, bufferSource, () -> {
            // The pose is fixed and applied after the bone transform, so it does not follow the
            // entity's handedness.
            poseStack.method_46416(TX, TY, TZ);
            poseStack.method_22907(class_7833.field_40714.rotation(ROT_X));
            
            // Render the item using Minecraft's item renderer
            class_310.method_1551().method_1480().method_23178(
                stack, 
                class_811.field_4320, 
                packedLight, 
                packedOverlay,
                poseStack, 
                bufferSource, 
                entity.method_37908(), 
                entity.method_5628()
            );
        });
    }
}
