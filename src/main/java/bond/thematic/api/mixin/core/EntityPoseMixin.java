/*
 * Reports pose changes of class_1657 instances to EventBus just before setPose applies them.
 * Because the hook runs at HEAD, method_18376 still returns the old pose, so setting the same pose
 * again fires nothing. The injection is not cancellable, so listeners see the change but cannot
 * block it.
 */
package bond.thematic.api.mixin.core;

import bond.thematic.api.event.EventBus;

import net.minecraft.class_1297;
import net.minecraft.class_1657;
import net.minecraft.class_243;
import net.minecraft.class_4050;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_1297.class)
public abstract class EntityPoseMixin {

    // --- Shadowed Entity methods ---
    @Shadow public abstract boolean method_31747();
    @Shadow public abstract class_4050 method_18376();
    @Shadow public abstract class_243 method_19538();

    @Inject(method = "setPose", at = @At("HEAD"))
    private void thematic$onSetPose(class_4050 pose, CallbackInfo ci) {
        class_1297 entity = (class_1297) (Object) this;

        if (entity instanceof class_1657 player && this.method_18376() != pose) {
            class_4050 oldPose = this.method_18376();
            EventBus.firePoseChangeEvent(player, oldPose, pose);
        }
    }
}
