/*
 * Lets EventBus listeners veto damage to living entities and react to terrain speed. It also stops
 * the shield check for a player who is using a BillyClubStaff. The damage hook runs before
 * anything else in damage, the shield redirect replaces one call inside it, and the speed hook
 * runs at the start of addSoulSpeedBoostIfNeeded without cancelling it.
 */
package bond.thematic.api.mixin.core;

import bond.thematic.api.event.EventBus;
import bond.thematic.mod.item.weapons.BillyClubStaff;

import net.minecraft.class_1282;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1309;
import net.minecraft.class_1320;
import net.minecraft.class_1324;
import net.minecraft.class_1530;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_5134;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.Redirect;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_1309.class)
public abstract class LivingEntityEventMixin extends class_1297 {

    @Shadow public abstract class_1324 method_5996(class_1320 attribute);

    protected LivingEntityEventMixin(class_1299<? extends class_1530> type, class_1937 world) {
        super(type, world);
    }

    @Inject(at = @At("HEAD"), method = "damage", cancellable = true)
    public void thematic$onDamage(class_1282 source, float amount, CallbackInfoReturnable<Boolean> cir){
        class_1309 thisEntity = (class_1309)(Object)this;
        // A true result from the damage event makes damage return false before vanilla applies
        // anything, so the hit is dropped entirely.
        if(EventBus.fireDamageEvent(thisEntity, source, amount)){
            cir.setReturnValue(false);
        }
    }

    @Redirect(method = "damage", at = @At(value = "INVOKE", target = "Lnet/minecraft/entity/LivingEntity;blockedByShield(Lnet/minecraft/entity/damage/DamageSource;)Z"))
    public boolean thematic$blockedByShield(class_1309 instance, class_1282 source) {
        // Only a player whose in-use item is a BillyClubStaff is reported as not blocking;
        // everyone else gets the vanilla result from method_6061.
        if(instance instanceof class_1657 player) {
            if (player.method_6115()) {
                if (player.method_6030().method_7909() instanceof BillyClubStaff) return false;
            }
        }
        return instance.method_6061(source);

    }

    @Inject(at = @At("HEAD"), method = "addSoulSpeedBoostIfNeeded")
    protected void thematic$addSoulSpeedBoostIfNeeded(CallbackInfo ci) {
        class_1309 living = (class_1309)(Object)this;
        // The event fires only when method_26215 is false for the state from method_43261 and the
        // entity has attribute field_23719; the vanilla method still runs after it.
        if (!this.method_43261().method_26215()) {
            class_1324 speedAttribute = this.method_5996(class_5134.field_23719);
            if(speedAttribute != null) {
                EventBus.fireTerrainSpeedEvent(living, this.method_23314(), speedAttribute);
            }
        }
    }

}
