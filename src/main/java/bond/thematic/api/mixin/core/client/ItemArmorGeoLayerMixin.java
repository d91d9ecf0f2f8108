/*
 * While a player is shape-shifted with captured ThematicArmor, replaces the chestplate stack
 * chosen by GeckoLib's ItemArmorGeoLayer with the captured one at the end of preRender. Later
 * rendering for that layer then uses the captured suit. Non-player entities, no capture, an empty
 * stack or a non-Thematic item all leave the field as GeckoLib set it.
 */
package bond.thematic.api.mixin.core.client;

import bond.thematic.api.registries.armors.armor.ThematicArmor;
import bond.thematic.api.registries.data.EntityComponents;
import bond.thematic.api.registries.data.ability.ShapeShiftComponent;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1921;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_4597;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import software.bernie.geckolib.cache.object.BakedGeoModel;
import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.renderer.GeoRenderer;
import software.bernie.geckolib.renderer.layer.GeoRenderLayer;
import software.bernie.geckolib.renderer.layer.ItemArmorGeoLayer;

@Environment(EnvType.CLIENT)
@Mixin(ItemArmorGeoLayer.class)
public abstract class ItemArmorGeoLayerMixin<T extends class_1309 & GeoAnimatable> extends GeoRenderLayer<T> {

    // The chestplate stack GeckoLib renders for this layer
    @Shadow protected class_1799 chestplateStack;

    /**
     * Present only so the class compiles against GeoRenderLayer's constructor.
     */
    public ItemArmorGeoLayerMixin(GeoRenderer<T> entityRendererIn) {
        super(entityRendererIn);
    }

    /**
     * Replaces the chestplate stack with the captured armor while shape-shifted.
     */
    @Inject(method = "preRender(Lnet/minecraft/client/util/math/MatrixStack;Lnet/minecraft/entity/LivingEntity;Lsoftware/bernie/geckolib/cache/object/BakedGeoModel;" +
            "Lnet/minecraft/client/render/RenderLayer;Lnet/minecraft/client/render/VertexConsumerProvider;Lnet/minecraft/client/render/VertexConsumer;FII)V",
            at = @At(value = "RETURN"), cancellable = true)
    public void thematic$preRender(class_4587 stack, T animatable, BakedGeoModel bakedModel,
                                   class_1921 renderType, class_4597 bufferSource,
                                   class_4588 buffer, float partialTick, int packedLight,
                                   int packedOverlay, CallbackInfo ci) {

        // Only players are looked up in the SHAPE_SHIFT component, and other animatables keep
        // their stack.
        if (!(animatable instanceof class_1657 living)) return;

        // Get the shape-shift component
        ShapeShiftComponent shiftComp = EntityComponents.SHAPE_SHIFT.get(living);

        // Check if armor is captured
        if (!shiftComp.isCaptured()) return;

        // Get the captured armor
        class_1799 capturedStack = shiftComp.getCapturedArmor();
        // An empty captured stack leaves GeckoLib's own chestplate in place.
        if (capturedStack.method_7960()) return;

        // Check if it's a Thematic armor
        if (!(capturedStack.method_7909() instanceof ThematicArmor thematicArmor)) return;

        // Replace the chestplateStack field directly
        this.chestplateStack = capturedStack;

        ci.cancel();
    }
}
