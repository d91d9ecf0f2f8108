package bond.thematic.api.mixin.core.client;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_6599;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Keeps Acrobatics Dodge and vanilla Sneak from being reported as equal
 * key bindings while the keybinds screen is open, so binding them to the
 * same key is not shown as a conflict.
 */
@Environment(EnvType.CLIENT)
@Mixin(class_304.class)
public abstract class KeyBindingConflictBypassMixin {
    private static final String ACROBATICS_DODGE_KEY = "key.thematic.acrobatics_dodge";

    private static final String SNEAK_KEY = "key.sneak";

    /**
     * Translation key of this binding, compared against the two names below.
     */
    @Shadow @Final private String field_1660;

    /**
     * Only the equals(KeyBinding) overload is targeted, by full descriptor.
     */
    @Inject(method = "equals(Lnet/minecraft/client/option/KeyBinding;)Z", at = @At("HEAD"), cancellable = true)
    private void thematic$allowAcrobaticsSneakOverlap(class_304 other, CallbackInfoReturnable<Boolean> cir) {
        if (other == null) return;

        class_310 client = class_310.method_1551();
        // The override applies only while the keybinds screen is open, so comparisons elsewhere
        // keep the vanilla result.
        if (client == null || !(client.field_1755 instanceof class_6599)) {
            return;
        }

        String otherKey = other.method_1431();
        if (isAcrobaticsSneakPair(this.field_1660, otherKey)) {
            cir.setReturnValue(false);
        }
    }

    /**
     * Symmetric check, so the result does not depend on which binding is the receiver.
     */
    @Unique
    private static boolean isAcrobaticsSneakPair(String first, String second) {
        return (ACROBATICS_DODGE_KEY.equals(first) && SNEAK_KEY.equals(second))
            || (SNEAK_KEY.equals(first) && ACROBATICS_DODGE_KEY.equals(second));
    }
}
