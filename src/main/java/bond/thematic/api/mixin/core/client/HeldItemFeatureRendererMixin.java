/*
 * Cancels the held-item draw in class_989 for players who wear ThematicArmor, but only when the
 * transformation mode is class_811.field_4320. Other modes and non-player entities render as
 * usual.
 */
package bond.thematic.api.mixin.core.client;

import bond.thematic.api.util.ThematicHelper;

import net.minecraft.class_1306;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_4587;
import net.minecraft.class_4597;
import net.minecraft.class_811;
import net.minecraft.class_989;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_989.class)
public class HeldItemFeatureRendererMixin {

    @Inject(method = "renderItem", at = @At("HEAD"), cancellable = true)
    public void thematic$renderItem(class_1309 livingEntity, class_1799 stack, class_811 transformationMode, class_1306 arm, class_4587 matrices, class_4597 vertexConsumers, int light, CallbackInfo ci) {
        if (transformationMode != class_811.field_4320) return;

        // A non-null ThematicHelper.getArmor is the only test for wearing a suit, and cancelling
        // at HEAD skips the whole item draw.
        if (livingEntity instanceof class_1657 playerEntity && ThematicHelper.getArmor(playerEntity) != null) {
            ci.cancel();
        }
    }

}
