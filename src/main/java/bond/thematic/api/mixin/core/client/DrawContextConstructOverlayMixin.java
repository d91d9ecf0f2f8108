package bond.thematic.api.mixin.core.client;

import bond.thematic.api.registries.item.construct.ConstructItem;

import net.minecraft.class_1309;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2487;
import net.minecraft.class_332;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Draw Context Construct Overlay Mixin
 *
 */
@Mixin(class_332.class)
public class DrawContextConstructOverlayMixin {
    @Unique
    private static int getColorWithAlpha(class_1799 stack, int alpha) {
        class_2487 nbt = stack.method_7969();
        // Default used only when the stack has no NBT; a present tag lacking "color" reads as 0.
        int color = 0xCC33;
        if (nbt != null) {
            color = nbt.method_10550("color");
        }

        // Unpacks 0xRRGGBB; any bits above 24 are dropped by the masks.
        int r = (color >> 16) & 0xFF;
        int g = (color >> 8) & 0xFF;
        int b = (color) & 0xFF;

        // Lighten each channel
        r = Math.min(255, r + 0x66);
        // Adds 0x66 to each channel, clamped at 255; 0x00CC33 becomes 0x66FF99.
        g = Math.min(255, g + 0x66);
        b = Math.min(255, b + 0x66);

        // Packs ARGB; alpha is expected to be in 0..255.
        return (alpha << 24) | (r << 16) | (g << 8) | b;
    }

    /**
     * Adds a translucent colored overlay on the stack.
     *
     * @param entity The entity holding the stack.
     * @param world The world entity exists in.
     * @param stack The stack to render the overlay for.
     * @param x The x position of the stack in the menu.
     * @param y The y position of the stack in the menu.
     * @param seed The current seed (Can also be called the stack index/id).
     * @param z Also used in the item rendering.
     * @param ci The callback info for cancelling the method.
     */
    @Inject(method = "drawItem(Lnet/minecraft/entity/LivingEntity;Lnet/minecraft/world/World;Lnet/minecraft/item/ItemStack;IIII)V", at = @At("RETURN"))
    private void thematic$renderConstructOverlay(class_1309 entity, class_1937 world, class_1799 stack, int x, int y, int seed, int z, CallbackInfo ci) {
        if (stack.method_7960()) return;
        // Only stacks carrying a "color" tag get an overlay; the rest render untouched.
        if (stack.method_7969() != null && stack.method_7985() && stack.method_7969().method_10545("color")) {
            int colorWithAlpha = 0;
            if (stack.method_7909() instanceof ConstructItem) {
                // Construct items get a fainter overlay (alpha 0x28) than other colored stacks
                // (0x80).
                colorWithAlpha = getColorWithAlpha(stack, 0x28);
            } else {
                colorWithAlpha = getColorWithAlpha(stack, 0x80);
            }
            class_332 drawContext = (class_332) (Object) this;
            int padding = 1; // Adjust this value as needed
            // With padding 1 the overlay is 14x14 inside the 16x16 slot.
            int size = 16 - 2 * padding; // Adjust the size of the overlay
            drawContext.method_25294(x + padding, y + padding, x + padding + size, y + padding + size, colorWithAlpha);
        }
    }
}
