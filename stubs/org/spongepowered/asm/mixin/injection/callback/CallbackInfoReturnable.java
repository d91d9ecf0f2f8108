// Stand-in for Mixin's CallbackInfoReturnable: holds the return value a callback sets.
package org.spongepowered.asm.mixin.injection.callback;

public class CallbackInfoReturnable<R> extends CallbackInfo {
    private R returnValue;

    /**
     * Unlike Mixin's, setting a value here does not also cancel the callback.
     */
    public void setReturnValue(R returnValue) {
        this.returnValue = returnValue;
    }

    public R getReturnValue() {
        return returnValue;
    }
}
