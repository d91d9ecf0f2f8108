/*
 * Takes over GeckoLib item model rendering for stacks whose tag has a "color" or "prefix" entry,
 * and leaves all other stacks to the stock renderer. The injected handler reads the tag and
 * cancels the target method. On first passes it runs the animation update, then draws with a
 * cached render layer built from the prefix texture by calling the GeoRenderer default method.
 */
package bond.thematic.api.mixin.guns;

import com.vicmatskiv.pointblank.util.MiscUtil;

import java.util.concurrent.ConcurrentHashMap;

import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1921;
import net.minecraft.class_2487;
import net.minecraft.class_2960;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_4597;
import net.minecraft.class_5599;
import net.minecraft.class_756;
import net.minecraft.class_811;
import net.minecraft.class_824;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import software.bernie.geckolib.cache.object.BakedGeoModel;
import software.bernie.geckolib.constant.DataTickets;
import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.core.animation.AnimationState;
import software.bernie.geckolib.model.GeoModel;
import software.bernie.geckolib.renderer.GeoRenderer;

@Mixin(software.bernie.geckolib.renderer.GeoItemRenderer.class)
public abstract class GeoItemRenderer<T extends class_1792 & GeoAnimatable> extends class_756 implements GeoRenderer<T> {

    /**
     * Render layers keyed by prefix, one map for glowing and one for normal layers, so each
     * texture becomes a layer only once; the maps are concurrent because they are static and
     * shared by every renderer instance.
     */
    private final static ConcurrentHashMap<String, class_1921> thematic$GLOW_LAYER_CACHE = new ConcurrentHashMap<>();
    private final static ConcurrentHashMap<String, class_1921> thematic$NORMAL_LAYER_CACHE = new ConcurrentHashMap<>();
    @Shadow protected T animatable;
    @Shadow protected class_1799 currentItemStack;
    @Shadow protected class_811 renderPerspective;

    public GeoItemRenderer(class_824 blockEntityRenderDispatcher, class_5599 entityModelLoader) {
        super(blockEntityRenderDispatcher, entityModelLoader);
    }

    @Shadow
    public abstract void method_3166(class_1799 stack, class_811 renderMode, class_4587 poseStack, class_4597 bufferSource, int packedLight, int packedOverlay);

    @Override
    @Shadow
    public abstract T getAnimatable();

    /**
     * Runs at the head of actuallyRender; once ci.cancel() is called the target body does not run,
     * so for tagged stacks this handler does the whole render.
     */
    @Inject(
            method = "actuallyRender(Lnet/minecraft/client/util/math/MatrixStack;Lnet/minecraft/item/Item;Lsoftware/bernie/geckolib/cache/object/BakedGeoModel;Lnet/minecraft/client/render/RenderLayer;Lnet/minecraft/client/render/VertexConsumerProvider;Lnet/minecraft/client/render/VertexConsumer;ZFIIFFFF)V",
            at = @At(value = "HEAD"),
            cancellable = true)
    public void overrideRenderer(class_4587 poseStack, T animatable, BakedGeoModel model, class_1921 renderType, class_4597 bufferSource, class_4588 buffer,
                                 boolean isReRender, float partialTick, int packedLight, int packedOverlay, float red, float green,
                                 float blue, float alpha,
                                 CallbackInfo ci) {

        if (currentItemStack == null) return;

        // Either key marks the stack as custom; only "prefix" also supplies a texture name, which
        // is read as a string.
        boolean hasColorTag = false;
        class_2487 nbt = MiscUtil.getTag(currentItemStack);
        String prefix = null;
        if (nbt != null && nbt.method_10545("color")) {
            hasColorTag = true;
        }
        if (nbt != null && nbt.method_10545("prefix")) {
            prefix = nbt.method_10558("prefix");
            hasColorTag = true;
        }

        // Glow stays on unless the tag stores a false "shouldGlow" value.
        boolean shouldGlow = true;
        if (nbt != null && nbt.method_10545("shouldGlow")) {
            shouldGlow = nbt.method_10577("shouldGlow");
        }

        // Stacks with neither key fall through to the normal GeckoLib render.
        if (!hasColorTag) return;

        ci.cancel();

        // Only the first pass builds an AnimationState with tick, perspective and stack data and
        // runs the model's animation handling; re-render passes skip this step.
        if (!isReRender) {
            AnimationState<T> animationState = new AnimationState(animatable, 0.0F, 0.0F, partialTick, false);
            long instanceId = getInstanceId(animatable);
            GeoModel<T> currentModel = this.getGeoModel();
            animationState.setData(DataTickets.TICK, animatable.getTick(this.currentItemStack));
            animationState.setData(DataTickets.ITEM_RENDER_PERSPECTIVE, this.renderPerspective);
            animationState.setData(DataTickets.ITEMSTACK, this.currentItemStack);
            animatable.getAnimatableInstanceCache().getManagerForId(instanceId).setData(DataTickets.ITEM_RENDER_PERSPECTIVE, this.renderPerspective);
            currentModel.addAdditionalStateData(animatable, instanceId, animationState::setData);
            currentModel.handleAnimations(animatable, instanceId, animationState);
        }

        // A stack with only "color" ends here: the target body is already cancelled, so this call
        // draws nothing.
        if (prefix == null) return;

        // Example: prefix "red" with glow on resolves to thematic:textures/armor/red.png and
        // caches the layer under "red" in the glow map, so later frames reuse it.
        if (shouldGlow) {
            renderType = thematic$GLOW_LAYER_CACHE.get(prefix);
            if (renderType == null) {
                String texturePath = "textures/armor/" + prefix + ".png";
                renderType = class_1921.method_23592(new class_2960("thematic", texturePath), true);
                thematic$GLOW_LAYER_CACHE.put(prefix, renderType);
            }
        } else {
            renderType = thematic$NORMAL_LAYER_CACHE.get(prefix);
            if (renderType == null) {
                String texturePath = "textures/armor/" + prefix + ".png";
                renderType = class_1921.method_24293(new class_2960("thematic", texturePath), false);
                thematic$NORMAL_LAYER_CACHE.put(prefix, renderType);
            }
        }

        // The incoming buffer belongs to the caller's render type, so a new one is fetched for the
        // replacement layer.
        buffer = bufferSource.getBuffer(renderType);

        // Calls the interface default directly, bypassing this class's override, with the swapped
        // layer and buffer.
        GeoRenderer.super.actuallyRender(poseStack, animatable, model, renderType, bufferSource, buffer, isReRender,
                partialTick, packedLight, packedOverlay, red, green, blue, alpha);
    }

}
