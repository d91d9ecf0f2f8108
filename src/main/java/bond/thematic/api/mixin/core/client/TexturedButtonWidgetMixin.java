/*
 * While the player's ring is active, swaps the look of the recipe-book button on the inventory
 * screen: the normal render is cancelled and the same region is drawn from the mod's empty_buttons
 * texture, with a willpower ring item on top.
 */
package bond.thematic.api.mixin.core.client;

import bond.thematic.api.util.ThematicHelper;
import bond.thematic.mod.item.LanternRings;

import net.minecraft.class_1799;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_332;
import net.minecraft.class_344;
import net.minecraft.class_4185;
import net.minecraft.class_490;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_344.class)
public abstract class TexturedButtonWidgetMixin extends class_4185 {
    @Shadow @Final protected class_2960 field_2127;
    @Shadow @Final protected int field_2126;
    @Shadow @Final protected int field_2125;
    @Shadow @Final protected int field_19079;
    @Shadow @Final protected int field_2124;
    @Shadow @Final protected int field_19080;

    /**
     * Exists only so this mixin compiles as a subclass of class_4185; it passes its arguments
     * straight to the superclass constructor.
     */
    protected TexturedButtonWidgetMixin(int x, int y, int width, int height, class_2561 message, class_4241 onPress, class_7841 narrationSupplier) {
        super(x, y, width, height, message, onPress, narrationSupplier);
    }

    @Inject(method = "renderButton", at = @At("HEAD"), cancellable = true)
    public void thematic$renderButton(class_332 context, int mouseX, int mouseY, float delta, CallbackInfo ci) {
        // All four conditions must hold: the texture is the vanilla recipe_button path, the open
        // screen is a class_490, its method_2659().method_2605() returns true, and
        // ThematicHelper.isRingActive holds for the client player. Any other button gets the
        // normal render.
        if (field_2127.equals(new class_2960("textures/gui/recipe_button.png"))
                && (class_310.method_1551().field_1755 instanceof class_490 inventoryScreen
                        && (inventoryScreen.method_2659().method_2605()
                            && ThematicHelper.isRingActive(class_310.method_1551().field_1724)))) {
            ci.cancel();

            boolean hovered = this.method_49606();
            // Hover shifts the source row by field_19079; with a base v of 0 and an offset of 19,
            // the hovered button reads from v 19.
            int v = this.field_2125 + (hovered ? this.field_19079 : 0);

            class_2960 emptyButtons = class_2960.method_43902("thematic", "textures/gui/empty_buttons.png");
            context.method_25290(emptyButtons, this.method_46426(), this.method_46427(), this.field_2126, v, this.field_22758, this.field_22759, this.field_2124, this.field_19080);
            context.method_51427(new class_1799(LanternRings.WILLPOWER_RING), this.method_46426() + 2, this.method_46427() - 1);
        }
    }

}
