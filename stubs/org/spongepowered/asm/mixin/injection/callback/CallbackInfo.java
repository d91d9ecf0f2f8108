// Stand-in for Mixin's CallbackInfo: records whether an injected callback cancelled the call.
package org.spongepowered.asm.mixin.injection.callback;

public class CallbackInfo {
    private boolean cancelled;

    public void cancel() {
        cancelled = true;
    }

}
