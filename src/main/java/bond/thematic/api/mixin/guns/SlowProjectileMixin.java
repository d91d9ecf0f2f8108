/*
 * Stops projectiles owned by ArkilloEntityAbstract entities from being treated as owned when they
 * hit an entity.
 */
package bond.thematic.api.mixin.guns;

import bond.thematic.mod.entity.living.ArkilloEntityAbstract;

import com.vicmatskiv.pointblank.entity.SlowProjectile;

import net.minecraft.class_1297;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Redirect;

@Mixin(SlowProjectile.class)
public class SlowProjectileMixin {

    /**
     * Only the owner lookup inside onEntityHit is redirected; other owners, including null, pass
     * through unchanged.
     */
    @Redirect(method = "onEntityHit", at = @At(value = "INVOKE", target = "Lcom/vicmatskiv/pointblank/entity/SlowProjectile;getOwner()Lnet/minecraft/entity/Entity;"))
    private class_1297 thematic$safeGetOwner(SlowProjectile instance) {
        class_1297 owner = instance.method_24921();
        if (owner instanceof ArkilloEntityAbstract) {
            return null;
        }
        return owner;
    }


}
