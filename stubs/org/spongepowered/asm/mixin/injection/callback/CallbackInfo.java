// Stand-in for Mixin's CallbackInfo: what an injected callback is handed; nothing applies mixins here, so cancelling
// has no effect.
package org.spongepowered.asm.mixin.injection.callback;

public class CallbackInfo {
    public void cancel() {
    }
}
