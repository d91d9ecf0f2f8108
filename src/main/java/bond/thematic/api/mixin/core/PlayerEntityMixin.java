/*
 * Hooks player methods so that EventBus listeners and armor callbacks can watch or replace vanilla
 * results. Many hooks use the same order. The EventBus event fires first, and a true or non-null
 * result overrides the vanilla result and returns at once. After that, ThematicHelper looks up the
 * worn ThematicArmor and its stack, and the armor callback runs only when both are non-null. The
 * attack hook reverses this order: the armor callback runs first, and the bus is reached only when
 * armor is worn and that callback did not cancel. Shadowed fields give the hooks the player's own
 * ability object and inventory.
 */
package bond.thematic.api.mixin.core;

import bond.thematic.api.ability.ThematicAbility;
import bond.thematic.api.callbacks.AbilityCallback;
import bond.thematic.api.callbacks.AttackCooldownCallback;
import bond.thematic.api.callbacks.FallFlyingCallback;
import bond.thematic.api.callbacks.PlayerAttackCallback;
import bond.thematic.api.callbacks.PlayerDamageCallback;
import bond.thematic.api.callbacks.PlayerInventoryScanCallback;
import bond.thematic.api.callbacks.PlayerTickCallback;
import bond.thematic.api.callbacks.UseItemCallback;
import bond.thematic.api.event.EventBus;
import bond.thematic.api.registries.armors.armor.ThematicArmor;
import bond.thematic.api.registries.effect.ThematicStatusEffects;
import bond.thematic.api.util.ThematicHelper;
import bond.thematic.mod.entity.living.SkateboardEntityAbstract;
import bond.thematic.mod.item.ThematicMiscItems;

import net.minecraft.class_1268;
import net.minecraft.class_1269;
import net.minecraft.class_1282;
import net.minecraft.class_1294;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1304;
import net.minecraft.class_1309;
import net.minecraft.class_1656;
import net.minecraft.class_1657;
import net.minecraft.class_1661;
import net.minecraft.class_1770;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_1937;
import net.minecraft.class_243;
import net.minecraft.class_4050;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.Redirect;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/**
 * This mixin handles various player-related behavior.
 * It initilizes events and triggers callbacks.
 */
@Mixin(class_1657.class)
public abstract class PlayerEntityMixin extends class_1309 {

    @Shadow
    public abstract boolean method_5681();
    
    /**
     * Passed unchanged to AbilityCallback so listeners can build the value that getAbilities
     * returns.
     */
    @Final @Shadow private class_1656 field_7503;

    /**
     * Read directly in the vanishCursedItems redirect, so the stack comes from this player's own
     * inventory.
     */
    @Final @Shadow private class_1661 field_7514;

    @Shadow
    public abstract void method_6091(class_243 p0);

    /**
     * Runs at RETURN, after vanilla has decided. A true bus result forces false, and any other
     * result keeps the vanilla value.
     */
    @Inject(at = @At("RETURN"), method = "shouldDismount", cancellable = true)
    protected void thematic$shouldDismount(CallbackInfoReturnable<Boolean> cir) {
        class_1657 player = (class_1657) (Object) this;
        if (EventBus.firePlayerDismountEvent(player)) {
            cir.setReturnValue(false);
        }
    }
    
    /**
     * Keeps the player in the standing pose
     * while riding a skateboard.
     */
    @Inject(at = @At("HEAD"), method = "updatePose", cancellable = true)
    protected void thematic$updatePose(CallbackInfo ci) {
        class_1657 player = (class_1657) (Object) this;
        if (player.method_5854() instanceof SkateboardEntityAbstract) {
            player.method_18380(class_4050.field_18076);
            // Cancelling skips the rest of vanilla updatePose, which would otherwise overwrite the
            // pose set just above on the same tick.
            ci.cancel();
        }
    }

    /**
     * Runs at HEAD and is not cancellable, so listeners see the raw amount but cannot stop or
     * change the experience gain.
     */
    @Inject(at = @At("HEAD"), method = "addExperience")
    private void thematic$onExperiencePickup(int experience, CallbackInfo ci) {
        class_1657 player = (class_1657) (Object) this;
        EventBus.firePlayerExperienceEvent(player, experience);
    }
    
    @Shadow
    protected abstract void method_7293();
    
    /**
     * Only satisfies the superclass constructor so the class compiles against class_1309; the
     * mixin's own code never calls it.
     */
    protected PlayerEntityMixin(class_1299<? extends class_1309> entityType, class_1937 world) {
        super(entityType, world);
    }


    @Inject(method = "attack", at = @At(value = "HEAD"), cancellable = true)
    public void thematic$overrideAttack(class_1297 target, CallbackInfo ci) {
        // A null target skips every hook, so vanilla attack handles it unchanged.
        if (target == null) {
            return;
        }
        
        class_1657 player = (class_1657) (Object) this;
        ThematicArmor armor = ThematicHelper.getArmor(player);
        class_1799 armorStack = ThematicHelper.getArmorStack(player);
        if (armor == null || armorStack == null) {
            return;
        }
        
        // A true result from the armor callback cancels the attack, and the bus event is then
        // never fired for that swing.
        if (PlayerAttackCallback.EVENT.invoker().interact(armor, armorStack, player, target)) {
            ci.cancel();
            return;
        }

        if (EventBus.firePlayerAttackEvent(player, target)) {
            ci.cancel();
        }
    }

    @Inject(method = "getAttackCooldownProgress", at = @At("HEAD"), cancellable = true)
    public void thematic$getAttackCooldownProgress(float baseTime, CallbackInfoReturnable<Float> cir) {
        class_1657 player = (class_1657) (Object) this;

        // A non-null Float from the bus is returned as the cooldown progress, and armor callbacks
        // are skipped. For example, returning 1.0f makes the attack count as fully charged.
        Float eventResult = EventBus.firePlayerAttackCooldownEvent(player, baseTime);
        if (eventResult != null) {
            cir.setReturnValue(eventResult);
            return;
        }
        
        ThematicArmor armor = ThematicHelper.getArmor(player);
        class_1799 armorStack = ThematicHelper.getArmorStack(player);
        if (armor == null || armorStack == null) {
            return;
        }

        AttackCooldownCallback.AttackCooldown callbackResult = AttackCooldownCallback.EVENT.invoker().interact(armor, armorStack, player, baseTime);
        // The override flag, not the value, decides. When the flag is false,
        // callbackResult.attackCooldown is ignored and vanilla computes the progress.
        if (callbackResult.override) {
            cir.setReturnValue(callbackResult.attackCooldown);
        }
    }

    @Inject(method = "interact", at = @At(value = "HEAD"), cancellable = true)
    public void thematic$interact(class_1297 entity, class_1268 hand, CallbackInfoReturnable<class_1269> cir) {
        class_1657 playerEntity = (class_1657) (Object) this;
        
        // A non-null ActionResult from the bus replaces the interaction result. Null lets the
        // armor callback and vanilla interact run.
        class_1269 eventResult = EventBus.firePlayerEntityInteractionEvent(playerEntity, entity, hand);
        if (eventResult != null) {
            cir.setReturnValue(eventResult);
            return;
        }

        ThematicArmor armor = ThematicHelper.getArmor(playerEntity);
        class_1799 armorStack = ThematicHelper.getArmorStack(playerEntity);
        if (armor == null || armorStack == null) {
            return;
        }

        // The callback's return value is discarded, so it can react to the interaction but cannot
        // change the vanilla outcome.
        UseItemCallback.EVENT.invoker().interact(armor, armorStack, playerEntity, playerEntity.method_6030());
    }

    @Override
    @Shadow
    public abstract void method_5673(class_1304 p0, class_1799 p1);

    @Inject(method = "damage", at = @At(value = "HEAD"), cancellable = true)
    public void thematic$damagePlayer(class_1282 source, float amount, CallbackInfoReturnable<Boolean> cir) {
        class_1657 player = (class_1657) (Object) this;
        
        // A true bus result makes damage return false before vanilla runs, so no damage is
        // applied.
        if (EventBus.firePlayerDamageEvent(player, source, amount)) {
            cir.setReturnValue(false);
            return;
        }

        ThematicArmor armor = ThematicHelper.getArmor(player);
        class_1799 armorStack = ThematicHelper.getArmorStack(player);
        if (armor == null || armorStack == null) {
            return;
        }

        // Only notifies. Its result is not used, so vanilla damage always proceeds from this
        // point.
        PlayerDamageCallback.EVENT.invoker().interact(armor, armorStack, player, source, amount);
    }

    /**
     * Runs at RETURN, after the vanilla tick. The bus event fires for every player on every tick,
     * armor or not.
     */
    @Inject(method = "tick", at = @At("RETURN"))
    public void thematic$tick(CallbackInfo ci) {
        class_1657 player = (class_1657) (Object) this;

        EventBus.firePlayerTickEvent(player);
        
        ThematicArmor armor = ThematicHelper.getArmor(player);
        class_1799 armorStack = ThematicHelper.getArmorStack(player);
        if (armor == null || armorStack == null) {
            return;
        }

        PlayerTickCallback.EVENT.invoker().interact(armor, armorStack, player);
    }

    @Inject(method = "getAbilities", at = @At(value = "HEAD"), cancellable = true)
    public void thematic$getAbilities(CallbackInfoReturnable<class_1656> cir) {
        class_1657 player = (class_1657) (Object) this;
        // Always replaces the vanilla result. If the AbilityCallback invoker returns null,
        // getAbilities returns null.
        cir.setReturnValue(
                AbilityCallback.ABILITY_CALLBACK_EVENT.invoker().interact(
                        player,
                        this.field_7503
                )
        );
    }

    @Shadow
    public abstract void method_23669();

    /**
     * Not cancellable, so the FallFlyingCallback result below is ignored here and vanilla
     * startFallFlying always continues.
     */
    @Inject(method = "startFallFlying", at = @At(value = "HEAD"))
    public void thematic$injectFallFlying(CallbackInfo ci) {
        class_1657 playerEntity = (class_1657) (Object) this;

        EventBus.firePlayerFallFlyingEvent(playerEntity);
        
        ThematicArmor armor = ThematicHelper.getArmor(playerEntity);
        class_1799 armorStack = ThematicHelper.getArmorStack(playerEntity);
        if (armor == null || armorStack == null) {
            return;
        }

        FallFlyingCallback.EVENT.invoker().interact(playerEntity);
    }

    @Shadow public abstract class_1656 method_31549();
    
    @Shadow public abstract class_1661 method_31548();
    
    @Override
    @Shadow public abstract class_1799 method_6118(class_1304 p0);

    /**
     * Runs at RETURN, so each override below replaces whatever vanilla checkFallFlying already
     * returned, including a false.
     */
    @Inject(at = @At("RETURN"), method = "checkFallFlying()Z", cancellable = true)
    public void thematic$injectElytraCheck(CallbackInfoReturnable<Boolean> cir) {
        class_1657 self = (class_1657) (Object) this;
        
        // This first branch repeats the vanilla ground, already-flying, water and status-effect
        // checks with the class_1294 effect. It then tests the stack from slot field_6174 against
        // item field_8833 and class_1770.method_7804. If all of these pass, it calls method_23669
        // and returns true before the bus event can fire.
        if (
                !this.method_24828() &&
                        !this.method_6128() &&
                        !this.method_5799() &&
                        !this.method_6059(class_1294.field_5902)
        ) {
            class_1799 itemStack = method_6118(class_1304.field_6174);
            if (itemStack.method_31574(class_1802.field_8833) && class_1770.method_7804(itemStack)) {
                this.method_23669();
                cir.setReturnValue(true);
                return;
            }
        }

        // A non-null Boolean from the bus decides the result outright, whether true or false.
        Boolean eventOverride = EventBus.firePlayerElytraCheckEvent(self);
        if (eventOverride != null) {
            cir.setReturnValue(eventOverride);
            return;
        }

        // The same ground, flying and water checks, but this time with the ThematicStatusEffects
        // effect. Only a true callback result starts flight here; false leaves the vanilla result
        // in place.
        if (
                !this.method_24828() &&
                        !this.method_6128() &&
                        !this.method_5799() &&
                        !this.method_6059(ThematicStatusEffects.field_5902)
        ) {
            if (FallFlyingCallback.EVENT.invoker().interact(self)) {
                this.method_23669();
                cir.setReturnValue(true);
            }
        }
    }

    @Inject(method = "isInvulnerableTo", at = @At(value = "HEAD"), cancellable = true)
    public void thematic$overrideInvulnerable(class_1282 damageSource, CallbackInfoReturnable<Boolean> cir) {
        class_1657 player = (class_1657) (Object) this;

        // A true bus result grants invulnerability before any ability is consulted.
        if (EventBus.firePlayerInvulnerabilityEvent(player, damageSource)) {
            cir.setReturnValue(true);
            return;
        }
        
        ThematicArmor armor = ThematicHelper.getArmor(player);
        // An armor that returns a null ability list is treated like no armor, so vanilla decides.
        if (armor == null || armor.getAbilities() == null) return;

        for (ThematicAbility ability : armor.getAbilities()) {
            // Every ability's immunity set is checked against the source's method_48793 value, and
            // the first match returns true. For example, if the second of three abilities lists
            // that value, the third is never asked. If none match, vanilla isInvulnerableTo runs.
            if (ability.getImmunities(player).contains(damageSource.method_48793())) {
                cir.setReturnValue(true);
                return;
            }
        }
    }

    /**
     * Replaces each getStack(slot) call inside the vanishCursedItems loop, so the stack that
     * vanilla inspects for that slot can be swapped.
     */
    @Redirect(method = "vanishCursedItems", at = @At(value = "INVOKE", target = "Lnet/minecraft/entity/player/PlayerInventory;getStack(I)Lnet/minecraft/item/ItemStack;"))
    private class_1799 thematic$onGetStackInVanishLoop(class_1661 instance, int slot) {

        class_1657 asPlayer = (class_1657) (Object) this;
        
        // Reads from the shadowed inventory field rather than the instance argument. Both name the
        // same inventory in the vanilla call.
        class_1799 originalStack = this.field_7514.method_5438(slot);

        // A non-null stack from the bus is returned to the loop instead of the real one, and the
        // scan callback is skipped.
        class_1799 eventStack = EventBus.firePlayerInventoryAccessEvent(asPlayer, slot, originalStack);
        if (eventStack != null) {
            return eventStack;
        }
        
        // Otherwise the scan callback gets the real stack and decides what the loop sees.
        return PlayerInventoryScanCallback.EVENT.invoker().interact(asPlayer, originalStack);
    }

    @Inject(method = "isUsingSpyglass", at = @At("HEAD"), cancellable = true)
    public void thematic$isUsingSpyglass(CallbackInfoReturnable<Boolean> cir) {
        class_1657 player = (class_1657) (Object) this;
        // Forces true only while method_6115 holds and the method_6030 stack matches BATNOCULARS.
        // In every other case vanilla isUsingSpyglass decides.
        if (player.method_6115() && player.method_6030().method_31574(ThematicMiscItems.BATNOCULARS)) {
            cir.setReturnValue(true);
        }
    }
}
