/*
 * Fires StatusEffectRemovedCallback.REMOVED_AFTER on the client after a status-effect removal
 * packet has been applied, only when the packet's entity is the local player.
 */
package bond.thematic.api.mixin.core.client;

import bond.thematic.api.callbacks.StatusEffectRemovedCallback;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2602;
import net.minecraft.class_2718;
import net.minecraft.class_310;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Environment(EnvType.CLIENT)
@Mixin(class_2718.class)
public abstract class RemoveEntityStatusEffectClientMixin {

    /**
     * Runs at TAIL, after the packet removes the effect on the main thread, matching the
     * callback name REMOVED_AFTER.
     */
    @Inject(
            at = @At("TAIL"),
            method = "apply(Lnet/minecraft/network/listener/ClientPlayPacketListener;)V"
    )
    public void thematic$onRemoveEntityStatusEffect(class_2602 clientPlayPacketListener, CallbackInfo callbackInfo) {
        class_2718 packet = (class_2718) (Object) this;
        class_310 minecraftClient = class_310.method_1551();
        // Returns quietly when the client, player or world is missing, since the entity lookup
        // below needs the player's world.
        if (minecraftClient == null || minecraftClient.field_1724 == null || minecraftClient.field_1724.method_37908() == null) {
            return;
        }
        // Identity comparison, so removals on any other entity never reach the callback.
        if (packet.method_11767(minecraftClient.field_1724.method_37908()) != minecraftClient.field_1724) {
            return;
        }
        // Passes the local player and the packet's method_11768 value to the listeners through the
        // invoker.
        StatusEffectRemovedCallback.REMOVED_AFTER.invoker().interact(minecraftClient.field_1724, packet.method_11768());
    }
}
