// Stand-in for Mixin's CallbackInfoReturnable: holds the return value a callback sets (setting it cancels).
package org.spongepowered.asm.mixin.injection.callback;

public class CallbackInfoReturnable<R> extends CallbackInfo {
    private R returnValue;

    public CallbackInfoReturnable() {
    }

    public CallbackInfoReturnable(R returnValue) {
        this.returnValue = returnValue;
    }

    public void setReturnValue(R returnValue) {
        this.returnValue = returnValue;
        cancel();
    }

    public R getReturnValue() {
        return returnValue;
    }
}
