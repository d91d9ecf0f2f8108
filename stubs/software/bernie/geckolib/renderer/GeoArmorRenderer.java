// Stand-in for GeckoLib's GeoArmorRenderer: a biped model standing in for worn armour; it poses its armour bones from
// the wearer's model, shows the bones of the slot being worn, runs the stack's controllers and draws nothing.
package software.bernie.geckolib.renderer;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import net.minecraft.class_1297;
import net.minecraft.class_1304;
import net.minecraft.class_1309;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1921;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_4597;
import net.minecraft.class_572;
import net.minecraft.class_630;
import software.bernie.geckolib.animatable.GeoItem;
import software.bernie.geckolib.cache.object.BakedGeoModel;
import software.bernie.geckolib.cache.object.GeoBone;
import software.bernie.geckolib.constant.DataTickets;
import software.bernie.geckolib.core.animation.AnimationState;
import software.bernie.geckolib.model.GeoModel;
import software.bernie.geckolib.renderer.layer.GeoRenderLayer;
import software.bernie.geckolib.util.RenderUtils;

public class GeoArmorRenderer<T extends class_1792 & GeoItem> extends class_572<class_1309> implements GeoRenderer<T> {
    protected final List<GeoRenderLayer<T>> renderLayers = new ArrayList<>();
    protected final GeoModel<T> model;
    protected T animatable;
    protected class_572<?> baseModel;
    protected float scaleWidth = 1;
    protected float scaleHeight = 1;

    protected BakedGeoModel lastModel;
    protected GeoBone head;
    protected GeoBone body;
    protected GeoBone rightArm;
    protected GeoBone leftArm;
    protected GeoBone rightLeg;
    protected GeoBone leftLeg;
    protected GeoBone rightBoot;
    protected GeoBone leftBoot;

    protected class_1297 currentEntity;
    protected class_1799 currentStack;
    protected class_1304 currentSlot;

    public GeoArmorRenderer(GeoModel<T> model) {
        // Built on a root part with no children, while GeckoLib builds it on the baked
        // inner-armour layer of the player model.
        super(new class_630(Map.of()));
        this.model = model;
    }

    @Override
    public GeoModel<T> getGeoModel() {
        return model;
    }

    @Override
    public T getAnimatable() {
        return animatable;
    }

    public class_1297 getCurrentEntity() {
        return currentEntity;
    }

    public class_1799 getCurrentStack() {
        return currentStack;
    }

    // Each stack is its own instance, by the id in its NBT.
    @Override
    public long getInstanceId(T animatable) {
        return GeoItem.getId(currentStack);
    }

    @Override
    public List<GeoRenderLayer<T>> getRenderLayers() {
        return renderLayers;
    }

    public GeoArmorRenderer<T> addRenderLayer(GeoRenderLayer<T> renderLayer) {
        renderLayers.add(renderLayer);
        return this;
    }

    public GeoBone getRightArmBone() {
        return model.getBone("armorRightArm").orElse(null);
    }

    public GeoBone getLeftArmBone() {
        return model.getBone("armorLeftArm").orElse(null);
    }

    // What is about to be rendered: the wearer, the worn stack, its slot and the wearer's own biped model.
    @SuppressWarnings("unchecked")
    public void prepForRender(class_1297 entity, class_1799 stack, class_1304 slot, class_572<?> baseModel) {
        this.currentEntity = entity;
        this.currentStack = stack;
        this.currentSlot = slot;
        this.baseModel = baseModel;
        this.animatable = stack == null ? null : (T) stack.method_7909();
    }

    protected void grabRelevantBones(BakedGeoModel bakedModel) {
        if (lastModel == bakedModel) {
            return;
        }
        lastModel = bakedModel;
        head = bakedModel.getBone("armorHead").orElse(null);
        body = bakedModel.getBone("armorBody").orElse(null);
        rightArm = bakedModel.getBone("armorRightArm").orElse(null);
        leftArm = bakedModel.getBone("armorLeftArm").orElse(null);
        rightLeg = bakedModel.getBone("armorRightLeg").orElse(null);
        leftLeg = bakedModel.getBone("armorLeftLeg").orElse(null);
        rightBoot = bakedModel.getBone("armorRightBoot").orElse(null);
        leftBoot = bakedModel.getBone("armorLeftBoot").orElse(null);
    }

    // Copies the wearer's part rotations onto the matching armour bones (boots follow the legs).
    protected void applyBaseTransformations(class_572<?> baseModel) {
        matchPart(baseModel.field_3398, head);
        matchPart(baseModel.field_3391, body);
        matchPart(baseModel.field_3401, rightArm);
        matchPart(baseModel.field_27433, leftArm);
        matchPart(baseModel.field_3392, rightLeg);
        matchPart(baseModel.field_3397, leftLeg);
        matchPart(baseModel.field_3392, rightBoot);
        matchPart(baseModel.field_3397, leftBoot);
    }

    private static void matchPart(class_630 part, GeoBone bone) {
        if (part != null && bone != null) {
            RenderUtils.matchModelPartRot(part, bone);
        }
    }

    // Shows only the bones of the slot being worn.
    protected void applyBoneVisibilityBySlot(class_1304 currentSlot) {
        method_2805(false);
        if (currentSlot == class_1304.field_6169) {
            setBoneVisible(head, true);
        } else if (currentSlot == class_1304.field_6174) {
            setBoneVisible(body, true);
            setBoneVisible(rightArm, true);
            setBoneVisible(leftArm, true);
        } else if (currentSlot == class_1304.field_6172) {
            setBoneVisible(rightLeg, true);
            setBoneVisible(leftLeg, true);
        } else if (currentSlot == class_1304.field_6166) {
            setBoneVisible(rightBoot, true);
            setBoneVisible(leftBoot, true);
        }
    }

    public void setBoneVisible(GeoBone bone, boolean visible) {
        if (bone != null) {
            bone.setHidden(!visible);
        }
    }

    @Override
    public void method_2805(boolean visible) {
        super.method_2805(visible);
        setBoneVisible(head, visible);
        setBoneVisible(body, visible);
        setBoneVisible(rightArm, visible);
        setBoneVisible(leftArm, visible);
        setBoneVisible(rightLeg, visible);
        setBoneVisible(leftLeg, visible);
        setBoneVisible(rightBoot, visible);
        setBoneVisible(leftBoot, visible);
    }

    // Renders into the given buffer only: every render type the pass asks for gets that same buffer.
    @Override
    public void method_2828(class_4587 poseStack, class_4588 buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
        if (animatable == null) {
            return;
        }
        BakedGeoModel bakedModel = model.getBakedModel(model.getModelResource(animatable, this));
        if (bakedModel == null) {
            return;
        }
        class_4597 bufferSource = renderType -> buffer;
        // The partial tick is fixed at 0 here, while GeckoLib passes the client's frame time into
        // getRenderType and the render pass.
        class_1921 renderType = getRenderType(animatable, getTextureLocation(animatable), bufferSource, 0);
        poseStack.method_22903();
        preRender(poseStack, animatable, bakedModel, bufferSource, buffer, false, 0, packedLight, packedOverlay, red, green, blue, alpha);
        applyRenderLayersPreRender(poseStack, animatable, bakedModel, renderType, bufferSource, buffer, 0, packedLight, packedOverlay);
        actuallyRender(poseStack, animatable, bakedModel, renderType, bufferSource, buffer, false, 0, packedLight, packedOverlay, red, green, blue, alpha);
        applyRenderLayers(poseStack, animatable, bakedModel, renderType, bufferSource, buffer, 0, packedLight, packedOverlay);
        postRender(poseStack, animatable, bakedModel, bufferSource, buffer, false, 0, packedLight, packedOverlay, red, green, blue, alpha);
        poseStack.method_22909();
    }

    /**
     * Nothing in this class reads scaleWidth or scaleHeight, while GeckoLib scales the armour by
     * them in preRender before the bone pass.
     */
    @Override
    public void preRender(class_4587 poseStack, T animatable, BakedGeoModel model, class_4597 bufferSource, class_4588 buffer,
                          boolean isReRender, float partialTick, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
        grabRelevantBones(model);
        if (baseModel != null) {
            applyBaseTransformations(baseModel);
        }
        applyBoneVisibilityBySlot(currentSlot);
    }

    // Runs the stack's controllers for this frame before the bone pass.
    @Override
    public void actuallyRender(class_4587 poseStack, T animatable, BakedGeoModel model, class_1921 renderType, class_4597 bufferSource,
                               class_4588 buffer, boolean isReRender, float partialTick, int packedLight, int packedOverlay,
                               float red, float green, float blue, float alpha) {
        if (!isReRender) {
            AnimationState<T> animationState = new AnimationState<>(animatable, 0, 0, partialTick, false);
            long instanceId = getInstanceId(animatable);
            animationState.setData(DataTickets.TICK, animatable.getTick(currentEntity));
            animationState.setData(DataTickets.ITEMSTACK, currentStack);
            animationState.setData(DataTickets.ENTITY, currentEntity);
            animationState.setData(DataTickets.EQUIPMENT_SLOT, currentSlot);
            this.model.addAdditionalStateData(animatable, instanceId, animationState::setData);
            this.model.handleAnimations(animatable, instanceId, animationState);
        }
        // GeckoLib also moves the pose stack up by 24/16 and flips it with a scale of -1, -1, 1
        // around this pass; this stub leaves the pose stack as given.
        GeoRenderer.super.actuallyRender(poseStack, animatable, model, renderType, bufferSource, buffer, isReRender, partialTick,
                packedLight, packedOverlay, red, green, blue, alpha);
    }
}
