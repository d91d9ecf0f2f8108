/*
 * Keeps one static listener list per callback kind and lets game hooks broadcast an event to that
 * list. Each register method appends to its list, and each fire method walks that list in
 * registration order, so listeners registered earlier get the first say. The fire methods combine
 * listener answers in four ways: a boolean where the first true stops the loop, a value where the
 * first non-null stops the loop, a plain broadcast to every listener, and, for abilities only, a
 * chain where each non-null result is handed on to the next listener. All state lives in the
 * static lists, shared by every caller.
 */
package bond.thematic.api.event;

import bond.thematic.api.callbacks.EntityEvents;
import bond.thematic.api.callbacks.LimbAnimationCallback;
import bond.thematic.api.callbacks.LivingEntityEvents;
import bond.thematic.api.callbacks.PlayerEvents;
import bond.thematic.api.callbacks.PlayerPoseEvents;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Simple event bus for Thematic API events.
 */
public class EventBus {

    /**
     * Each list is a CopyOnWriteArrayList, so a fire loop walks a snapshot: a listener that
     * registers another listener while an event is firing causes no
     * ConcurrentModificationException, and the new listener only runs from the next fire of that
     * event.
     */
    private static final List<LivingEntityEvents.DamageCallback> DAMAGE_LISTENERS = new CopyOnWriteArrayList<>();
    private static final List<LivingEntityEvents.TerrainSpeedCallback> TERRAIN_SPEED_LISTENERS = new CopyOnWriteArrayList<>();
    private static final List<PlayerPoseEvents.PoseChangeCallback> POSE_CHANGE_LISTENERS = new CopyOnWriteArrayList<>();
    private static final List<LimbAnimationCallback> LIMB_ANIMATION_LISTENERS = new CopyOnWriteArrayList<>();
    private static final List<LivingEntityEvents.StepSoundCallback> STEP_SOUND_LISTENERS = new CopyOnWriteArrayList<>();
    private static final List<EntityEvents.PowderSnowCallback> POWDER_SNOW_LISTENERS = new CopyOnWriteArrayList<>();
    private static final List<EntityEvents.MovementCallback> MOVEMENT_LISTENERS = new CopyOnWriteArrayList<>();
    private static final List<EntityEvents.ProjectileHitCallback> PROJECTILE_HIT_LISTENERS = new CopyOnWriteArrayList<>();
    private static final List<EntityEvents.SneakingCallback> SNEAKING_LISTENERS = new CopyOnWriteArrayList<>();
    private static final List<EntityEvents.GravityCallback> GRAVITY_LISTENERS = new CopyOnWriteArrayList<>();
    private static final List<EntityEvents.PassengerPositionCallback> PASSENGER_POSITION_LISTENERS = new CopyOnWriteArrayList<>();
    private static final List<EntityEvents.PassengerAcceptCallback> PASSENGER_ACCEPT_LISTENERS = new CopyOnWriteArrayList<>();
    private static final List<EntityEvents.WaterStateCallback> WATER_STATE_LISTENERS = new CopyOnWriteArrayList<>();
    private static final List<EntityEvents.SwimHeightCallback> SWIM_HEIGHT_LISTENERS = new CopyOnWriteArrayList<>();
    private static final List<EntityEvents.WaterTouchCallback> WATER_TOUCH_LISTENERS = new CopyOnWriteArrayList<>();
    private static final List<EntityEvents.TargetVehicleCallback> TARGET_VEHICLE_LISTENERS = new CopyOnWriteArrayList<>();
    /**
     * These fully qualified names are the same PlayerEvents types that the register and fire
     * methods below take through the import.
     */
    private static final List<bond.thematic.api.callbacks.PlayerEvents.DismountCallback> PLAYER_DISMOUNT_LISTENERS = new CopyOnWriteArrayList<>();
    private static final List<bond.thematic.api.callbacks.PlayerEvents.ExperienceCallback> PLAYER_EXPERIENCE_LISTENERS = new CopyOnWriteArrayList<>();
    private static final List<bond.thematic.api.callbacks.PlayerEvents.AttackCallback> PLAYER_ATTACK_LISTENERS = new CopyOnWriteArrayList<>();
    private static final List<bond.thematic.api.callbacks.PlayerEvents.AttackCooldownCallback> PLAYER_ATTACK_COOLDOWN_LISTENERS = new CopyOnWriteArrayList<>();
    private static final List<bond.thematic.api.callbacks.PlayerEvents.EntityInteractionCallback> PLAYER_ENTITY_INTERACTION_LISTENERS = new CopyOnWriteArrayList<>();
    private static final List<bond.thematic.api.callbacks.PlayerEvents.PlayerDamageCallback> PLAYER_DAMAGE_LISTENERS = new CopyOnWriteArrayList<>();
    private static final List<bond.thematic.api.callbacks.PlayerEvents.PlayerTickCallback> PLAYER_TICK_LISTENERS = new CopyOnWriteArrayList<>();
    private static final List<bond.thematic.api.callbacks.PlayerEvents.AbilitiesCallback> PLAYER_ABILITIES_LISTENERS = new CopyOnWriteArrayList<>();
    private static final List<bond.thematic.api.callbacks.PlayerEvents.FallFlyingCallback> PLAYER_FALL_FLYING_LISTENERS = new CopyOnWriteArrayList<>();
    private static final List<bond.thematic.api.callbacks.PlayerEvents.ElytraCheckCallback> PLAYER_ELYTRA_CHECK_LISTENERS = new CopyOnWriteArrayList<>();
    private static final List<bond.thematic.api.callbacks.PlayerEvents.InvulnerabilityCallback> PLAYER_INVULNERABILITY_LISTENERS = new CopyOnWriteArrayList<>();
    private static final List<bond.thematic.api.callbacks.PlayerEvents.InventoryAccessCallback> PLAYER_INVENTORY_ACCESS_LISTENERS = new CopyOnWriteArrayList<>();
    /**
     * The cape list sits apart from the other EntityEvents lists, but it is used in the same way
     * through its own register and fire pair.
     */
    private static final List<EntityEvents.CapeRotationCallback> CAPE_ROTATION_LISTENERS = new CopyOnWriteArrayList<>();

    /**
     * Registration only appends, with no check for duplicates, so a listener registered twice runs
     * twice per fire. The listener must be non-null: the list accepts null, but every later fire
     * would then throw a NullPointerException when it calls the listener.
     */
    public static void registerDamageListener(LivingEntityEvents.DamageCallback listener) {
        DAMAGE_LISTENERS.add(listener);
    }

    public static void registerTerrainSpeedListener(LivingEntityEvents.TerrainSpeedCallback listener) {
        TERRAIN_SPEED_LISTENERS.add(listener);
    }

    public static void registerPoseChangeListener(PlayerPoseEvents.PoseChangeCallback listener) {
        POSE_CHANGE_LISTENERS.add(listener);
    }

    /**
     * LimbAnimationCallback is a top-level callback type, not nested like the others, and its
     * method is shouldCancel rather than an on-prefixed name.
     */
    public static void registerLimbAnimationListener(LimbAnimationCallback listener) {
        LIMB_ANIMATION_LISTENERS.add(listener);
    }

    public static void registerStepSoundListener(LivingEntityEvents.StepSoundCallback listener) {
        STEP_SOUND_LISTENERS.add(listener);
    }

    /**
     * Fire step sound event.
     * @return true if default step sound should be cancelled
     */
    public static boolean fireStepSoundEvent(net.minecraft.class_1309 entity) {
        // Short-circuit OR: with listeners A returning false, B returning true and C registered
        // after them, the result is true and C is never called. With no listeners registered the
        // result is false.
        for (LivingEntityEvents.StepSoundCallback listener : STEP_SOUND_LISTENERS) {
            if (listener.onStepSound(entity)) {
                return true; // Cancel default step sound
            }
        }
        return false;
    }

    public static void registerCapeRotationListener(EntityEvents.CapeRotationCallback listener) {
        CAPE_ROTATION_LISTENERS.add(listener);
    }

    /**
     * Fire cape rotation event.
     * @return first non-null result from listeners, or null if unchanged
     */
    public static Float fireCapeRotationEvent(net.minecraft.class_1309 entity) {
        // The first listener that returns a value wins and later listeners are skipped, so a
        // listener cannot ask to pass null as a real rotation; null only means it has no opinion.
        for (EntityEvents.CapeRotationCallback listener : CAPE_ROTATION_LISTENERS) {
            Float result = listener.onCapeRotation(entity);
            if (result != null) return result;
        }
        return null;
    }

    public static void registerPowderSnowListener(EntityEvents.PowderSnowCallback listener) {
        POWDER_SNOW_LISTENERS.add(listener);
    }

    public static void registerMovementListener(EntityEvents.MovementCallback listener) {
        MOVEMENT_LISTENERS.add(listener);
    }

    public static void registerProjectileHitListener(EntityEvents.ProjectileHitCallback listener) {
        PROJECTILE_HIT_LISTENERS.add(listener);
    }

    public static void registerSneakingListener(EntityEvents.SneakingCallback listener) {
        SNEAKING_LISTENERS.add(listener);
    }

    public static void registerGravityListener(EntityEvents.GravityCallback listener) {
        GRAVITY_LISTENERS.add(listener);
    }

    public static void registerPassengerPositionListener(EntityEvents.PassengerPositionCallback listener) {
        PASSENGER_POSITION_LISTENERS.add(listener);
    }

    public static void registerPassengerAcceptListener(EntityEvents.PassengerAcceptCallback listener) {
        PASSENGER_ACCEPT_LISTENERS.add(listener);
    }

    public static void registerWaterStateListener(EntityEvents.WaterStateCallback listener) {
        WATER_STATE_LISTENERS.add(listener);
    }

    public static void registerSwimHeightListener(EntityEvents.SwimHeightCallback listener) {
        SWIM_HEIGHT_LISTENERS.add(listener);
    }

    public static void registerWaterTouchListener(EntityEvents.WaterTouchCallback listener) {
        WATER_TOUCH_LISTENERS.add(listener);
    }

    public static void registerTargetVehicleListener(EntityEvents.TargetVehicleCallback listener) {
        TARGET_VEHICLE_LISTENERS.add(listener);
    }

    /**
     * The player register methods from here on add to the PlayerEvents lists, whose fire methods
     * take a player rather than a general entity.
     */
    public static void registerPlayerDismountListener(PlayerEvents.DismountCallback listener) {
        PLAYER_DISMOUNT_LISTENERS.add(listener);
    }

    public static void registerPlayerExperienceListener(PlayerEvents.ExperienceCallback listener) {
        PLAYER_EXPERIENCE_LISTENERS.add(listener);
    }

    public static void registerPlayerAttackListener(PlayerEvents.AttackCallback listener) {
        PLAYER_ATTACK_LISTENERS.add(listener);
    }

    public static void registerPlayerAttackCooldownListener(PlayerEvents.AttackCooldownCallback listener) {
        PLAYER_ATTACK_COOLDOWN_LISTENERS.add(listener);
    }

    public static void registerPlayerEntityInteractionListener(PlayerEvents.EntityInteractionCallback listener) {
        PLAYER_ENTITY_INTERACTION_LISTENERS.add(listener);
    }

    public static void registerPlayerDamageListener(PlayerEvents.PlayerDamageCallback listener) {
        PLAYER_DAMAGE_LISTENERS.add(listener);
    }

    public static void registerPlayerTickListener(PlayerEvents.PlayerTickCallback listener) {
        PLAYER_TICK_LISTENERS.add(listener);
    }

    public static void registerPlayerAbilitiesListener(PlayerEvents.AbilitiesCallback listener) {
        PLAYER_ABILITIES_LISTENERS.add(listener);
    }

    public static void registerPlayerFallFlyingListener(PlayerEvents.FallFlyingCallback listener) {
        PLAYER_FALL_FLYING_LISTENERS.add(listener);
    }

    public static void registerPlayerElytraCheckListener(PlayerEvents.ElytraCheckCallback listener) {
        PLAYER_ELYTRA_CHECK_LISTENERS.add(listener);
    }

    public static void registerPlayerInvulnerabilityListener(PlayerEvents.InvulnerabilityCallback listener) {
        PLAYER_INVULNERABILITY_LISTENERS.add(listener);
    }

    public static void registerPlayerInventoryAccessListener(PlayerEvents.InventoryAccessCallback listener) {
        PLAYER_INVENTORY_ACCESS_LISTENERS.add(listener);
    }

    /**
     * Fire damage event to all registered listeners.
     * @return true if damage should be cancelled
     */
    public static boolean fireDamageEvent(net.minecraft.class_1309 entity, net.minecraft.class_1282 source, float amount) {
        // The same source and amount reach every listener unchanged; listeners can only veto the
        // damage, not change the amount. This is separate from firePlayerDamageEvent, and firing
        // one never fires the other.
        for (LivingEntityEvents.DamageCallback listener : DAMAGE_LISTENERS) {
            if (listener.onDamage(entity, source, amount)) {
                return true; // Cancel damage
            }
        }
        return false;
    }

    /**
     * Fire terrain speed event to all registered listeners.
     */
    public static void fireTerrainSpeedEvent(net.minecraft.class_1309 entity, net.minecraft.class_2338 pos, net.minecraft.class_1324 speedAttribute) {
        // Every listener runs, with no early exit. The speed attribute object itself is passed, so
        // if a listener changes it, later listeners and the caller see that change.
        for (LivingEntityEvents.TerrainSpeedCallback listener : TERRAIN_SPEED_LISTENERS) {
            listener.onTerrainSpeedCheck(entity, pos, speedAttribute);
        }
    }

    /**
     * Fire pose change event to all registered listeners.
     */
    public static void firePoseChangeEvent(net.minecraft.class_1657 player, net.minecraft.class_4050 oldPose, net.minecraft.class_4050 newPose) {
        // A pure broadcast: listeners cannot veto the change, and each one gets the same old and
        // new pose.
        for (PlayerPoseEvents.PoseChangeCallback listener : POSE_CHANGE_LISTENERS) {
            listener.onPoseChange(player, oldPose, newPose);
        }
    }

    /**
     * Fire limb animation event to all registered listeners.
     * @return true if limb animation should be cancelled
     */
    public static boolean fireLimbAnimationEvent(net.minecraft.class_1309 entity) {
        // Same first-true-wins rule as the step sound event. An empty list returns false, so the
        // animation runs as usual.
        for (LimbAnimationCallback listener : LIMB_ANIMATION_LISTENERS) {
            if (listener.shouldCancel(entity)) {
                return true; // Cancel limb animation
            }
        }
        return false;
    }

    /**
     * Fire powder snow contact event.
     * @param entity the entity in powder snow
     * @param inPowderSnow whether the entity is in powder snow
     * @return true if any listener returned true
     */
    public static boolean firePowderSnowEvent(net.minecraft.class_1297 entity, boolean inPowderSnow) {
        // The inPowderSnow flag is passed through untouched, so the result is the OR of the
        // listeners' answers, stopping at the first true.
        for (EntityEvents.PowderSnowCallback listener : POWDER_SNOW_LISTENERS) {
            if (listener.onPowderSnowContact(entity, inPowderSnow)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Fire movement event.
     * @return true if movement should be cancelled
     */
    public static boolean fireMovementEvent(net.minecraft.class_1297 entity, net.minecraft.class_1313 movementType, net.minecraft.class_243 movement) {
        // The movement vector is passed for listeners to inspect, but the method returns only the
        // cancel flag, never a changed vector.
        for (EntityEvents.MovementCallback listener : MOVEMENT_LISTENERS) {
            if (listener.onMovement(entity, movementType, movement)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Fire projectile hit event.
     * @return true if any listener returned true
     */
    public static boolean fireProjectileHitEvent(net.minecraft.class_1297 entity) {
        // The result is false only when the list is empty or every listener returned false.
        for (EntityEvents.ProjectileHitCallback listener : PROJECTILE_HIT_LISTENERS) {
            if (listener.onProjectileHitCheck(entity)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Fire sneaking event.
     * @return true if entity should be sneaking
     */
    public static boolean fireSneakingEvent(net.minecraft.class_1297 entity) {
        // The first true means the entity counts as sneaking. Since false is also the no-listener
        // answer, a listener cannot force sneaking off here.
        for (EntityEvents.SneakingCallback listener : SNEAKING_LISTENERS) {
            if (listener.onSneakingCheck(entity)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Fire gravity event.
     * @return true if any listener returned true
     */
    public static boolean fireGravityEvent(net.minecraft.class_1297 entity) {
        // OR over the listeners, stopping at the first true; what true means is up to the hook
        // that calls this.
        for (EntityEvents.GravityCallback listener : GRAVITY_LISTENERS) {
            if (listener.onGravityCheck(entity)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Fire passenger position event.
     * @return true if default positioning should be cancelled
     */
    public static boolean firePassengerPositionEvent(net.minecraft.class_1297 vehicle, net.minecraft.class_1297 passenger, net.minecraft.class_1297.class_4738 positionUpdater) {
        // A listener that returns true is expected to have placed the passenger itself, using the
        // given positionUpdater, because later listeners are then skipped.
        for (EntityEvents.PassengerPositionCallback listener : PASSENGER_POSITION_LISTENERS) {
            if (listener.onUpdatePassengerPosition(vehicle, passenger, positionUpdater)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Fire passenger accept event.
     * @return true if any listener returned true
     */
    public static boolean firePassengerAcceptEvent(net.minecraft.class_1297 vehicle) {
        // Stops at the first true, so one listener saying yes is enough whatever the others would
        // say.
        for (EntityEvents.PassengerAcceptCallback listener : PASSENGER_ACCEPT_LISTENERS) {
            if (listener.onCouldAcceptPassenger(vehicle)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Fire water state event.
     * @return true if any listener returned true
     */
    public static boolean fireWaterStateEvent(net.minecraft.class_1297 entity) {
        // The same short-circuit OR pattern, on the water state check.
        for (EntityEvents.WaterStateCallback listener : WATER_STATE_LISTENERS) {
            if (listener.onWaterStateCheck(entity)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Fire swim height event.
     * @return custom swim height, or null for default
     */
    public static Double fireSwimHeightEvent(net.minecraft.class_1297 entity) {
        // First non-null wins: if A returns null, B returns 0.5 and C would return 1.0, the result
        // is 0.5 and C is not called. A null result means the caller keeps its own height.
        for (EntityEvents.SwimHeightCallback listener : SWIM_HEIGHT_LISTENERS) {
            Double result = listener.onSwimHeightCheck(entity);
            if (result != null) {
                return result;
            }
        }
        return null;
    }

    /**
     * Fire water touch event.
     * @return true if any listener returned true
     */
    public static boolean fireWaterTouchEvent(net.minecraft.class_1297 entity) {
        // OR over listeners, stopping at the first true; an empty list gives false.
        for (EntityEvents.WaterTouchCallback listener : WATER_TOUCH_LISTENERS) {
            if (listener.onWaterTouchCheck(entity)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Fire target vehicle event.
     * @return target vehicle entity, or null for default behavior
     */
    public static net.minecraft.class_1297 fireTargetVehicleEvent(net.minecraft.class_1297 entity) {
        // The first listener that names an entity decides. Null from every listener, or no
        // listeners, leaves the choice to the caller.
        for (EntityEvents.TargetVehicleCallback listener : TARGET_VEHICLE_LISTENERS) {
            net.minecraft.class_1297 result = listener.onTargetVehicleCheck(entity);
            if (result != null) {
                return result;
            }
        }
        return null;
    }

    /**
     * Fire player dismount event.
     * @return true if any listener returned true
     */
    public static boolean firePlayerDismountEvent(net.minecraft.class_1657 player) {
        // The first true stops the loop, so a listener registered later cannot overrule an earlier
        // yes.
        for (PlayerEvents.DismountCallback listener : PLAYER_DISMOUNT_LISTENERS) {
            if (listener.onShouldDismount(player)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Fire player experience event.
     */
    public static void firePlayerExperienceEvent(net.minecraft.class_1657 player, int experience) {
        // Every listener gets the same experience value; nothing is returned, so listeners cannot
        // change the amount picked up.
        for (PlayerEvents.ExperienceCallback listener : PLAYER_EXPERIENCE_LISTENERS) {
            listener.onExperiencePickup(player, experience);
        }
    }

    /**
     * Fire player attack event.
     * @return true if attack should be cancelled
     */
    public static boolean firePlayerAttackEvent(net.minecraft.class_1657 player, net.minecraft.class_1297 target) {
        // Listeners run in registration order and the first true cancels the attack; later
        // listeners never learn of it.
        for (PlayerEvents.AttackCallback listener : PLAYER_ATTACK_LISTENERS) {
            if (listener.onAttack(player, target)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Fire player attack cooldown event.
     * @return custom cooldown, or null for default
     */
    public static Float firePlayerAttackCooldownEvent(net.minecraft.class_1657 player, float baseTime) {
        // Results do not chain: each listener sees the original baseTime. If A returns null and B
        // returns 12.0, the result is 12.0; A's null has no effect on what B receives.
        for (PlayerEvents.AttackCooldownCallback listener : PLAYER_ATTACK_COOLDOWN_LISTENERS) {
            Float result = listener.onAttackCooldown(player, baseTime);
            if (result != null) {
                return result;
            }
        }
        return null;
    }

    /**
     * Fire player entity interaction event.
     * @return custom result, or null for default
     */
    public static net.minecraft.class_1269 firePlayerEntityInteractionEvent(net.minecraft.class_1657 player, net.minecraft.class_1297 entity, net.minecraft.class_1268 hand) {
        // The first non-null result is returned as is, so an earlier listener's answer hides all
        // later ones. Null means the caller keeps its own interaction handling.
        for (PlayerEvents.EntityInteractionCallback listener : PLAYER_ENTITY_INTERACTION_LISTENERS) {
            net.minecraft.class_1269 result = listener.onEntityInteraction(player, entity, hand);
            if (result != null) {
                return result;
            }
        }
        return null;
    }

    /**
     * Fire player damage event.
     * @return true if damage should be cancelled
     */
    public static boolean firePlayerDamageEvent(net.minecraft.class_1657 player, net.minecraft.class_1282 source, float amount) {
        // Player damage has its own list, apart from the general damage list, and follows the same
        // first-true-cancels rule.
        for (PlayerEvents.PlayerDamageCallback listener : PLAYER_DAMAGE_LISTENERS) {
            if (listener.onPlayerDamage(player, source, amount)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Fire player tick event.
     */
    public static void firePlayerTickEvent(net.minecraft.class_1657 player) {
        // Every listener runs once per call, in order. An exception from one listener stops the
        // rest, since nothing here catches it.
        for (PlayerEvents.PlayerTickCallback listener : PLAYER_TICK_LISTENERS) {
            listener.onPlayerTick(player);
        }
    }

    /**
     * Fire player abilities event.
     * @return modified abilities, or original if unchanged
     */
    public static net.minecraft.class_1656 firePlayerAbilitiesEvent(net.minecraft.class_1657 player, net.minecraft.class_1656 abilities) {
        // Unlike the other value events, this one chains: each listener receives the latest
        // abilities. With original X, A returns Y, B returns null and C gets Y and returns Z, the
        // result is Z. An empty list returns the same X reference.
        for (PlayerEvents.AbilitiesCallback listener : PLAYER_ABILITIES_LISTENERS) {
            net.minecraft.class_1656 result = listener.onGetAbilities(player, abilities);
            if (result != null) {
                // Null keeps the current value, so a listener that has nothing to change can
                // return null without undoing an earlier listener's result.
                abilities = result;
            }
        }
        return abilities;
    }

    /**
     * Fire player fall flying event.
     */
    public static void firePlayerFallFlyingEvent(net.minecraft.class_1657 player) {
        // Every listener is called for its side effects; nothing is handed back to the caller.
        for (PlayerEvents.FallFlyingCallback listener : PLAYER_FALL_FLYING_LISTENERS) {
            listener.onFallFlyingCheck(player);
        }
    }

    /**
     * Fire player elytra check event.
     * @return custom elytra state, or null for default
     */
    public static Boolean firePlayerElytraCheckEvent(net.minecraft.class_1657 player) {
        // A Boolean with three states, where null means no override. The first non-null answer
        // wins even when it is FALSE, so an earlier FALSE hides a later TRUE.
        for (PlayerEvents.ElytraCheckCallback listener : PLAYER_ELYTRA_CHECK_LISTENERS) {
            Boolean result = listener.onElytraCheck(player);
            if (result != null) {
                return result;
            }
        }
        return null;
    }

    /**
     * Fire player invulnerability event.
     * @return true if player should be invulnerable
     */
    public static boolean firePlayerInvulnerabilityEvent(net.minecraft.class_1657 player, net.minecraft.class_1282 damageSource) {
        // The first true makes the player invulnerable to this source; false needs every listener
        // to say false, or no listeners at all.
        for (PlayerEvents.InvulnerabilityCallback listener : PLAYER_INVULNERABILITY_LISTENERS) {
            if (listener.onInvulnerabilityCheck(player, damageSource)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Fire player inventory access event.
     * @return modified stack, or original
     */
    public static net.minecraft.class_1799 firePlayerInventoryAccessEvent(net.minecraft.class_1657 player, int slot, net.minecraft.class_1799 originalStack) {
        // There is no chaining here, unlike the abilities event: each listener gets the original
        // stack, and the first non-null result is returned at once. If all return null, the same
        // originalStack reference comes back.
        for (PlayerEvents.InventoryAccessCallback listener : PLAYER_INVENTORY_ACCESS_LISTENERS) {
            net.minecraft.class_1799 result = listener.onInventoryAccess(player, slot, originalStack);
            if (result != null) {
                return result;
            }
        }
        return originalStack;
    }
}
