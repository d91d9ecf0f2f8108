/*
 * Hooks several living-entity methods for suit, item and ability effects. Every tick fires
 * LivingTickCallback, and loot drops are skipped for wave-spawner entities. Movement is frozen or
 * pushed down for stunned or movement-blocked entities and for players using a BillyClubStaff.
 * Swings react to items in slot field_6169 and to IAttackUse and DuelWield items, sprint changes
 * go to SprintingCallback, and WaterRunnerAbility lets players walk on fluids. Status-effect and
 * item particles are suppressed or recoloured, with decisions taken by ThematicHelper,
 * AbilityUtils and the item classes.
 */
package bond.thematic.api.mixin.core;

import bond.thematic.api.ability.corp.CorpsType;
import bond.thematic.api.callbacks.LivingTickCallback;
import bond.thematic.api.callbacks.SprintingCallback;
import bond.thematic.api.registries.data.EntityComponents;
import bond.thematic.api.registries.data.WaveSpawnerEntityComponent;
import bond.thematic.api.registries.effect.ThematicStatusEffects;
import bond.thematic.api.registries.item.DuelWield;
import bond.thematic.api.registries.item.IAttackUse;
import bond.thematic.api.registries.item.construct.ConstructItem;
import bond.thematic.api.util.AbilityUtils;
import bond.thematic.api.util.ThematicHelper;
import bond.thematic.mod.Thematic;
import bond.thematic.mod.abilities.WaterRunnerAbility;
import bond.thematic.mod.entity.living.MirageEntity;
import bond.thematic.mod.item.weapons.BillyClubStaff;
import bond.thematic.mod.item.weapons.EmbraceFearItem;
import bond.thematic.mod.item.weapons.StunItem;
import bond.thematic.mod.item.weapons.UltBlockItem;

import net.minecraft.class_1268;
import net.minecraft.class_1282;
import net.minecraft.class_1297;
import net.minecraft.class_1299;
import net.minecraft.class_1304;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2394;
import net.minecraft.class_243;
import net.minecraft.class_2616;
import net.minecraft.class_3215;
import net.minecraft.class_3222;
import net.minecraft.class_3610;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.Redirect;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_1309.class)
public abstract class LivingEntityMixin extends class_1297 {

    public LivingEntityMixin(class_1299<?> type, class_1937 world) {
        super(type, world);
    }

    @Shadow public abstract float method_6032();

    @Shadow public abstract void method_6033(float health);

    @Shadow public abstract void method_6075();

    @Shadow public abstract int method_6096();

    @Inject(method = "tick", at = @At("RETURN"), cancellable = true)
    public void thematic$tick(CallbackInfo ci) {
        class_1309 livingEntity = (class_1309)(Object)this;
        // The callback runs for every living entity, players and MirageEntity included, before
        // those are filtered out below.
        LivingTickCallback.EVENT.invoker().interact(livingEntity);

        if(livingEntity instanceof MirageEntity) {
            return;
        }

        if(livingEntity instanceof class_1657) {
            return;
        }
        // Only entities that are neither players nor MirageEntity reach this check; with
        // SPEED_STUN it matches 19 of every 20 values of field_6012.
        if (livingEntity.method_6059(ThematicStatusEffects.SPEED_STUN) && livingEntity.field_6012 % 20 != 0) {
            ci.cancel();
            return;
        }

    }


    @Inject(at = @At("HEAD"), method = "dropLoot", cancellable = true)
    public void thematic$overrideLoot(class_1282 damageSource, boolean causedByPlayer, CallbackInfo ci) {
        class_1309 living = (class_1309)(Object)this;
        // getNullable yields null for entities without the component, and those keep their vanilla
        // loot.
        WaveSpawnerEntityComponent waveSpawnerEntityComponent = EntityComponents.WAVE_SPAWNER_ENTITY.getNullable(living);

        if(waveSpawnerEntityComponent != null && waveSpawnerEntityComponent.isWaveSpawnerEntity()) {
            ci.cancel();
        }
    }


    @Inject(at = @At("HEAD"), method = "tickMovement", cancellable = true)
    public void thematic$moveTick(CallbackInfo ci) {
        class_1309 living = (class_1309)(Object)this;

        // Entities for which method_7325 is true, and players for which method_7337 is true, are
        // never frozen or pushed here.
        if(living.method_7325() || living instanceof class_1657 player && player.method_7337()) return;

        // Any stack from method_5743 that is an EmbraceFearItem exempts the entity from every
        // movement rule below.
        for (class_1799 itemStack : living.method_5743()) {
            if (itemStack.method_7909() instanceof EmbraceFearItem) {
                return;
            }
        }

        // Launch-locked entities are exempt. A restrained non-player gets velocity (0, -1, 0) and
        // its vanilla movement tick is cancelled; players keep theirs.
        if ((ThematicHelper.blockMovement(living) || ThematicHelper.isStunned(living) || ThematicHelper.blockInteractAndMovement(living)) && !AbilityUtils.isLaunchLocked(living)) {
            if(!(living instanceof class_1657)){
                living.method_18800(0.0, -1.0, 0.0);
                ci.cancel();
            }
        }


        // Cancelling does not return, so the same test runs again; it adds the downward push for
        // players, but only while method_24828 is false.
        if((ThematicHelper.blockMovement(living) || ThematicHelper.isStunned(living) || ThematicHelper.blockInteractAndMovement(living)) && !AbilityUtils.isLaunchLocked(living)) {
            if(!living.method_24828()) {
                living.method_18800(0.0, -1.0, 0.0);
            }
        }

        // A player using a BillyClubStaff is pushed down every tick, on the ground or not, and its
        // vanilla movement still runs.
        if(living instanceof class_1657 billyClubPlayer) {
            if(billyClubPlayer.method_6115() && billyClubPlayer.method_6030().method_7909() instanceof BillyClubStaff) {
                living.method_18800(0.0, -1.0, 0.0);
            }

        }
    }

    @Inject(at = @At("HEAD"), method = "swingHand(Lnet/minecraft/util/Hand;Z)V", cancellable = true)
    public void thematic$swingHand(class_1268 hand, boolean fromServerPlayer, CallbackInfo ci) {
        class_1309 entity = (class_1309) (Object) this;
        class_1799 itemStack = entity.method_5998(hand);

        // An UltBlockItem in slot field_6169 blocks every swing, before any other check.
        if(entity.method_6118(class_1304.field_6169).method_7909() instanceof UltBlockItem) {
            ci.cancel();
            return;
        }

        // A StunItem there loses 1 durability per swing, with method_20235 called for that slot if
        // the stack breaks, and the swing is cancelled.
        if(entity.method_6118(class_1304.field_6169).method_7909() instanceof StunItem stunItem) {
            entity.method_6118(class_1304.field_6169).method_7956(1, entity, e -> e.method_20235(class_1304.field_6169));
            ci.cancel();
            return;
        }

        // Only players can trigger IAttackUse, and a true result from attackUse cancels the swing.
        // The DuelWield step below still runs, because cancel does not return.
        if (itemStack.method_7909() instanceof IAttackUse attackItemTrigger) {
            if (entity instanceof class_1657 player) {
                if (attackItemTrigger.attackUse(entity.method_37908(), player, hand)) {
                    ci.cancel();
                }
            }
        }

        if (entity instanceof class_3222 serverPlayerEntity) {
            // On the server, a DuelWield item in slot field_6173 makes a field_5808 swing send a
            // class_2616 packet built with the value 3 through the chunk manager's method_18751.
            if (entity.method_6118(class_1304.field_6173).method_7909() instanceof DuelWield && hand.equals(class_1268.field_5808)) {
                class_2616 packet = new class_2616(serverPlayerEntity, 3);
                class_3215 serverChunkManager = serverPlayerEntity.method_51469().method_14178();
                serverChunkManager.method_18751(serverPlayerEntity, packet);
            }
        }
    }

    @Inject(method = "setSprinting", at = @At("HEAD"))
    public void thematic$setSprinting(boolean sprinting, CallbackInfo ci) {
        class_1309 living = (class_1309) (Object) this;
        // Listeners see the requested value before vanilla stores it and cannot cancel the change.
        SprintingCallback.EVENT.invoker().interact(living, sprinting);
    }

    @Inject(method = "canWalkOnFluid", at = @At("HEAD"), cancellable = true)
    public void thematic$walkOnWater(class_3610 state, CallbackInfoReturnable<Boolean> cir) {
        class_1309 thisEntity = (class_1309) (Object) this;
        if(thisEntity instanceof class_1657 playerEntity) {
            // When the ability allows it, the answer is true for any fluid state; otherwise
            // vanilla decides.
            if(WaterRunnerAbility.canRunOnWater(playerEntity)) {
                cir.setReturnValue(true);
            }
        }
    }

    @Redirect(method = "tickStatusEffects", at = @At(value = "INVOKE", target = "Lnet/minecraft/world/World;addParticle(Lnet/minecraft/particle/ParticleEffect;DDDDDD)V"))
    private void thematic$cancelStatusEffectParticles(class_1937 world, class_2394 parameters, double x, double y, double z, double velocityX, double velocityY, double velocityZ) {
        // Particles are dropped only when the config disables them and ThematicHelper finds armor
        // on the entity; otherwise the vanilla call is made with its original arguments.
        if(Thematic.config.disableStatusEffectParticles && ThematicHelper.getArmor((class_1309) (Object) this) != null) return;
        world.method_8406(parameters, x, y, z, velocityX, velocityY, velocityZ);
    }

    @Inject(method = "spawnItemParticles", at = @At("HEAD"), cancellable = true)
    public void thematic$overrideParticles(class_1799 stack, int count, CallbackInfo ci) {
        class_1309 thisEntity = (class_1309) (Object) this;
        if (thisEntity instanceof class_1657 playerEntity) {
            if (stack.method_7909() instanceof ConstructItem constructItem) {
                CorpsType corpsType = constructItem.getCorpsColor(playerEntity);
                // A null corps color returns before cancel, so vanilla item particles appear
                // instead.
                if (corpsType == null) return;
                // With count 0 the vanilla particles are still cancelled and none are spawned.
                ci.cancel();

                for(int i = 0; i < count; ++i) {
                    // Velocity starts with x in [-0.05, 0.05) and y in [0.1, 0.2), then is turned
                    // by pitch and yaw; 0.017453292 converts degrees to radians.
                    class_243 vec3d = new class_243(((double) Thematic.random.nextFloat() - 0.5D) * 0.1D, Math.random() * 0.1D + 0.1D, 0.0D);
                    vec3d = vec3d.method_1037(-this.method_36455() * 0.017453292F);
                    vec3d = vec3d.method_1024(-this.method_36454() * 0.017453292F);
                    // offsetY lies in (-0.9, -0.3]: nextFloat 0 gives -0.3 and 0.5 gives -0.6.
                    double offsetY = (double) (-Thematic.random.nextFloat()) * 0.6D - 0.3D;
                    class_243 vec3d2 = new class_243(((double) Thematic.random.nextFloat() - 0.5D) * 0.3D, offsetY, 0.6D);
                    vec3d2 = vec3d2.method_1037(-this.method_36455() * 0.017453292F);
                    vec3d2 = vec3d2.method_1024(-this.method_36454() * 0.017453292F);
                    // The offset, 0.6 forward before rotation, is moved to the entity's x,
                    // method_23320 height and z, so particles appear in front of that point.
                    vec3d2 = vec3d2.method_1031(this.method_23317(), this.method_23320(), this.method_23321());
                    // Each particle uses the corps particle type and gets an extra 0.05 of upward
                    // speed.
                    this.method_37908().method_8406(corpsType.getParticleType(), vec3d2.field_1352, vec3d2.field_1351, vec3d2.field_1350, vec3d.field_1352, vec3d.field_1351 + 0.05D, vec3d.field_1350);
                }
            }
        }


    }
}
