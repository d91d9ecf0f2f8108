package bond.thematic.api.mixin.core;

import bond.thematic.api.callbacks.StatusEffectAppliedCallback;
import bond.thematic.api.callbacks.StatusEffectRemovedCallback;

import net.minecraft.class_1293;
import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_2596;
import net.minecraft.class_2718;
import net.minecraft.class_2783;
import net.minecraft.class_3218;

import org.jetbrains.annotations.Nullable;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Drives status effect application and removal events.
 *
 * @see StatusEffectAppliedCallback
 * @see StatusEffectRemovedCallback
 */
@Mixin(class_1309.class)
public class StatusEffectEventMixin {

    /**
     * Injects within LivingEntity.onStatusEffectApplied to send
     * the status effect packet to the other players near the affected entity.
     *
     * @param effect The status effect that was applied.
     * @param source The entity that applied the effect (unused).
     * @param ci Callback information for controlling the method execution.
     */
    @Inject(method = "onStatusEffectApplied", at = @At("HEAD"))
    private void broadcastStatusEffectToAll(class_1293 effect, class_1297 source, CallbackInfo ci) {
        class_1309 entity = (class_1309) (Object) this;

        // Client-side worlds are skipped; packets are only sent from the server.
        if (entity.method_37908().field_9236) return;
        // Reaching the tracker requires a server world, so other world types stop here too.
        if (!(entity.method_37908() instanceof class_3218 serverWorld)) return;

        class_2783 packet = new class_2783(entity.method_5628(), effect);
        // Sends to players tracking this entity; both this packet injection and the cancellable
        // event below are at HEAD, so this send may happen even when the event then cancels the
        // rest of the method.
        serverWorld.method_14178().method_18751(entity, (class_2596) packet);
    }

    /**
     * Injects within LivingEntity.onStatusEffectRemoved to send
     * the status effect removal packet to the other players near the affected entity.
     *
     * @param effect The status effect that was removed.
     * @param ci Callback information for controlling the method execution.
     */
    @Inject(method = "onStatusEffectRemoved", at = @At("HEAD"))
    private void broadcastStatusEffectRemovalFirst(class_1293 effect, CallbackInfo ci) {
        class_1309 entity = (class_1309) (Object) this;

        if (entity.method_37908().field_9236) return;
        if (!(entity.method_37908() instanceof class_3218 serverWorld)) return;

        // The removal packet carries only the effect type, not the full instance.
        class_2718 packet = new class_2718(entity.method_5628(), effect.method_5579());
        serverWorld.method_14178().method_18751(entity, (class_2596) packet);
    }

    /**
     * Injects into LivingEntity.onStatusEffectApplied
     * to fire a cancellable event before a status effect is applied to a living entity.
     *
     * @param effect The status effect that is about to be applied.
     * @param source Source of the status effect (if known).
     * @param callbackInfo Callback info for the event.
     */
    @Inject(method = "onStatusEffectApplied", at = @At("HEAD"), cancellable = true)
    public void thematic$onStatusEffectApplied(class_1293 effect, @Nullable class_1297 source, CallbackInfo callbackInfo) {
        class_1309 thisEntity = (class_1309) (Object) this;
        // Cancelling skips the rest of vanilla onStatusEffectApplied; the effect itself is already
        // added by then, so only the applied side effects are suppressed.
        if (StatusEffectAppliedCallback.APPLIED_BEFORE.invoker().interact(thisEntity, effect, source)) {
            callbackInfo.cancel();
        }
    }

    /**
     * Injects into LivingEntity.onStatusEffectApplied
     * to fire an event after a status effect is applied to a living entity.
     *
     * @param effect The status effect that was applied.
     * @param source Source of the status effect (if known).
     * @param callbackInfo Callback info for the event.
     */
    @Inject(method = "onStatusEffectApplied", at = @At("RETURN"))
    public void thematic$afterStatusEffectApplied(class_1293 effect, @Nullable class_1297 source, CallbackInfo callbackInfo) {
        class_1309 thisEntity = (class_1309) (Object) this;
        // Runs at RETURN, so it is reached only when no HEAD injection cancelled the method.
        StatusEffectAppliedCallback.APPLIED_AFTER.invoker().interact(thisEntity, effect, source);
    }

    /**
     * Injects into LivingEntity.onStatusEffectRemoved
     * to fire an event before a status effect is removed from a living entity.
     *
     * @param effect The status effect that is about to be removed.
     * @param callbackInfo Callback info for the event.
     */
    @Inject(method = "onStatusEffectRemoved", at = @At("HEAD"))
    public void thematic$onStatusEffectRemoval(class_1293 effect, CallbackInfo callbackInfo) {
        class_1309 thisEntity = (class_1309) (Object) this;
        // Not cancellable; listeners receive only the effect type, not its duration or amplifier.
        StatusEffectRemovedCallback.REMOVED_BEFORE.invoker().interact(thisEntity, effect.method_5579());
    }

    /**
     * Injects into LivingEntity.onStatusEffectRemoved
     * to fire an event after a status effect is removed from a living entity.
     *
     * @param effect The status effect that was removed.
     * @param callbackInfo Callback info for the event.
     */
    @Inject(method = "onStatusEffectRemoved", at = @At("RETURN"))
    public void thematic$afterStatusEffectRemoval(class_1293 effect, CallbackInfo callbackInfo) {
        class_1309 thisEntity = (class_1309) (Object) this;
        StatusEffectRemovedCallback.REMOVED_AFTER.invoker().interact(thisEntity, effect.method_5579());
    }
}
