/*
 * Recomputes entity flag 7 each glide tick from the entity's state and its field_6174 stack. It
 * wears that stack and emits a game event on a fixed tick cycle, then lets FallFlyingCallback
 * listeners keep the flag set. Only the non-client side writes the flag.
 */
package bond.thematic.api.mixin.core;

import bond.thematic.api.callbacks.FallFlyingCallback;

import net.minecraft.class_1294;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1304;
import net.minecraft.class_1309;
import net.minecraft.class_1770;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1937;
import net.minecraft.class_5712;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(class_1309.class)
public abstract class GlideMixin extends class_1297 {

    public GlideMixin(class_1299<?> type, class_1937 world) {
        super(type, world);
    }

    /**
     * Runs at the head and always cancels: this method does the vanilla glide tick itself, so
     * the vanilla glide logic never runs a second time, whether or not a listener claims the tick.
     */
    @Inject(at = @At("HEAD"), method = "tickFallFlying()V", allow = 1, cancellable = true)
    void thematic$injectElytraTick(CallbackInfo info) {
        class_1309 thematic$entity = (class_1309)(Object)this;
        boolean flag = this.method_5795(7);
        // Keeps the flag's value from before the checks below, so the callback at the end is asked
        // only when gliding was already on this tick.
        boolean thematic$flag = flag;
        // Gliding goes on only while flag 7 was on, method_24828 and method_5765 are false and the
        // entity lacks effect field_5902; any failed check clears the flag.
        if (flag && !this.method_24828() && !this.method_5765() && !thematic$entity.method_6059(class_1294.field_5902)) {
            class_1799 thematic$itemStack = thematic$entity.method_6118(class_1304.field_6174);
            if (thematic$itemStack.method_31574(class_1802.field_8833) && class_1770.method_7804(thematic$itemStack)) {
                flag = true;
                // Counts the coming tick. On the server every 10th value emits the event and every
                // 20th also costs 1 durability: 20 gives j=2 (event and damage), while 30 gives
                // j=3 (event only).
                int thematic$i = thematic$entity.method_6003() + 1;
                if (!this.method_37908().field_9236 && thematic$i % 10 == 0) {
                    int j = thematic$i / 10;
                    if (j % 2 == 0) {
                        thematic$itemStack.method_7956(1, thematic$entity, (plr) -> {
                            plr.method_20235(class_1304.field_6174);
                        });
                    }

                    thematic$entity.method_32876(class_5712.field_28158);
                }
            } else {
                flag = false;
            }
        } else {
            flag = false;
        }

        // Only the side where field_9236 is false stores the result; the client's flag is left as
        // it is here.
        if (!this.method_37908().field_9236) {
            this.method_5729(7, flag);
        }

        // A listener returning true sets flag 7 again after it may have been cleared above, so
        // gliding can go on without a usable item in that slot.
        if (thematic$flag && FallFlyingCallback.EVENT.invoker().interact(thematic$entity)) {
            if (!thematic$entity.method_37908().field_9236) {
                this.method_5729(7, true);
            }
        }
        info.cancel();

    }
}
