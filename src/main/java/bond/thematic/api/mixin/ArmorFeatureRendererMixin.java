/*
 * Runs when each class_970 constructor returns and sets the upper-part flag to false through
 * IUpperPartHelper, so every new instance starts with that flag off. The cast depends on class_970
 * instances implementing IUpperPartHelper at run time.
 */
package bond.thematic.api.mixin;

import bond.thematic.api.IUpperPartHelper;

import net.minecraft.class_1092;
import net.minecraft.class_1309;
import net.minecraft.class_3883;
import net.minecraft.class_572;
import net.minecraft.class_970;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_970.class)
public class ArmorFeatureRendererMixin<T extends class_1309, M extends class_572<T>, A extends class_572<T>> {

    @Inject(method = "<init>", at = @At(value = "RETURN"))
    private void initInject(class_3883<T, M> context, A leggingsModel, A bodyModel, class_1092 modelManager, CallbackInfo ci) {
        ((IUpperPartHelper)this).setUpperPart(false);
    }
}
