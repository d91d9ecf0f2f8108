/*
 * A GeckoLib item renderer for ThematicArmor items, built on the model id "thematic:<armorId>". It
 * picks a shiny texture when the stack is shiny. Around each item render it snapshots every bone,
 * resets the bones to their initial pose, and restores the snapshots afterwards. Inside the render
 * pass, preRender hides the vanity bones, and actuallyRender draws through a consumer taken from
 * class_918.method_27952 instead of the buffer it is given.
 */
package bond.thematic.api.registries.armors.armor.client;

import bond.thematic.api.registries.armors.armor.ThematicArmor;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import net.minecraft.class_1799;
import net.minecraft.class_1921;
import net.minecraft.class_2960;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_4597;
import net.minecraft.class_811;
import net.minecraft.class_918;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import software.bernie.geckolib.cache.object.BakedGeoModel;
import software.bernie.geckolib.cache.object.GeoBone;
import software.bernie.geckolib.renderer.GeoItemRenderer;

public class ThematicArmorItemRenderer extends GeoItemRenderer<ThematicArmor> {
    /**
     * These bones are looked up by name and hidden during every item render.
     */
    protected static final List<String> VANITY_BONES = List.of(
            "glider",
            "extensionRight",
            "extensionLeft",
            "hammerLeft",
            "hammerRight",
            "brood"
    );
    private static final String SHINY_SUFFIX = "_shiny.png";
    private static final String TEXTURE_BASE_PATH = "textures/armor/";

    public ThematicArmorItemRenderer(@NotNull String armorId) {
        super(new ThematicArmorModel(class_2960.method_43902("thematic", armorId)));
    }

    @Override
    @NotNull
    public class_2960 getTextureLocation(@Nullable ThematicArmor animatable) {
        if (animatable == null) {
            return super.getTextureLocation(null);
        }

        String armorId = animatable.getArmorId();
        if (armorId == null || armorId.isEmpty()) {
            return super.getTextureLocation(animatable);
        }

        // Build texture path with shiny check
        if (ThematicArmor.isShiny(this.currentItemStack)) {
            return class_2960.method_43902("thematic",
                    TEXTURE_BASE_PATH + armorId + SHINY_SUFFIX);
        }

        return super.getTextureLocation(animatable);
    }

    @Override
    public void method_3166(@Nullable class_1799 stack, @Nullable class_811 transformType, @NotNull class_4587 poseStack, @NotNull class_4597 bufferSource, int packedLight, int packedOverlay) {
        if (stack == null || transformType == null) {
            return;
        }

        // The animatable is null when the stack's item is not a ThematicArmor.
        ThematicArmor animatable = stack.method_7909() instanceof ThematicArmor armor ? armor : null;
        var model = this.getGeoModel().getBakedModel(this.getGeoModel().getModelResource(animatable));

        // Store and reset bone states
        var snapshots = new java.util.HashMap<GeoBone, BoneSnapshot>();
        if (model != null) {
            for (var bone : model.topLevelBones()) {
                saveBoneState(bone, snapshots);
                this.resetBoneState(bone);
            }
        }

        // The finally block restores the bones even if rendering throws, so the item pass cannot
        // leave the model in the reset pose.
        try {
            super.method_3166(stack, transformType, poseStack, bufferSource, packedLight, packedOverlay);
        } finally {
            // Restore bone states
            for (var entry : snapshots.entrySet()) {
                entry.getValue().restore(entry.getKey());
            }
        }
    }

    /**
     * Sets rotation, position (from the initial offsets) and scale, then recurses into the
     * children. A bone without an initial snapshot keeps its values, but its children are still
     * reset. The hidden flag is not touched here.
     */
    private void resetBoneState(GeoBone bone) {
        var initialSnapshot = bone.getInitialSnapshot();
        if (initialSnapshot != null) {
            bone.setRotX(initialSnapshot.getRotX());
            bone.setRotY(initialSnapshot.getRotY());
            bone.setRotZ(initialSnapshot.getRotZ());
            bone.setPosX(initialSnapshot.getOffsetX());
            bone.setPosY(initialSnapshot.getOffsetY());
            bone.setPosZ(initialSnapshot.getOffsetZ());
            bone.setScaleX(initialSnapshot.getScaleX());
            bone.setScaleY(initialSnapshot.getScaleY());
            bone.setScaleZ(initialSnapshot.getScaleZ());
        }

        for (var child : bone.getChildBones()) {
            resetBoneState(child);
        }
    }

    /**
     * Walks the tree depth-first, recording one snapshot per bone, children included.
     */
    private void saveBoneState(GeoBone bone, java.util.Map<GeoBone, BoneSnapshot> snapshots) {
        snapshots.put(bone, new BoneSnapshot(bone));
        for (var child : bone.getChildBones()) {
            saveBoneState(child, snapshots);
        }
    }

    // Helper class to store bone state
    private static class BoneSnapshot {
        final float rotX, rotY, rotZ;
        final float posX, posY, posZ;
        final float scaleX, scaleY, scaleZ;
        /**
         * The hidden flag is saved too, so vanity bones hidden in preRender become visible again
         * when the snapshot is restored.
         */
        final boolean hidden;

        BoneSnapshot(GeoBone bone) {
            this.rotX = bone.getRotX();
            this.rotY = bone.getRotY();
            this.rotZ = bone.getRotZ();
            this.posX = bone.getPosX();
            this.posY = bone.getPosY();
            this.posZ = bone.getPosZ();
            this.scaleX = bone.getScaleX();
            this.scaleY = bone.getScaleY();
            this.scaleZ = bone.getScaleZ();
            this.hidden = bone.isHidden();
        }

        void restore(GeoBone bone) {
            bone.setRotX(this.rotX);
            bone.setRotY(this.rotY);
            bone.setRotZ(this.rotZ);
            bone.setPosX(this.posX);
            bone.setPosY(this.posY);
            bone.setPosZ(this.posZ);
            bone.setScaleX(this.scaleX);
            bone.setScaleY(this.scaleY);
            bone.setScaleZ(this.scaleZ);
            bone.setHidden(this.hidden);
        }
    }

    @Override
    public void actuallyRender(@NotNull class_4587 poseStack, @Nullable ThematicArmor animatable, @Nullable BakedGeoModel model, @Nullable class_1921 renderType, @Nullable class_4597 bufferSource, @Nullable class_4588 buffer, boolean isReRender, float partialTick, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
        // If any of these is null, nothing is drawn.
        if (animatable == null || model == null || renderType == null || bufferSource == null) {
            return;
        }

        // The incoming buffer is ignored. Drawing goes to a consumer built over the same
        // bufferSource and renderType, with both flags false.
        class_4588 armorGlintConsumer = class_918.method_27952(bufferSource, renderType, false, false);
        super.actuallyRender(poseStack, animatable, model, renderType, bufferSource, armorGlintConsumer, isReRender, partialTick, packedLight, packedOverlay, red, green, blue, alpha);
    }

    /**
     * Maps each vanity bone name to its bone, or to null when the model lacks it, so a missing
     * bone is not looked up again on later frames.
     */
    private final Map<String, GeoBone> boneCache = new HashMap<>();
    /**
     * -1 means no model has been seen yet. After that, the model's hashCode identifies the model
     * that the cache belongs to.
     */
    private long lastModelId = -1;

    @Override
    public void preRender(@NotNull class_4587 poseStack, @Nullable ThematicArmor animatable, @Nullable BakedGeoModel model, @Nullable class_4597 bufferSource, @Nullable class_4588 buffer, boolean isReRender, float partialTick, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
        if (model == null) {
            return;
        }
        super.preRender(poseStack, animatable, model, bufferSource, buffer, isReRender, partialTick, packedLight, packedOverlay, red, green, blue, alpha);

        // A different model hash clears the cache, so bones from a previous model are not hidden
        // by mistake.
        if (model.hashCode() != lastModelId) {
            boneCache.clear();
            lastModelId = model.hashCode();
        }

        // Hiding lasts only for this render, since method_3166 restores each bone's saved hidden
        // flag afterwards.
        for (var vanityBoneName : VANITY_BONES) {
            if (!boneCache.containsKey(vanityBoneName)) {
                var boneOpt = model.getBone(vanityBoneName);
                boneCache.put(vanityBoneName, boneOpt.orElse(null));
            }
            var bone = boneCache.get(vanityBoneName);
            if (bone != null) {
                bone.setHidden(true);
            }
        }
    }
}
