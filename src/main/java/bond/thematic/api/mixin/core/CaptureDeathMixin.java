/*
 * Hooks class_1309.tryUseTotem at its head for players and can force a true result without
 * vanilla's own check. It reads the entity's ArmorCaptureComponent from
 * EntityComponents.ARMOR_CAPTURE, and if that component reports a capture, it restores the capture
 * and returns true. Setting the return value on the cancellable callback skips the vanilla method.
 * Non-player entities fall through to vanilla unchanged.
 */
package bond.thematic.api.mixin.core;

import bond.thematic.api.registries.armors.armor.ThematicArmor;
import bond.thematic.api.registries.data.EntityComponents;
import bond.thematic.api.registries.data.ability.ArmorCaptureComponent;
import bond.thematic.api.registries.data.suit.UniqueOwnershipComponent;

import net.minecraft.class_1282;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1304;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1937;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Intercepts Totem of Undying usage to release owned suits and restore captured entities.
 */
@Mixin(class_1309.class)
public abstract class CaptureDeathMixin extends class_1297 {

    public CaptureDeathMixin(class_1299<?> type, class_1937 world) {
        super(type, world);
    }

    @Shadow public abstract void method_5650(class_1297.class_5529 reason);

    /**
     * Intercepts the Totem of Undying activation.
     */
    @Inject(at = @At("HEAD"), method = "tryUseTotem", cancellable = true)
    public void thematic$onTotem(class_1282 source, CallbackInfoReturnable<Boolean> cir) {
        // The cast through Object lets the mixin class, which is declared to extend class_1297, be
        // treated as the class_1309 it is applied to.
        class_1309 thisEntity = (class_1309) (Object) this;
        if (thisEntity instanceof class_1657 player) {
            class_1799 chestStack = player.method_6118(class_1304.field_6174);

            // 1. PROGRESSION ARMOR LOGIC
            boolean isDeathProgressionSuit = false;
            
            if (!UniqueOwnershipComponent.getOwnedSuits(thisEntity.method_37908(), player.method_5667()).isEmpty() && isDeathProgressionSuit && chestStack.method_7909() instanceof ThematicArmor progressionArmor) {
                UniqueOwnershipComponent.releaseAllSuits(thisEntity.method_37908(), player.method_5667());
                cir.setReturnValue(true);
            }

            // 2. GENERIC CAPTURE LOGIC
            ArmorCaptureComponent captureComponent = EntityComponents.ARMOR_CAPTURE.get(thisEntity);

            // The capture check runs after the suit branch above, and either branch can set true
            // on its own.
            if (captureComponent.isCaptured()) {
                captureComponent.restoreCapture();
                cir.setReturnValue(true); // FORCE REVIVAL EVEN IF VANILLA DOESN'T HAVE A TOTEM
            }
        }
    }
}
