/*
 * Lets ProjectileHitEventCallback listeners veto hits. A true result from the invoker makes canHit
 * return false for that entity, and false leaves vanilla's answer.
 */
package bond.thematic.api.mixin.core;

import bond.thematic.api.callbacks.ProjectileHitEventCallback;

import net.minecraft.class_1297;
import net.minecraft.class_1676;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * Lets the projectile hit event callback stop projectile entities from hitting an entity.
 */
@Mixin(class_1676.class)
public class ProjectileEntityMixin {

    @Inject(method = "canHit", at = @At(value = "HEAD"), cancellable = true)
    protected void thematic$canHit(class_1297 entity, CallbackInfoReturnable<Boolean> cir) {
        class_1676 projectileEntity = (class_1676) (Object) this;
        
        // Runs at HEAD, so a veto also skips vanilla canHit's own checks entirely.
        if (ProjectileHitEventCallback.EVENT.invoker().interact(projectileEntity, entity)) {
            cir.setReturnValue(false);
        }
    }

}
