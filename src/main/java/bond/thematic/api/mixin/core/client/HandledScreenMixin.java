/*
 * Intercepts keyPressed in class_465 at its head: when the key matches the binding in
 * client.field_1690.field_1903 and the hovered slot holds a ThematicArmor item, it opens that
 * suit's entry in the thematic Patchouli book. Setting the return value to true ends keyPressed
 * early, so the normal handling for that key is skipped.
 */
package bond.thematic.api.mixin.core.client;

import bond.thematic.api.compat.PatchouliHelper;
import bond.thematic.api.registries.armors.armor.ThematicArmor;

import net.minecraft.class_1735;
import net.minecraft.class_1799;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_465;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_465.class)
public abstract class HandledScreenMixin {

    @Shadow protected class_1735 field_2787;

    @Inject(at = @At("HEAD"), method = "keyPressed", cancellable = true)
    private void thematic$onKeyPressed(int keyCode, int scanCode, int modifiers, CallbackInfoReturnable<Boolean> cir) {
        class_310 client = class_310.method_1551();

        if (!client.field_1690.field_1903.method_1417(keyCode, scanCode)) return;

        // A null slot, or one that fails method_7681, leaves the key to the original handler.
        if (field_2787 == null || !field_2787.method_7681()) return;
        class_1799 stack = field_2787.method_7677();

        if (!(stack.method_7909() instanceof ThematicArmor armor)) return;

        String bookEntry = PatchouliHelper.resolveSuitEntry(armor);
        // Armor with no resolvable book entry falls through, so the key keeps its normal effect.
        if (bookEntry == null) return;

        PatchouliHelper.openBookEntry(
                class_2960.method_43902("thematic", "thematic"),
                class_2960.method_43902("thematic", bookEntry),
                0
        );

        cir.setReturnValue(true);
    }
}
