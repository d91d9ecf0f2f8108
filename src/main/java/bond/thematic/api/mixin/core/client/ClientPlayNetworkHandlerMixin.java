/*
 * Runs after the handler's onGameJoin finishes. It clears Thematic.joiningOfficialServer and then
 * passes the join packet to the ClientEvents.JoinCallback event invoker.
 */
package bond.thematic.api.mixin.core.client;

import bond.thematic.api.callbacks.ClientEvents;
import bond.thematic.mod.Thematic;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2678;
import net.minecraft.class_634;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Environment(EnvType.CLIENT)
@Mixin(class_634.class)
public class ClientPlayNetworkHandlerMixin {
    /**
     * Injecting at RETURN means the handler's own join processing is done before the flag changes
     * and listeners fire.
     */
    @Inject(method = "onGameJoin", at = @At("RETURN"))
    private void thematic$handleLogin(class_2678 packet, CallbackInfo ci) {
        // The flag is reset before the callback is invoked, so listeners already see false.
        Thematic.joiningOfficialServer = false;

        ClientEvents.JoinCallback.EVENT.invoker().interact(packet);
    }
}
