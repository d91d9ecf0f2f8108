/*
 * Suppresses the reticle, muzzle flash and pip drawing of Pointblank gun rendering for stacks
 * whose tag has a "color" or "prefix" entry, the same keys that switch the GeckoLib item mixin to
 * its custom render path. Five head injections each read the current stack's tag and cancel their
 * target when either key is present. A null stack or a missing tag leaves the original behaviour.
 * A return injection on getPlayer fills in a value when the target returns null.
 */
package bond.thematic.api.mixin.guns;

import com.vicmatskiv.pointblank.client.render.GunItemRenderer;
import com.vicmatskiv.pointblank.client.render.RenderApprover;
import com.vicmatskiv.pointblank.client.render.RenderPass;
import com.vicmatskiv.pointblank.client.render.RenderPassGeoRenderer;
import com.vicmatskiv.pointblank.item.GunItem;
import com.vicmatskiv.pointblank.util.MiscUtil;

import net.minecraft.class_1657;
import net.minecraft.class_2487;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_811;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

import software.bernie.geckolib.cache.object.GeoBone;
import software.bernie.geckolib.model.GeoModel;

/**
 * remap is off because the target is a mod class whose member names are not run through Minecraft
 * mappings.
 */
@Mixin(value = GunItemRenderer.class, remap = false)
public abstract class GunItemRendererMixin extends software.bernie.geckolib.renderer.GeoItemRenderer<GunItem> implements RenderPassGeoRenderer<GunItem>, RenderApprover {

    public GunItemRendererMixin(GeoModel<GunItem> model) {
        super(model);
    }

    @Override
    @Shadow
    public abstract class_2960 getTextureLocation(GunItem animatable);

    @Shadow
    public abstract RenderPass getRenderPass();

    /**
     * Reticle drawing is skipped for custom stacks; currentItemStack is the field inherited from
     * the GeckoLib superclass.
     */
    @Inject(at = @At(value = "HEAD"), method = "renderReticleWithParallax", cancellable = true)
    public void thematic$onReticleRender(class_4587 poseStack, GeoBone reticleBone, class_4588 vertexConsumer,
                                         int packedLight, float red, float green, float blue, double aimingProgress, float maxAngularOffsetCos, CallbackInfo ci) {


        // With no stack there is nothing to test, so the reticle draws as usual.
        if (currentItemStack == null) return;

        class_2487 nbt = MiscUtil.getTag(currentItemStack);
        if (nbt != null && (nbt.method_10545("color") || nbt.method_10545("prefix"))) {
            ci.cancel();
        }
    }

    /**
     * Same test as the reticle: either key cancels the muzzle flash, while a stack with neither
     * key, or with no tag at all, keeps it.
     */
    @Inject(at = @At(value = "HEAD"), method = "renderMuzzleFlash", cancellable = true)
    public void thematic$renderMuzzleFlash(class_4587 poseStack, GeoBone muzzleFlashBone, class_4588 vertexConsumer, int packedLight, CallbackInfo ci) {
        if (currentItemStack == null) return;

        class_2487 nbt = MiscUtil.getTag(currentItemStack);
        if (nbt != null && (nbt.method_10545("color") || nbt.method_10545("prefix"))) {
            ci.cancel();
        }
    }

    /**
     * This hook and the two pip hooks below repeat the check for the mask, the overlay and the pip
     * itself, so tagged guns draw none of the pip layers.
     */
    @Inject(at = @At(value = "HEAD"), method = "renderPipMask", cancellable = true)
    public void thematic$onPipMaskRender(class_4587 poseStack, GeoBone pipBone, class_4588 vertexConsumer, int packedLight, float red, float green, float blue, double aimingProgress, CallbackInfo ci) {
        if (currentItemStack == null) return;

        class_2487 nbt = MiscUtil.getTag(currentItemStack);
        if (nbt != null && (nbt.method_10545("color") || nbt.method_10545("prefix"))) {
            ci.cancel();
        }

    }

    @Inject(at = @At(value = "HEAD"), method = "renderPipOverlay", cancellable = true)
    public void thematic$onPipOverlayRender(class_4587 poseStack, GeoBone pipBone, class_4588 vertexConsumer, int packedLight, float red, float green, float blue, double aimingProgress, boolean isParallaxEnabled, CallbackInfo ci) {
        if (currentItemStack == null) return;

        class_2487 nbt = MiscUtil.getTag(currentItemStack);
        if (nbt != null && (nbt.method_10545("color") || nbt.method_10545("prefix"))) {
            ci.cancel();
        }
    }

    @Inject(at = @At(value = "HEAD"), method = "renderPip", cancellable = true)
    public void thematic$onRenderPip(class_4587 poseStack, GeoBone pipBone, class_4588 vertexConsumer, int packedLight, float red, float green, float blue, double aimingProgress, CallbackInfo ci) {
        if (currentItemStack == null) return;

        class_2487 nbt = MiscUtil.getTag(currentItemStack);
        if (nbt != null && (nbt.method_10545("color") || nbt.method_10545("prefix"))) {
            ci.cancel();
        }
    }

    /**
     * Runs after getPlayer returns and replaces only a null result, using field_1724 of the
     * instance from class_310.method_1551(), so callers get that value instead of null whenever
     * the target has none.
     */
    @Inject(method = "getPlayer", at = @At("RETURN"), cancellable = true, remap = false)
    private void thematic$getPlayer(class_811 transformType, CallbackInfoReturnable<class_1657> cir) {
        if (cir.getReturnValue() == null) {
            cir.setReturnValue(class_310.method_1551().field_1724);
        }
    }
}
