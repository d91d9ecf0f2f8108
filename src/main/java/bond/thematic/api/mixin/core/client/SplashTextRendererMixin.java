/*
 * When purpleSplashText is enabled in the mod config, replaces the splash-text render with its own
 * drawing of field_44666: a fixed formatting color, a -20 degree tilt and a pulsing scale;
 * otherwise the normal render runs.
 */
package bond.thematic.api.mixin.core.client;

import bond.thematic.mod.Thematic;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_124;
import net.minecraft.class_156;
import net.minecraft.class_327;
import net.minecraft.class_332;
import net.minecraft.class_3532;
import net.minecraft.class_7833;
import net.minecraft.class_8519;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Environment(EnvType.CLIENT)
@Mixin(class_8519.class)
public class SplashTextRendererMixin {

    @Final
    @Shadow private String field_44666;

    @Inject(at = @At("HEAD"), method = "render", cancellable = true)
    public void thematic$render(class_332 context, int screenWidth, class_327 textRenderer, int alpha, CallbackInfo ci) {
        if (!Thematic.config.purpleSplashText()) return;
        
        ci.cancel();
        
        // The push is matched by the pop at the end, so the translate, rotate and scale affect
        // only this text.
        context.method_51448().method_22903();
        context.method_51448().method_46416(screenWidth / 2.0F + 123.0F, 69.0F, 0.0F);
        context.method_51448().method_22907(class_7833.field_40718.rotationDegrees(-20.0F));
        
        // The time modulo 1000 maps onto one sine cycle, so g moves between 1.7 and 1.8. It is
        // then multiplied by 100 over text width plus 32; a width of 68 gives 100/100 and leaves g
        // unchanged.
        float g = 1.8F - class_3532.method_15379(class_3532.method_15374(class_156.method_658() % 1000L / 1000.0F * 6.2831855F) * 0.1F);
        g = g * 100.0F / (float)(textRenderer.method_1727(field_44666) + 32);
        context.method_51448().method_22905(g, g, g);
        // The alpha argument is OR-ed into the color value as passed.
        context.method_25300(textRenderer, field_44666, 0, -8, class_124.field_1076.method_532() | alpha);
        context.method_51448().method_22909();
    }
}
