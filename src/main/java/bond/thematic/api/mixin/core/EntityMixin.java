/*
 * Hooks entity methods so that EventBus listeners and callbacks can cancel behavior or override
 * returned values, mostly by checking a boolean at a method's start and substituting a fixed
 * result. Wall running is read from two places: the static WallRunAbility.isWallRunning flag when
 * the world's field_9236 is set, and the player's SPEED component otherwise. While wall running is
 * active, landing resets fall distance and gravity is switched off. Private helpers step an entity
 * up blocks during movement and move it through blocks while avoiding a list of restricted block
 * ids, using a downward ground search to place it.
 */
package bond.thematic.api.mixin.core;

import bond.thematic.api.callbacks.FallCallback;
import bond.thematic.api.callbacks.ProjectileHitCallback;
import bond.thematic.api.event.EventBus;
import bond.thematic.api.registries.data.EntityComponents;
import bond.thematic.api.registries.data.bars.SpeedComponent;
import bond.thematic.api.util.AbilityUtils;
import bond.thematic.mod.Thematic;
import bond.thematic.mod.abilities.WallRunAbility;

import java.util.Arrays;

import net.minecraft.class_1297;
import net.minecraft.class_1309;
import net.minecraft.class_1313;
import net.minecraft.class_1657;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_243;
import net.minecraft.class_2487;
import net.minecraft.class_2680;
import net.minecraft.class_3414;
import net.minecraft.class_5819;
import net.minecraft.class_7923;

import org.spongepowered.asm.mixin.Final;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_1297.class)
public abstract class EntityMixin  {

    // --- Shadows ---
    @Shadow public float field_6017;
    @Shadow public boolean field_5960;
    @Shadow @Final protected class_5819 field_5974;

    /**
     * Shadowed members bind to the target's own fields and methods by their mapped names, so mixin
     * code can call them directly; they have no bodies here.
     */
    @Shadow public abstract float method_36454();
    @Shadow public abstract double method_23321();
    @Shadow public abstract double method_23318();
    @Shadow public abstract double method_23317();
    @Shadow public abstract class_1937 method_37908();
    @Shadow public abstract class_238 method_5829();
    @Shadow public abstract class_2338 method_24515();
    @Shadow public abstract void method_5783(class_3414 sound, float volume, float pitch);
    @Shadow public abstract class_243 method_19538();
    @Shadow public abstract void method_5814(double x, double y, double z);
    @Shadow public abstract class_243 method_18798();
    @Shadow public abstract void method_18799(class_243 velocity);
    @Shadow public abstract boolean method_5765();
    @Shadow public abstract class_1297 method_5854();
    @Shadow public abstract float method_5751();
    @Shadow public abstract double method_29241();
    @Shadow public abstract boolean method_5626(class_1297 passenger);
    @Shadow public abstract void method_5651(class_2487 nbt);
    @Shadow public abstract void method_5762(double deltaX, double deltaY, double deltaZ);

    // --- Core Entity Overrides ---

    @Inject(at = @At("HEAD"), method = "setInPowderSnow", cancellable = true)
    public void thematic$avoidPowderSnow(boolean inPowderSnow, CallbackInfo ci) {
        // When a listener returns true, setInPowderSnow is cancelled and has no effect.
        class_1297 entity = (class_1297)(Object) this;
        if (EventBus.firePowderSnowEvent(entity, inPowderSnow)) {
            ci.cancel();
        }
    }

    @Inject(at = @At("HEAD"), method = "onLanding")
    public void thematic$fall(CallbackInfo ci) {
        // Fall distance is reset before the vanilla landing code reads it, so a wall-running
        // player lands as if from zero height and FallCallback is skipped.
        class_1297 entity = (class_1297)(Object) this;
        if (entity instanceof class_1657 p) {
            // The static flag holds one value for the whole process rather than one per player,
            // whereas the component branch reads each player's own state.
            if (p.method_37908().field_9236) {
                if (WallRunAbility.isWallRunning) {
                    this.field_6017 = 0f;
                    return;
                }
            } else {
                SpeedComponent speedComp = EntityComponents.SPEED.get(p);
                if (speedComp != null && speedComp.isWallRunning()) {
                    this.field_6017 = 0f;
                    return;
                }
            }
        }

        // FallCallback fires only for a positive fall distance, for any entity type.
        if (field_6017 > 0) FallCallback.EVENT.invoker().interact((class_1297)(Object) this);
    }

    @Inject(at = @At("HEAD"), method = "canBeHitByProjectile", cancellable = true)
    public void thematic$overrideProjectile(CallbackInfoReturnable<Boolean> cir) {
        class_1297 entity = (class_1297)(Object) this;
        // A true result makes the entity unhittable by projectiles; otherwise vanilla decides.
        if (ProjectileHitCallback.EVENT.invoker().interact(entity)) {
            cir.setReturnValue(false);
        }
    }

    @Inject(at = @At("HEAD"), method = "isSneaking", cancellable = true)
    public void thematic$onSneak(CallbackInfoReturnable<Boolean> cir) {
        // The three sneaking queries share one event, so a listener hides sneaking from all of
        // them together; it can only force false, never true.
        class_1297 entity = (class_1297)(Object) this;
        if (EventBus.fireSneakingEvent(entity)) {
            cir.setReturnValue(false);
        }
    }

    @Inject(at = @At("HEAD"), method = "isSneaky", cancellable = true)
    public void thematic$isSneaky(CallbackInfoReturnable<Boolean> cir) {
        class_1297 entity = (class_1297)(Object) this;
        if (EventBus.fireSneakingEvent(entity)) {
            cir.setReturnValue(false);
        }
    }

    @Inject(at = @At("HEAD"), method = "isInSneakingPose", cancellable = true)
    public void thematic$isInSneakingPose(CallbackInfoReturnable<Boolean> cir) {
        class_1297 entity = (class_1297)(Object) this;
        if (EventBus.fireSneakingEvent(entity)) {
            cir.setReturnValue(false);
        }
    }

    @Inject(at = @At("HEAD"), method = "couldAcceptPassenger", cancellable = true)
    public void thematic$couldAcceptPassenger(CallbackInfoReturnable<Boolean> cir) {
        class_1297 entity = (class_1297)(Object) this;
        // Acceptance can only be forced; a false event leaves the vanilla answer in place.
        if (EventBus.firePassengerAcceptEvent(entity)) {
            cir.setReturnValue(true);
        }
    }

    /**
     * The full descriptor pins the overload that takes a passenger and a PositionUpdater.
     */
    @Inject(at = @At("HEAD"), method = "updatePassengerPosition(Lnet/minecraft/entity/Entity;Lnet/minecraft/entity/Entity$PositionUpdater;)V", cancellable = true)
    protected void thematic$updatePassengerPosition(class_1297 passenger, class_1297.class_4738 positionUpdater, CallbackInfo ci) {
        class_1297 vehicle = (class_1297)(Object) this;
        // Cancelling skips vanilla placement entirely, so a listener that returns true must
        // position the passenger itself.
        if (EventBus.firePassengerPositionEvent(vehicle, passenger, positionUpdater)) {
            ci.cancel();
        }
    }

    /**
     * Injected at RETURN, so it only ever turns the vanilla result to true, and only for
     * class_1657 instances.
     */
    @Inject(at = @At("RETURN"), method = "hasNoGravity", cancellable = true)
    public void thematic$noGravity(CallbackInfoReturnable<Boolean> cir) {
        class_1297 entity = (class_1297)(Object) this;
        if (entity instanceof class_1657 player) {
            if (player.method_37908().field_9236) {
                if (WallRunAbility.isWallRunning) {
                    cir.setReturnValue(true);
                }
            } else {
                SpeedComponent speedComp = EntityComponents.SPEED.get(player);
                if (speedComp != null && speedComp.isWallRunning()) {
                    cir.setReturnValue(true);
                } else if (speedComp != null && !speedComp.isWallRunning() && player.field_6250 > 0.0F && !player.method_31549().field_7479 && !player.method_6128() && player.field_5976 && AbilityUtils.hasAbility(player, "wall_run")) {
                    cir.setReturnValue(true);
                }
            }
        }
    }

    // This injection hooks into the main move method and uses the UNIVERSAL EventBus
    @SuppressWarnings("resource")
    @Inject(at = @At("HEAD"), method = "move", cancellable = true)
    public void thematic$overrideMovement(class_1313 type, class_243 movement, CallbackInfo ci) {
        class_1297 entity = (class_1297)(Object) this;

        // A true result cancels the whole move call, so no position or collision update happens
        // for that movement.
        if (EventBus.fireMovementEvent(entity, type, movement)) {
            ci.cancel();
        }
    }

    @Unique
    private void handleSuperSpeedAutoClimb(class_1309 livingEntity, class_243 movement) {
        // Only process horizontal movement
        if (Math.abs(movement.field_1352) < 0.01 && Math.abs(movement.field_1350) < 0.01) {
            // Moves under 0.01 on both x and z are ignored; y movement never counts, since
            // targetPos only adds x and z.
            return;
        }

        class_243 currentPos = livingEntity.method_19538();
        class_243 targetPos = currentPos.method_1031(movement.field_1352, 0, movement.field_1350);

        // Check if we need to step up a block
        class_2338 currentBlockPos = class_2338.method_49638(currentPos);
        class_2338 targetBlockPos = class_2338.method_49638(targetPos);

        // A step-up is only considered when the move crosses into another block position.
        if (!currentBlockPos.equals(targetBlockPos)) {
            // We're moving to a new block, check if we need to step up
            class_1937 world = livingEntity.method_37908();

            // Check blocks up to 2 blocks high
            for (int yOffset = 1; yOffset <= 2; yOffset++) {
                // Offsets 1 and 2 above the target block are tried in order, and the first with
                // two stacked air blocks wins. For example, an entity at y 64.0 entering a column
                // where y 65 and 66 are air gets newY 65, which is above 64, so it is placed at y
                // 65.
                class_2338 checkPos = targetBlockPos.method_10086(yOffset);
                class_2680 checkState = world.method_8320(checkPos);
                class_2680 aboveState = world.method_8320(checkPos.method_10084());

                // If this position and the one above are clear, we can step here
                if (checkState.method_26215() && aboveState.method_26215()) {
                    // Calculate the step-up position
                    double newY = checkPos.method_10264();

                    // Only step up if it's higher than current position
                    if (newY > currentPos.field_1351) {
                        livingEntity.method_5814(targetPos.field_1352, newY, targetPos.field_1350);

                        // Zero out vertical velocity since we teleported
                        livingEntity.method_18800(movement.field_1352, 0, movement.field_1350);
                        // Fall distance is cleared so the upward teleport does not register as a
                        // fall.
                        livingEntity.field_6017 = 0;
                        return;
                    }
                }
            }
        }
    }

    private void handleQuantumTunnelingMovement(class_1309 livingEntity, class_243 movement, class_1313 movementType) {
        // Movement of type field_6310 is passed over without teleporting.
        if (movementType == class_1313.field_6310) {
            return;
        }

        class_243 currentPos = livingEntity.method_19538();
        // The full movement vector is added, but its y is replaced next by the ground level.
        class_243 targetPos = currentPos.method_1019(movement);

        // Place the target on the ground below it
        double groundY = findGroundLevel(livingEntity, targetPos.field_1352, targetPos.field_1350);
        targetPos = new class_243(targetPos.field_1352, groundY, targetPos.field_1350);

        // Never move into restricted blocks
        if (isCollidingWithRestrictedBlocks(livingEntity, targetPos)) {
            // A target that touches a restricted block cancels the whole step and leaves position
            // and velocity unchanged.
            return;
        }

        livingEntity.method_5814(targetPos.field_1352, targetPos.field_1351, targetPos.field_1350);
        // Vertical velocity and fall distance are zeroed because the entity was placed directly on
        // the ground.
        livingEntity.method_18800(movement.field_1352, 0, movement.field_1350);
        livingEntity.field_6017 = 0;
        if (livingEntity instanceof class_1657 p) {
            p.method_24830(true);
        }
    }

    private double findGroundLevel(class_1309 livingEntity, double x, double z) {
        class_1937 world = livingEntity.method_37908();
        // The scan starts at the entity's current y, not the target's, so ground above the
        // entity's feet is never found.
        class_2338 startPos = class_2338.method_49637(x, livingEntity.method_23318(), z);

        // Check from current Y downward to find ground
        for (int y = startPos.method_10264(); y >= world.method_31607(); y--) {
            class_2338 checkPos = new class_2338(startPos.method_10263(), y, startPos.method_10260());
            class_2680 state = world.method_8320(checkPos);

            // Found solid ground
            if (!state.method_26215() && !state.method_26220(world, checkPos).method_1110()) {
                // The first non-air block with a non-empty collision shape counts, and standing
                // height is one above it. For example, an entity at y 70.4 over solid ground at y
                // 63, with only air between, yields 64.0. If nothing is found down to
                // method_31607, the entity's current y is returned.
                return y + 1.0; // Stand on top of the block
            }
        }

        // Fallback to current Y if no ground found
        return livingEntity.method_23318();
    }

    private boolean isCollidingWithRestrictedBlocks(class_1309 livingEntity) {
        return isCollidingWithRestrictedBlocks(livingEntity, livingEntity.method_19538());
    }

    private boolean isCollidingWithRestrictedBlocks(class_1309 livingEntity, class_243 pos) {
        // The entity's box is shifted from its current position to pos, then grown by 0.1 on every
        // side so blocks that only touch it also count.
        class_238 boundingBox = livingEntity.method_5829().method_989(pos.field_1352 - livingEntity.method_23317(), pos.field_1351 - livingEntity.method_23318(), pos.field_1350 - livingEntity.method_23321());
        boundingBox = boundingBox.method_1014(0.1);

        // The list is fetched on every check rather than cached, so the current config is always
        // used.
        String[] restrictedBlocks = getRestrictedBlocks();

        // Block ids are compared as full namespaced strings, so config entries must use the same
        // namespace:path form.
        return livingEntity.method_37908().method_29546(boundingBox)
                .anyMatch(state -> Arrays.asList(restrictedBlocks).contains(class_7923.field_41175.method_10221(state.method_26204()).toString()));
    }

    private String[] getRestrictedBlocks() {
        // A null config, or any exception while reading it, falls back to the default list below.
        try {
            // Check if config is available and has intangibility blocks configured
            if (Thematic.config != null) {
                return Thematic.config.intangibilityBlocks();
            }
        } catch (Exception e) {
            // Fall through to default
        }

        // Default restricted blocks
        return new String[]{
                "minecraft:bedrock", "minecraft:barrier", "minecraft:structure_void",
                "minecraft:command_block", "minecraft:chain_command_block",
                "minecraft:repeating_command_block", "minecraft:structure_block"
        };
    }

    @Inject(at = @At("HEAD"), method = "getVehicle", cancellable = true)
    public void thematic$addTargetVehicle(CallbackInfoReturnable<class_1297> cir) {
        class_1297 entity = (class_1297)(Object) this;
        // A non-null event result replaces the real vehicle for every caller of getVehicle.
        class_1297 targetVehicle = EventBus.fireTargetVehicleEvent(entity);
        if (targetVehicle != null) {
            cir.setReturnValue(targetVehicle);
        }
    }

    @Inject(at = @At("HEAD"), method = "updateWaterState", cancellable = true)
    protected void thematic$updateWaterState(CallbackInfoReturnable<Boolean> cir) {
        class_1297 entity = (class_1297)(Object) this;
        // A true result makes updateWaterState return false without running the vanilla water
        // update.
        if (EventBus.fireWaterStateEvent(entity)) {
            cir.setReturnValue(false);
        }
    }

    @Inject(at = @At("HEAD"), method = "getSwimHeight", cancellable = true)
    public void thematic$getSwimHeight(CallbackInfoReturnable<Double> cir) {
        class_1297 entity = (class_1297)(Object) this;
        // Null means no override; any non-null value is returned as the swim height.
        Double result = EventBus.fireSwimHeightEvent(entity);
        if (result != null) {
            cir.setReturnValue(result);
        }
    }

    @Inject(at = @At("HEAD"), method = "isTouchingWater", cancellable = true)
    public void thematic$isTouchingWater(CallbackInfoReturnable<Boolean> cir) {
        class_1297 entity = (class_1297)(Object) this;
        // isTouchingWater is forced to false when a listener returns true.
        if (EventBus.fireWaterTouchEvent(entity)) {
            cir.setReturnValue(false);
        }
    }

    @Inject(at = @At("HEAD"), method = "playStepSounds", cancellable = true)
    public void thematic$cancelStepSounds(class_2338 pos, class_2680 state, CallbackInfo ci) {
        class_1297 entity = (class_1297)(Object) this;
        // Only class_1309 instances reach the event; other entities keep vanilla step sounds.
        if (entity instanceof class_1309 livingEntity) {
            if (EventBus.fireStepSoundEvent(livingEntity)) {
                ci.cancel();
            }
        }
    }
}
