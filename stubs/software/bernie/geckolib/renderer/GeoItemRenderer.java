// Stand-in for GeckoLib's GeoItemRenderer: a built-in item renderer that runs the GeoRenderer pass (and the stack's
// animation controllers) over its model; draws nothing.
package software.bernie.geckolib.renderer;

import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1921;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_4597;
import net.minecraft.class_756;
import net.minecraft.class_811;
import software.bernie.geckolib.animatable.GeoItem;
import software.bernie.geckolib.cache.object.BakedGeoModel;
import software.bernie.geckolib.constant.DataTickets;
import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.core.animation.AnimationState;
import software.bernie.geckolib.model.GeoModel;

public class GeoItemRenderer<T extends class_1792 & GeoAnimatable> extends class_756 implements GeoRenderer<T> {
    protected final GeoModel<T> model;
    protected T animatable;
    protected class_1799 currentItemStack;
    protected class_811 renderPerspective;

    // No block-entity dispatcher or entity model loader is needed: nothing is drawn.
    public GeoItemRenderer(GeoModel<T> model) {
        // GeckoLib passes the client's own dispatcher and model set here instead of null.
        super(null, null);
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

    public class_1799 getCurrentItemStack() {
        return currentItemStack;
    }

    // Each stack is its own instance, by the id in its NBT.
    @Override
    public long getInstanceId(T animatable) {
        return GeoItem.getId(currentItemStack);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void method_3166(class_1799 stack, class_811 transformType, class_4587 poseStack, class_4597 bufferSource, int packedLight, int packedOverlay) {
        this.animatable = (T) stack.method_7909();
        this.currentItemStack = stack;
        this.renderPerspective = transformType;
        // The partial tick is fixed at 0 and the GUI perspective takes no separate path, while
        // GeckoLib uses the client's frame time and has its own GUI render.
        defaultRender(poseStack, animatable, bufferSource, null, null, 0, 0, packedLight);
    }

    // Runs the stack's controllers for this frame before the bone pass.
    @Override
    public void actuallyRender(class_4587 poseStack, T animatable, BakedGeoModel model, class_1921 renderType, class_4597 bufferSource,
                               class_4588 buffer, boolean isReRender, float partialTick, int packedLight, int packedOverlay,
                               float red, float green, float blue, float alpha) {
        if (!isReRender) {
            AnimationState<T> animationState = new AnimationState<>(animatable, 0, 0, partialTick, false);
            long instanceId = getInstanceId(animatable);
            animationState.setData(DataTickets.TICK, animatable.getTick(currentItemStack));
            animationState.setData(DataTickets.ITEM_RENDER_PERSPECTIVE, renderPerspective);
            animationState.setData(DataTickets.ITEMSTACK, currentItemStack);
            animatable.getAnimatableInstanceCache().getManagerForId(instanceId).setData(DataTickets.ITEM_RENDER_PERSPECTIVE, renderPerspective);
            this.model.addAdditionalStateData(animatable, instanceId, animationState::setData);
            this.model.handleAnimations(animatable, instanceId, animationState);
        }
        GeoRenderer.super.actuallyRender(poseStack, animatable, model, renderType, bufferSource, buffer, isReRender, partialTick,
                packedLight, packedOverlay, red, green, blue, alpha);
    }
}
