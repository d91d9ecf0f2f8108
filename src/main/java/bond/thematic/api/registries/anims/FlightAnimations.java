/*
 * Holds GeckoLib flight animations and two controller factories that choose among them each frame
 * from the player's state. aerialChargeController plays AERIAL_CHARGE while "aerial_charge" is
 * active. flightController runs a priority chain: stop for a swing, another animation or a launch
 * lock; idle for charge abilities or a BillyClubStaff in use; wing moves for winged armor; then
 * the method_6128 branch; then sustained flight. Lean direction persists between frames in
 * SpeedComponent's last flight dir (1 forward, -1 back, 0 none), so a return animation plays once
 * when movement stops.
 */
package bond.thematic.api.registries.anims;

import bond.thematic.api.IAnimatedPlayer;
import bond.thematic.api.animation.AnimationApplier;
import bond.thematic.api.registries.armors.armor.ArmorCodec;
import bond.thematic.api.registries.armors.armor.ThematicArmor;
import bond.thematic.api.registries.data.EntityComponents;
import bond.thematic.api.registries.data.bars.SpeedComponent;
import bond.thematic.api.util.AbilityUtils;
import bond.thematic.api.util.ThematicHelper;
import bond.thematic.mod.abilities.FlightAbility;
import bond.thematic.mod.item.weapons.BillyClubStaff;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1297;
import net.minecraft.class_1304;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_243;
import net.minecraft.class_310;

import software.bernie.geckolib.constant.DataTickets;
import software.bernie.geckolib.constant.DefaultAnimations;
import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.core.animation.AnimationController;
import software.bernie.geckolib.core.animation.RawAnimation;
import software.bernie.geckolib.core.object.PlayState;

/**
 * Unified flight animation system for GeckoLib.
 * Combines floating, jetpack, flight ability, and winged animations.
 */
public final class FlightAnimations {

    // ═══════════════════════════════════════════════════════════════════════════
    // ANIMATION CONSTANTS
    // ═══════════════════════════════════════════════════════════════════════════

    // Floating Ability Animations
    public static final RawAnimation GLIDE_IDLE =
            RawAnimation.begin().thenLoop("glide.flight.idle");
    /**
     * The loops restart when finished, while thenPlay entries such as the wing moves play once.
     */
    public static final RawAnimation IDLE =
            RawAnimation.begin().thenLoop("super.flight.idle");

    // Jetpack Animations
    public static final RawAnimation JETPACK_IDLE =
            RawAnimation.begin().thenLoop("super.flight.jetpack.idle");
    public static final RawAnimation JETPACK_IDLE_NO_HANDS =
            RawAnimation.begin().thenLoop("super.flight.jetpack.idle_no_hands");
    public static final RawAnimation JETPACK_FAST =
            RawAnimation.begin().thenLoop("super.flight.jetpack.fast");

    // Winged Flight Animations
    public static final RawAnimation WINGED_RESTING =
            RawAnimation.begin().thenLoop("hawkgirl.resting");
    public static final RawAnimation WINGED_EXTEND =
            RawAnimation.begin().thenLoop("hawkgirl.extend");
    public static final RawAnimation WINGED_FLIGHT =
            RawAnimation.begin().thenLoop("hawkgirl.flight");
    public static final RawAnimation WINGED_FLIGHT_FAST =
            RawAnimation.begin().thenLoop("hawkgirl.fastflight");
    public static final RawAnimation WING_FLAP =
            RawAnimation.begin().thenPlay("hawkgirl.wingflap");
    public static final RawAnimation WING_EVADE =
            RawAnimation.begin().thenPlay("hawkgirl.evade");

    // Hand Flight Animations
    public static final RawAnimation ONE_HAND_FLIGHT =
            RawAnimation.begin().thenPlayAndHold("super.flight.1hand");
    public static final RawAnimation BOTH_HANDS_FLIGHT =
            RawAnimation.begin().thenPlayAndHold("super.flight.2hand");
    public static final RawAnimation NO_HANDS_FLIGHT =
            RawAnimation.begin().thenPlayAndHold("super.flight.nohand");

    // Aerial Charge
    public static final RawAnimation AERIAL_CHARGE =
            RawAnimation.begin().thenPlay("aerial_charge").thenLoop("aerial_charge_loop");

    // Directional
    public static final RawAnimation FORWARD =
            RawAnimation.begin().thenPlayAndHold("super.flight.front").thenPlay("super.flight.front.return").thenLoop("super.flight.idle");
    public static final RawAnimation BACKWARD =
            RawAnimation.begin().thenPlay("super.flight.back").thenPlay("super.flight.back.return").thenLoop("super.flight.idle");
    public static final RawAnimation LEFT =
            RawAnimation.begin().thenPlay("super.flight.left");
    public static final RawAnimation RIGHT =
            RawAnimation.begin().thenPlay("super.flight.right");
    public static final RawAnimation FORWARD_RETURN =
            RawAnimation.begin().thenPlay("super.flight.front.return").thenLoop("super.flight.idle");
    public static final RawAnimation BACKWARD_RETURN =
            RawAnimation.begin().thenPlay("super.flight.back.return").thenLoop("super.flight.idle");

    // ═══════════════════════════════════════════════════════════════════════════
    // CONTROLLER FACTORY METHODS
    // ═══════════════════════════════════════════════════════════════════════════

    /**
     * Check if the player is the local client player
     */
    @Environment(EnvType.CLIENT)
    private static boolean isLocalPlayerClient(class_1657 player) {
        // An identity check against field_1724 of method_1551().
        return player == class_310.method_1551().field_1724;
    }

    /**
     * Check if the player is a remote player (multiplayer, not local).
     */
    private static boolean isRemotePlayer(class_1657 player) {
        // A level whose method_8608 is false means the player is never treated as remote.
        if (!player.method_37908().method_8608()) {
            return false;
        }
        try {
            return !isLocalPlayerClient(player);
        } catch (NoClassDefFoundError | NoSuchMethodError e) {
            // If the call into the client-only check fails to link, the player is treated as not
            // remote.
            return false;
        }
    }

    /**
     * Aerial charge ability controller (2 tick transition)
     */
    public static <T extends GeoAnimatable> AnimationController<T> aerialChargeController(T animatable) {
        // Non-player entities, and players without the ability active, fall back to
        // DefaultAnimations.IDLE.
        return new AnimationController<>(animatable, "AerialCharge", 2, state -> {
            class_1297 entity = state.getData(DataTickets.ENTITY);
            if (entity instanceof class_1657 playerEntity) {
                if (AbilityUtils.isActive(playerEntity, "aerial_charge")) {
                    return state.setAndContinue(AERIAL_CHARGE);
                }
                return state.setAndContinue(DefaultAnimations.IDLE);
            }
            return state.setAndContinue(DefaultAnimations.IDLE);
        });
    }

    /**
     * Unified flight animation controller (15 tick transition).
     */
    public static <T extends GeoAnimatable> AnimationController<T> flightController(T animatable) {
        return new AnimationController<>(animatable, "Flight", 15, state -> {
            class_1297 entity = state.getData(DataTickets.ENTITY);

            if (entity instanceof class_1657 playerEntity) {
                // Skip if swinging, another animation is playing or a launch lock is active
                AnimationApplier animationPlayer = ((IAnimatedPlayer) playerEntity).playerAnimator_getAnimation();
                if (playerEntity.field_6252 || animationPlayer.isActive() ||
                    AbilityUtils.isLaunchLocked(playerEntity)) {
                    // STOP halts this controller while any of the three conditions holds, so the
                    // swing or the other animation is not overridden.
                    return PlayState.STOP;
                }

                // Determine which flight animation to play
                ArmorCodec.ArmorFlight flightType = determineFlightType(playerEntity);

                // Skip if in combat or special ability mode
                if (AbilityUtils.isActive(playerEntity, "aerial_charge") ||
                    AbilityUtils.getBoolean(playerEntity, "solar_impact_charging") ||
                    AbilityUtils.getBoolean(playerEntity, "solar_impact_flying")) {
                    // These ability states force the default idle, so no flight pose competes with
                    // them.
                    return state.setAndContinue(DefaultAnimations.IDLE);
                }
                if (playerEntity.method_6115() && playerEntity.method_6030().method_7909() instanceof BillyClubStaff) {
                    return state.setAndContinue(DefaultAnimations.IDLE);
                }

                // Determine animation based on flight abilities
                // Winged flight animations take priority
                if (flightType == ArmorCodec.ArmorFlight.WINGED) {
                    // Wing moves are checked before any flight state, so for winged armor they
                    // override flying poses even when the player is not flying.
                    if (AbilityUtils.isActive(playerEntity, "wing_flap")) {
                        return state.setAndContinue(WING_FLAP);
                    }
                    if (AbilityUtils.isActive(playerEntity, "wing_evade")) {
                        return state.setAndContinue(WING_EVADE);
                    }
                }

                SpeedComponent speedComponent = EntityComponents.SPEED.get(playerEntity);

                if (playerEntity.method_6128()) {
                    // In this branch a FlightAbility picks a fast pose by flight type, and both
                    // one-hand types share ONE_HAND_FLIGHT. With neither FlightAbility nor
                    // "gliding", control falls through to the reset and the default idle.
                    if (ThematicHelper.getInstanceOf(playerEntity, FlightAbility.class) != null) {
                        return switch (flightType) {
                            case JETPACK -> state.setAndContinue(JETPACK_FAST);
                            case WINGED -> state.setAndContinue(WINGED_FLIGHT_FAST);
                            case ONE_HAND_LEFT, ONE_HAND_RIGHT -> state.setAndContinue(ONE_HAND_FLIGHT);
                            case BOTH_HANDS -> state.setAndContinue(BOTH_HANDS_FLIGHT);
                            default -> state.setAndContinue(NO_HANDS_FLIGHT);
                        };
                    } else if (AbilityUtils.hasAbility(playerEntity, "gliding")) {
                        return state.setAndContinue(GLIDE_IDLE);
                    }
                } else if ((speedComponent.isFlying() || playerEntity.method_31549().field_7479)
                    && speedComponent.getFlightTicks() > 5) {

                    if (flightType == ArmorCodec.ArmorFlight.WINGED) {
                        return state.setAndContinue(WINGED_FLIGHT);
                    } else if (!ThematicHelper.hasInstance(playerEntity, FlightAbility.class)
                            && flightType == ArmorCodec.ArmorFlight.JETPACK) {
                        return state.setAndContinue(JETPACK_IDLE);
                    } else if (ThematicHelper.hasInstance(playerEntity, FlightAbility.class)) {
                        // Directional flight animations for flight-ability players
                        if (isRemotePlayer(playerEntity)) {
                            // Other player seen on this client: use velocity direction
                            class_243 velocity = playerEntity.method_18798();
                            class_243 look = class_243.method_1030(0.0F, playerEntity.method_36454());
                            // Projects horizontal velocity onto the yaw direction. With look
                            // (0,0,1) and velocity (0.05,0.1,0.3), forwardDot is 0.3, which is at
                            // least 0.2, so FORWARD plays and the direction becomes 1.
                            double forwardDot = look.field_1352 * velocity.field_1352 + look.field_1350 * velocity.field_1350;
                            double verticalSpeed = velocity.field_1351;
                            int currentDir = speedComponent.getLastFlightDir();
                            double minSpeed = 0.2;
                            // Only when both speeds are below 0.2 does a lean end. Vertical speed
                            // alone counts as movement, and a forwardDot of exactly 0 then picks
                            // BACKWARD.
                            if (Math.abs(forwardDot) < minSpeed && Math.abs(verticalSpeed) < minSpeed) {
                                if (currentDir == 1) {
                                    speedComponent.setLastFlightDir(0);
                                    return state.setAndContinue(FORWARD_RETURN);
                                } else if (currentDir == -1) {
                                    speedComponent.setLastFlightDir(0);
                                    return state.setAndContinue(BACKWARD_RETURN);
                                } else if (state.getController().getAnimationState() != AnimationController.State.STOPPED
                                        && (state.isCurrentAnimation(FORWARD_RETURN) || state.isCurrentAnimation(BACKWARD_RETURN))) {
                                    // CONTINUE lets a running return animation finish instead of
                                    // cutting straight to IDLE.
                                    return PlayState.CONTINUE;
                                } else {
                                    return state.setAndContinue(IDLE);
                                }
                            } else {
                                speedComponent.setLastFlightDir(forwardDot > 0 ? 1 : -1);
                                return state.setAndContinue(forwardDot > 0 ? FORWARD : BACKWARD);
                            }
                        } else if (!playerEntity.method_24828()) {
                            // Local player (client-side): use velocity direction
                            class_243 velocity = playerEntity.method_18798();
                            class_243 look = class_243.method_1030(0.0F, playerEntity.method_36454());
                            double forwardDot = look.field_1352 * velocity.field_1352 + look.field_1350 * velocity.field_1350;
                            double verticalSpeed = velocity.field_1351;
                            int currentDir = speedComponent.getLastFlightDir();
                            double minSpeed = 0.2;
                            if (Math.abs(forwardDot) < minSpeed && Math.abs(verticalSpeed) < minSpeed) {
                                if (currentDir == 1) {
                                    speedComponent.setLastFlightDir(0);
                                    return state.setAndContinue(FORWARD_RETURN);
                                } else if (currentDir == -1) {
                                    speedComponent.setLastFlightDir(0);
                                    return state.setAndContinue(BACKWARD_RETURN);
                                } else if (state.getController().getAnimationState() != AnimationController.State.STOPPED
                                        && (state.isCurrentAnimation(FORWARD_RETURN) || state.isCurrentAnimation(BACKWARD_RETURN))) {
                                    return PlayState.CONTINUE;
                                } else {
                                    speedComponent.setLastFlightDir(0);
                                    return state.setAndContinue(IDLE);
                                }
                            } else {
                                speedComponent.setLastFlightDir(forwardDot > 0 ? 1 : -1);
                                return state.setAndContinue(forwardDot > 0 ? FORWARD : BACKWARD);
                            }
                        } else {
                            // When method_24828 is true, any lean is cleared and the flight idle
                            // plays.
                            speedComponent.setLastFlightDir(0);
                            return state.setAndContinue(IDLE);
                        }
                    } else {
                        return state.setAndContinue(IDLE);
                    }
                }
                // Clearing the direction here stops an old lean from replaying its return
                // animation the next time flight resumes.
                speedComponent.setLastFlightDir(0);
                return state.setAndContinue(DefaultAnimations.IDLE);
            }
            return state.setAndContinue(DefaultAnimations.IDLE);
        });
    }

    /**
     * Determine armor flight type from player's equipped armor
     */
    private static ArmorCodec.ArmorFlight determineFlightType(class_1657 player) {
        // Flight type comes from a ThematicArmor item in the field_6174 slot; any other item there
        // gives NO_HANDS.
        class_1799 stack = player.method_6118(class_1304.field_6174);
        if (stack.method_7909() instanceof ThematicArmor armorItem) {
            return armorItem.getFlightType();
        }
        return ArmorCodec.ArmorFlight.NO_HANDS;
    }
}
