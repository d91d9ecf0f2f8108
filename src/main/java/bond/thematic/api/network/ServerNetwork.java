package bond.thematic.api.network;

import bond.thematic.api.ability.AbilityEventDispatcher;
import bond.thematic.api.ability.IAbilityLike;
import bond.thematic.api.ability.IToggleAbility;
import bond.thematic.api.ability.ThematicAbility;
import bond.thematic.api.callbacks.SwingHandCallback;
import bond.thematic.api.lib.network.PacketChannel;
import bond.thematic.api.network.packet.C2SAbility;
import bond.thematic.api.network.packet.C2SClimbingMovement;
import bond.thematic.api.network.packet.C2SConstructPacket;
import bond.thematic.api.network.packet.C2SDodgePacket;
import bond.thematic.api.network.packet.C2SSelectBench;
import bond.thematic.api.network.packet.C2SSpeedComponent;
import bond.thematic.api.network.packet.C2SStarterSelect;
import bond.thematic.api.network.packet.C2SSuitMorph;
import bond.thematic.api.network.packet.C2SSwingPacket;
import bond.thematic.api.network.packet.C2SToggleFavorite;
import bond.thematic.api.network.packet.C2SToggleOption;
import bond.thematic.api.network.packet.PacketToggleAbility;
import bond.thematic.api.registries.anims.AnimationManager;
import bond.thematic.api.registries.armors.armor.ThematicArmor;
import bond.thematic.api.registries.data.EntityComponents;
import bond.thematic.api.registries.data.SuitBenchComponent;
import bond.thematic.api.registries.data.ability.ShapeShiftComponent;
import bond.thematic.api.registries.data.ability.ToggleComponent;
import bond.thematic.api.registries.data.bars.SpeedComponent;
import bond.thematic.api.registries.data.construct.ConstructFavoritesComponent;
import bond.thematic.api.registries.data.construct.ConstructHistoryComponent;
import bond.thematic.api.registries.data.flight.FlightComponent;
import bond.thematic.api.registries.data.player.StarterComponent;
import bond.thematic.api.registries.entity.AbstractVehicleAbility;
import bond.thematic.api.registries.entity.AbstractVehicleEntity;
import bond.thematic.api.registries.item.construct.Construct;
import bond.thematic.api.util.AbilityUtils;
import bond.thematic.api.util.NetworkContext;
import bond.thematic.api.util.ThematicHelper;
import bond.thematic.mod.Thematic;
import bond.thematic.mod.abilities.AbilityRegistry;
import bond.thematic.mod.abilities.ClimbingAbility;
import bond.thematic.mod.abilities.FlightAbility;
import bond.thematic.mod.abilities.PowerChargeAbility;
import bond.thematic.mod.abilities.ShapeShiftAbility;
import bond.thematic.mod.abilities.ToggleMoveAbility;
import bond.thematic.mod.abilities.WebSwingAbility;
import bond.thematic.mod.block.entity.BlockEntityPowerDampener;
import bond.thematic.mod.block.entity.BlockEntitySuitBench;
import bond.thematic.mod.item.ConstructItems;
import bond.thematic.mod.screen.handler.SuitBenchScreenHandler;
import bond.thematic.mod.sounds.ThematicSounds;

import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.CompletableFuture;

import net.minecraft.class_1304;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_2338;
import net.minecraft.class_2398;
import net.minecraft.class_243;
import net.minecraft.class_2561;
import net.minecraft.class_2586;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.minecraft.class_3532;
import net.minecraft.class_5250;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Server-side handling of network packets.
 */
public class ServerNetwork {
    /**
     * Registers the serverbound packet handlers.
     */
    public static void init() {
        ThematicNetwork.THEMATIC_NETWORK.registerServerbound(C2SDodgePacket.class, (packet, access) -> {
            var player = access.player();
            if (player == null) {
                return;
            }

            // if the user doesn't have the acrobatics ability and isn't web swinging they can't dodge
            var acrobatics = AbilityUtils.hasAbility(player, "acrobatics");
            var web_swing = AbilityUtils.isHeldDown(player, "web_swing");
            if (!acrobatics && !web_swing) return;

            String animation = "dodge_";
            float dodgeYaw = packet.yaw();
            float playerYaw = player.method_36454();

            float diff = class_3532.method_15393(dodgeYaw - playerYaw);
            if (Math.abs(diff) > 135) {
                animation += "back";
            } else {
                animation += "forward";
            }

            // if the player isn't on the ground and isn't flying, use the air dodge
            if (!player.method_24828() && !ThematicHelper.hasInstance(player, FlightAbility.class)) {
                animation += "_air";
            }
            AnimationManager.triggerAnimation(player, animation);


            float yawRad = dodgeYaw * 0.017453292f;
            double power = 1.5D;

            // apply velocity
            player.method_18799(
                player.method_18798().method_1031(
                    -class_3532.method_15374(yawRad) * power,
                    0.2D,
                    class_3532.method_15362(yawRad) * power
                )
            );
            player.field_6037 = true;

            if (web_swing) {
                // cut the rope here
                ThematicAbility ability = AbilityRegistry.getAbility("web_swing");
                if (ability instanceof WebSwingAbility webSwing) {
                    webSwing.cutRope(player);
                }
            }

            player.method_5783(ThematicSounds.field_14550, 1f, 1f);
            if (player.method_37908() instanceof class_3218 w) {
                w.method_14199(class_2398.field_11203, player.method_23317(), player.method_23318() + 0.5, player.method_23321(), 5, 0.5, 0.5, 0.5, 0);
            }

        });
        // Register AddAbilityPacket handler
        ThematicNetwork.THEMATIC_NETWORK.registerServerbound(AddAbilityPacket.class, (message, access) -> {
            var world = access.player().method_37908();
            class_2586 be = world.method_8321(message.blockPos);
            if (be instanceof BlockEntityPowerDampener dampener) {
                if (access.player().method_5687(4)) { // operators only
                    dampener.addBlockedAbility(message.ability);
                }
            }
        });

        // Register RemoveAbilityPacket handler
        ThematicNetwork.THEMATIC_NETWORK.registerServerbound(RemoveAbilityPacket.class, (message, access) -> {
            var world = access.player().method_37908();
            class_2586 be = world.method_8321(message.blockPos);
            if (be instanceof BlockEntityPowerDampener dampener) {
                if (access.player().method_5687(4)) { // operators only
                    dampener.removeBlockedAbility(message.ability);
                }
            }
        });

        // Register UpdateRangePacket handler
        ThematicNetwork.THEMATIC_NETWORK.registerServerbound(UpdateRangePacket.class, (message, access) -> {
            var world = access.player().method_37908();
            class_2586 be = world.method_8321(message.blockPos);
            if (be instanceof BlockEntityPowerDampener dampener) {
                if (access.player().method_5687(4)) { // operators only
                    dampener.setRange(message.range);
                }
            }
        });

        // Register UpdatePoweredPacket handler
        ThematicNetwork.THEMATIC_NETWORK.registerServerbound(UpdatePoweredPacket.class, (message, access) -> {
            // The power state is ignored
        });

        // Register C2SToggleFavorite handler
        ThematicNetwork.THEMATIC_NETWORK.registerServerbound(C2SToggleFavorite.class, (packet, access) -> {
            if (packet.favoriteID().isEmpty()) return;
            ConstructFavoritesComponent component = ConstructFavoritesComponent.get(access.player());
            component.toggleFavorite(packet.favoriteID());
        });

        // Register C2SStarterSelect handler
        ThematicNetwork.THEMATIC_NETWORK.registerServerbound(C2SStarterSelect.class, (packet, access) -> {
            var player = access.player();
            if (player == null) {
                return;
            }

            StarterComponent starterComponent = EntityComponents.STARTERS.get(player);

            // if they haven't selected a starter yet, give it to them
            if (!starterComponent.hasSelectedStarter()) {
                starterComponent.setSelectedStarter(packet.starter());
                EntityComponents.STARTERS.sync(player);

                ThematicArmor starter = starterComponent.getStarter();
                if (starter == null) return;

                class_1799 starterStack = starter.method_7854().method_7972();
                if (player.method_6118(class_1304.field_6174).method_7960()) {
                    player.method_5673(class_1304.field_6174, starterStack.method_7972());
                } else if (!player.method_31548().method_7394(starterStack)) {
                    // if they can't insert it, drop it on the ground
                    player.method_7328(starterStack.method_7972(), false);
                }

                // send message to all players
                access.runtime().method_3760().method_14571().forEach(p -> {
                    class_5250 text = player.method_5476().method_27661();
                    text.method_10852(class_2561.method_43470(" has selected "));
                    text.method_10852(starterStack.method_7964());
                    text.method_10852(class_2561.method_43470(" as their starter!"));
                    p.method_43496(text);
                });
                SpeedComponent speedComponent = EntityComponents.SPEED.get(player);
                speedComponent.modify(100);
            } else {
                player.method_7353(class_2561.method_43470("You've already selected a starter!"), false);
            }
        });
        ThematicNetwork.THEMATIC_NETWORK.registerServerbound(C2SConstructPacket.class, (packet, access) -> {
            // Add null checks for safety
            if (packet == null || access == null || access.player() == null || packet.itemStack() == null) {
                Thematic.LOGGER.warn("Received null parameters in C2SConstructPacket handler");
                return;
            }

            try {
                class_1657 player = access.player();
                class_1799 requested = packet.itemStack();
                
                // Check if the construct item has the necessary data and is a construct (other items cost 0)
                if (!requested.method_7948().method_10545("color") || new Construct(requested.method_7909()).getPowerCost(null) <= 0) {
                    Thematic.LOGGER.warn("Received invalid construct item from player {}", player.method_5477().getString());
                    return;
                }
                // The server builds the construct: only its item and colour come from the request
                class_1799 stack = new class_1799(requested.method_7909());
                stack.method_7948().method_10569("color", requested.method_7948().method_10550("color"));

                // Check if power is limited by ability
                boolean noRingRequirement = AbilityUtils.hasAbility(player, "no_ring_requirement");
                boolean unlimitedPower = AbilityUtils.hasAbility(player, "unlimited_power");

                // If no ring requirement ability is active, tag the construct item
                if (noRingRequirement) {
                    var tag = stack.method_7948();
                    tag.method_10582("ThematicComponentType", "no_ring_requirement");
                    stack.method_7980(tag);
                }

                // For players with no ring requirement or unlimited power, give construct without consuming power
                if (noRingRequirement || unlimitedPower) {
                    consumeCharge(access, player, stack);
                    return;
                }

                // Get power charge ability (only for normal ring-based abilities)
                ThematicAbility ability = ThematicHelper.getInstanceOf(player, PowerChargeAbility.class);
                if (!(ability instanceof PowerChargeAbility powerAbility)) {
                    return;
                }

                int duration = new Construct(stack.method_7909()).getPowerCost(player);
                int currentCharge = powerAbility.getCharge(player);
                
                // Validate charge amount
                if (currentCharge < duration) {
                    return;
                }

                // Consume power and create item
                if (powerAbility.consumeCharge(player, duration)) {
                    consumeCharge(access, player, stack);
                } else {
                    Thematic.LOGGER.warn("Failed to consume power for construct creation");
                }

            } catch (Exception e) {
                Thematic.LOGGER.error("Error processing construct creation", e);
            }
        });

        // Register C2SAbility handler
        ThematicNetwork.THEMATIC_NETWORK.registerServerbound(C2SAbility.class, (packet, access) -> {
            // Add null checks for safety
            if (packet == null || access == null) {
                Thematic.LOGGER.warn("Received null parameters in C2SAbility handler");
                return;
            }

            class_1657 player = access.player();
            if (player == null) return;

            boolean isPressed = packet.isPressed();
            List<String> abilities = packet.abilities();

            // Handle null or empty abilities list
            if (abilities == null) {
                abilities = Collections.emptyList();
            }

            // this must be a vehicle ability then
            if (player.method_5854() instanceof AbstractVehicleEntity thematicVehicle) {
                // Process each ability ID
                for (String abilityId : abilities) {
                    if (abilityId == null || abilityId.isEmpty()) continue;
                    
                    for (AbstractVehicleAbility ability : thematicVehicle.getAbilities()) {
                        // Skip null abilities or non-matching IDs
                        if (ability == null || !abilityId.equals(ability.getId())) {
                            continue;
                        }

                        // Check if player can use abilities
                        if (ThematicHelper.isStunned(player)) {
                            continue;
                        }

                        try {
                            if (isPressed) {
                                handleVehiclePress(player, thematicVehicle, ability, access);
                                break; // Found and handled the ability, exit inner loop
                            } else if (ability.getType() == AbstractVehicleAbility.AbilityType.HOLD) {
                                // stop holding
                                CompletableFuture.runAsync(() -> {
                                    try {
                                        if (access.runtime() != null) {
                                            access.runtime().method_40000(() -> {
                                                AbstractVehicleAbility.stopHolding(player, ability.getId());
                                            });
                                        }
                                    } catch (Exception e) {
                                        Thematic.LOGGER.error("Error stopping ability hold", e);
                                    }
                                });
                            }
                            break; // Found and handled the ability, exit inner loop
                        } catch (Exception e) {
                            Thematic.LOGGER.error("Error processing ability: " + abilityId, e);
                        }
                    }
                }
                return;
            }

            // get the player's armor
            var armorStack = ThematicHelper.getArmorStack(player);
            if (armorStack.method_7960()) return;

            ThematicArmor armor = ThematicHelper.getArmor(armorStack);
            if (armor == null) return;

            // Store the auto-swap value in the ThreadLocal
            NetworkContext.CLIENT_AUTO_SWAP.set(packet.autoSwap());

            try {
                // Process each ability ID
                for (String abilityId : abilities) {
                   if (abilityId == null || abilityId.isEmpty()) continue;

                    for (ThematicAbility ability : armor.getAbilities()) {
                        // Skip null abilities or non-matching IDs
                        if (ability == null || !abilityId.equals(ability.getId())) {
                            continue;
                        }

                        // Check if player can use abilities
                        if (ThematicHelper.isStunned(player) && !ability.stunImmunity(player)) {
                            continue;
                        }

                        try {
                            if (isPressed) {
                                handleAbilityPress(player, armorStack, ability, access);
                                break; // Found and handled the ability, exit inner loop
                            } else if (ability.getType() == IAbilityLike.AbilityType.HOLD) {
                                // stop holding
                                CompletableFuture.runAsync(() -> {
                                    try {
                                        if (access.runtime() != null) {
                                            access.runtime().method_40000(() -> {
                                                AbilityEventDispatcher.dispatchStopHoldEvent(player, armorStack, ability.getId());
                                            });
                                        }
                                    } catch (Exception e) {
                                        Thematic.LOGGER.error("Error stopping ability hold", e);
                                    }
                                });
                            }
                            break; // Found and handled the ability, exit inner loop
                        } catch (Exception e) {
                            Thematic.LOGGER.error("Error processing ability: {}", abilityId, e);
                        }
                    }
                }
            } finally {
                // Always clean up the ThreadLocal to prevent memory leaks
                NetworkContext.CLIENT_AUTO_SWAP.remove();
            }
        });

        // Register C2SSpeedComponent handler
        ThematicNetwork.THEMATIC_NETWORK.registerServerbound(C2SSpeedComponent.class, (packet, access) -> {
            // Add null checks for safety
            if (packet == null || access == null || access.player() == null) {
                Thematic.LOGGER.warn("Received null parameters in C2SSpeedComponent handler");
                return;
            }

            SpeedComponent speed = EntityComponents.SPEED.get(access.player());
            try {
                speed.modify(packet.amount());
                EntityComponents.SPEED.sync(access.player());
            } catch (Exception e) {
                Thematic.LOGGER.error("Error modifying speed component", e);
            }
        });

        // Register FlightComponent.TargetTilt handler
        ThematicNetwork.THEMATIC_NETWORK.registerServerbound(FlightComponent.TargetTilt.class, (packet, access) -> {
            // Add null checks for safety
            if (packet == null || access == null || access.player() == null) {
                Thematic.LOGGER.warn("Received null parameters in FlightComponent.TargetTilt handler");
                return;
            }

            FlightComponent flight = EntityComponents.FLIGHT.get(access.player());
            if (flight == null) return;
            
            try {
                float roll = packet.roll();
                float pitch = packet.pitch();
                
                // Ensure values are within reasonable limits
                if (!Float.isFinite(roll) || !Float.isFinite(pitch)) {
                    return; // Discard invalid values
                }
                
                // Clamp values to prevent excessive tilt
                roll = Math.max(-18.0f, Math.min(18.0f, roll));
                pitch = Math.max(-18.0f, Math.min(18.0f, pitch));
                
                flight.setTarget(roll, pitch);
            } catch (Exception e) {
                Thematic.LOGGER.error("Error modifying flight component", e);
            }
        });

        // Register C2SClimbingMovement handler
        ThematicNetwork.THEMATIC_NETWORK.registerServerbound(C2SClimbingMovement.class, (packet, access) -> {
            // Add null checks for safety
            if (packet == null || access == null) {
                Thematic.LOGGER.warn("Received null parameters in C2SClimbingMovement handler");
                return;
            }

            class_3222 player = access.player();
            if (player == null) return;

            try {
                ThematicAbility abilityInstance = ThematicHelper.getInstanceOf(player, ClimbingAbility.class);
                if (!(abilityInstance instanceof ClimbingAbility climbing)) return;

                // Check if the player is not blocked from using climbing
                if (climbing.isBlocked(player)) return;

                // Safely get velocity
                class_243 velocity = player.method_18798();
                if (velocity != null) {
                    // Calculate climbing vector
                    class_243 climbingVector = getClimbingVector(player, velocity);
                    if (climbingVector != null) {
                        player.method_18799(climbingVector);
                        player.field_6007 = true;
                        player.field_6037 = true;
                    }
                }
            } catch (Exception e) {
                Thematic.LOGGER.error("Error processing climbing movement", e);
            }
        });

        // Register C2SSelectBench handler
        ThematicNetwork.THEMATIC_NETWORK.registerServerbound(C2SSelectBench.class, (packet, access) -> {
            // Add null checks for safety
            if (packet == null || access == null || access.player() == null || packet.suitId() == null) {
                Thematic.LOGGER.warn("Received null parameters in C2SSelectBench handler");
                return;
            }

            try {
                if (access.player().field_7512 instanceof SuitBenchScreenHandler) {
                    SuitBenchComponent component = EntityComponents.SUIT_COMPONENT_COMPONENT_KEY.get(access.player());
                    if (packet.isAlt()) {
                        component.setSelectedAlt(packet.suitId());
                    } else {
                        component.setSelectedSuit(packet.suitId());
                    }
                    ((SuitBenchScreenHandler) access.player().field_7512).method_7609(((SuitBenchScreenHandler) access.player().field_7512).getInventory());
                    var be = access.player().method_37908().method_8321(((SuitBenchScreenHandler) access.player().field_7512).blockPos());
                    if (be instanceof BlockEntitySuitBench blockEntitySuitBench) {
                        blockEntitySuitBench.setSelectedSuit(packet.suitId());
                    }
                }
            } catch (Exception e) {
                Thematic.LOGGER.error("Error selecting suit in bench", e);
            }
        });

        // Register C2SSwingPacket handler
        ThematicNetwork.THEMATIC_NETWORK.registerServerbound(C2SSwingPacket.class, (packet, access) -> {
            // Add null checks for safety
            if (packet == null || access == null || access.player() == null) {
                Thematic.LOGGER.warn("Received null parameters in C2SSwingPacket handler");
                return;
            }

            try {
                var armor = ThematicHelper.getArmor(access.player());
                var armorStack = ThematicHelper.getArmorStack(access.player());
                if (armor != null) {
                    SwingHandCallback.EVENT.invoker().interact(armor, armorStack, access.player(), packet.getHand());
                }
            } catch (Exception e) {
                Thematic.LOGGER.error("Error processing swing packet", e);
            }
        });

        // Register C2SSuitMorph handler
        ThematicNetwork.THEMATIC_NETWORK.registerServerbound(C2SSuitMorph.class, (packet, access) -> {
            // Add null checks for safety
            if (packet == null || access == null || access.player() == null || packet.itemStack() == null) {
                Thematic.LOGGER.warn("Received null parameters in C2SSuitMorph handler");
                return;
            }

            try {
                var player = access.player();
                var ability = ThematicHelper.getAbility(player, "shapeshift");
                if (ability instanceof ShapeShiftAbility abilityShapeShift) {
                    ShapeShiftComponent component = EntityComponents.SHAPE_SHIFT.get(player);
                    int duration = (int) abilityShapeShift.duration(player);
                    component.createCapture(packet.itemStack(), duration);
                    abilityShapeShift.setActive(player, duration, true);
                }
            } catch (Exception e) {
                Thematic.LOGGER.error("Error processing shape shift", e);
            }
        });

        // Register PacketToggleAbility handler
        ThematicNetwork.THEMATIC_NETWORK.registerServerbound(PacketToggleAbility.class, (packet, access) -> {
            var player = access.player();
            if (player == null || packet.abilityId() == null) return;

            var armor = ThematicHelper.getArmor(player);
            if (armor == null) return;

            for (var ability : armor.getAbilities()) {
                if (ability.getId().equals(packet.abilityId())) {
                    // Handle PRESS type abilities differently from toggle/hold abilities
                    if (ability.getType() == IAbilityLike.AbilityType.PRESS) {
                        ability.press(player, ThematicHelper.getArmorStack(player));
                    } else {
                        // Only handle toggle-style behavior for TOGGLE and HOLD abilities
                        boolean isActive = AbilityUtils.isActive(player, ability.getId());
                        if (!isActive) {
                            if (ability.serverDisabled(player) || ability.getCooldown(player) > 0) return;
                            AbilityUtils.setActive(player, ability.getId(), ability.duration(player), true);
                            ability.toggleOnEvent(player);
                        } else {
                            AbilityUtils.setActive(player, ability.getId(), ability.cooldown(player), false);
                            ability.toggleOffEvent(player);
                        }
                    }
                    break;
                }
            }
        });

        // Register C2SToggleOption handler
        ThematicNetwork.THEMATIC_NETWORK.registerServerbound(C2SToggleOption.class, (packet, access) -> {
            // Add null checks for safety
            if (packet == null || access == null || access.player() == null) {
                return;
            }

            var player = access.player();
            
            ThematicAbility ability = null;
            var armor = ThematicHelper.getArmor(player);
            if (armor != null) {
                for (var armorAbility : armor.getAbilities()) {
                    if (armorAbility.getId().equals(packet.abilityId())) {
                        ability = armorAbility;
                        break;
                    }
                }
            }
            
            if (ability == null) {
                ability = AbilityRegistry.getAbility(packet.abilityId());
            }

            if (ability instanceof ToggleMoveAbility toggleMoveAbility) {
                String[] toggles = toggleMoveAbility.subAbilities();
                if (toggles == null) return;
                for (int i = 0; i < toggles.length; i++) {
                    if (toggles[i].equals(packet.optionId())) {
                        AbilityUtils.storeInteger(player, toggleMoveAbility.getId() + "_index", i);
                        return;
                    }
                }
            } else if (ability instanceof IToggleAbility toggleAbility && packet.abilityId().equals(packet.optionId())) {
                // For abilities implementing IToggleAbility, call their onPress method directly
                toggleAbility.onPress(player, ThematicHelper.getArmorStack(player));
            } else {
                // Default handler for ability options: flip the option in the toggle component
                String toggleOption = packet.abilityId() + "." + packet.optionId();
                ToggleComponent toggleComponent = EntityComponents.TOGGLES.get(player);
                toggleComponent.toggle(toggleOption);
            }
        });
    }

    /**
     * Give the construct item to the player on the server thread and record its use.
     * @param access The access to the event.
     * @param player The player to give the item to.
     * @param stack The construct stack to give.
     */
    public static void consumeCharge(PacketChannel.ServerAccess access, class_1657 player, class_1799 stack) {
        if (access.runtime() != null) {
            access.runtime().method_40000(() -> {
                // The id is read before the insert, which empties the stack.
                String constructId = ConstructItems.getName(stack);
                // give the item
                boolean added = player.method_31548().method_7394(stack);
                if (!added) {
                    // if they can't insert it, drop it on the ground
                    player.method_7328(stack, true);
                }

                ConstructHistoryComponent historyComponent = ConstructHistoryComponent.get(player);
                if (constructId != null) {
                    historyComponent.recordConstructUse(constructId);
                }
            });
        }
    }

    /**
     * Handle the press of an ability with type-awareness.
     * @param player The player to activate the ability for.
     * @param armorStack The armor stack.
     * @param ability The ability to activate.
     * @param access The server access for executing tasks.
     */
    private static void handleAbilityPress(
        @NotNull class_1657 player, 
        @NotNull class_1799 armorStack, 
        @NotNull ThematicAbility ability, 
        @NotNull PacketChannel.ServerAccess access
    ) {
        // Add null checks for safety
        Objects.requireNonNull(player, "Player entity cannot be null");
        Objects.requireNonNull(armorStack, "Armor stack cannot be null");
        Objects.requireNonNull(ability, "Ability cannot be null");
        Objects.requireNonNull(access, "Server access cannot be null");
        
        if (ability.serverDisabled(player)) {
            player.method_7353(class_2561.method_43470("That ability is disabled by the server!"), true);
            return;
        }

        // Get the auto-swap value from the ThreadLocal
        Boolean autoSwap = NetworkContext.CLIENT_AUTO_SWAP.get();

        // Handle based on ability type
        switch (ability.getType()) {
            case TOGGLE -> {
                // Run async to avoid blocking the network thread
                CompletableFuture.runAsync(() -> {
                    try {
                        if (access.runtime() != null) {
                            access.runtime().method_40000(() -> {
                                // Set the auto-swap value in the thread context during the event dispatch
                                try {
                                    if (autoSwap != null) {
                                        NetworkContext.CLIENT_AUTO_SWAP.set(autoSwap);
                                    }
                                    AbilityEventDispatcher.dispatchToggleEvent(player, armorStack, ability.getId());
                                } finally {
                                    // Clean up the ThreadLocal
                                    if (autoSwap != null) {
                                        NetworkContext.CLIENT_AUTO_SWAP.remove();
                                    }
                                }
                            });
                        }
                    } catch (Exception e) {
                        Thematic.LOGGER.error("Error dispatching toggle event", e);
                    }
                });

                // Update the server-side state immediately (a toggle ability that is not an
                // IToggleAbility is toggled by the dispatch above, so only once)
                if (ability instanceof IToggleAbility) try {
                    boolean isToggled = AbilityUtils.isActive(player, ability.getId());
                    if (isToggled) {
                        AbilityUtils.setActive(player, ability.getId(), ability.cooldown(player), false);
                        ability.toggleOffEvent(player);
                    } else if (ability.getCooldown(player) <= 0) { // only active when cooldown is 0
                        AbilityUtils.setActive(player, ability.getId(), ability.duration(player), true);
                        ability.toggleOnEvent(player);
                    }
                } catch (Exception e) {
                    Thematic.LOGGER.error("Error toggling ability: " + ability.getId(), e);
                }
            }
            case HOLD -> {
                // Dispatch on the server thread
                if (access.runtime() != null) {
                    try {
                        access.runtime().method_40000(() -> {
                            // Set the auto-swap value in the thread context during the event dispatch
                            try {
                                if (autoSwap != null) {
                                    NetworkContext.CLIENT_AUTO_SWAP.set(autoSwap);
                                }
                                AbilityEventDispatcher.dispatchStartHoldEvent(player, armorStack, ability.getId());
                            } finally {
                                // Clean up the ThreadLocal
                                if (autoSwap != null) {
                                    NetworkContext.CLIENT_AUTO_SWAP.remove();
                                }
                            }
                        });
                    } catch (Exception e) {
                        Thematic.LOGGER.error("Error starting ability hold: " + ability.getId(), e);
                    }
                }
            }
            case PRESS -> {
                // For PRESS abilities, run on the server thread
                if (access.runtime() != null) {
                    try {
                        access.runtime().method_40000(() -> {
                            // Set the auto-swap value in the thread context during the event dispatch
                            try {
                                if (autoSwap != null) {
                                    NetworkContext.CLIENT_AUTO_SWAP.set(autoSwap);
                                }
                                AbilityEventDispatcher.dispatchPressEvent(player, armorStack, ability.getId());
                            } finally {
                                // Clean up the ThreadLocal
                                if (autoSwap != null) {
                                    NetworkContext.CLIENT_AUTO_SWAP.remove();
                                }
                            }
                        });
                    } catch (Exception e) {
                        Thematic.LOGGER.error("Error pressing ability: {}", ability.getId(), e);
                    }
                }
            }
            case PASSIVE -> {
                // Passive abilities don't actually need to be activated
                Thematic.LOGGER.debug("Received press for passive ability: " + ability.getId());
            }
        }
    }

    /**
     * Handle the press of a vehicle ability.
     * @param player The player to activate the ability for.
     * @param vehicle The vehicle to activate the ability for.
     * @param ability The ability to activate.
     * @param access The server access for executing tasks.
     */
    private static void handleVehiclePress(
        @NotNull class_1657 player, 
        @NotNull AbstractVehicleEntity vehicle, 
        @NotNull AbstractVehicleAbility ability, 
        @NotNull PacketChannel.ServerAccess access
    ) {
        // Add null checks for safety
        Objects.requireNonNull(player, "Player entity cannot be null");
        Objects.requireNonNull(vehicle, "Vehicle cannot be null");
        Objects.requireNonNull(ability, "Ability cannot be null");
        Objects.requireNonNull(access, "Server access cannot be null");
        
        // Handle based on ability type
        switch (ability.getType()) {
            case TOGGLE -> {
                // Update the server-side state immediately
                try {
                    boolean isToggled = AbstractVehicleAbility.isActive(vehicle, ability.getId());
                    if (isToggled) {
                        AbstractVehicleAbility.setActive(vehicle, ability.getId(), ability.cooldown(player), false);
                        ability.toggleOffEvent(player, vehicle);
                    } else if (ability.getCooldown(vehicle) <= 0) { // only active when cooldown is 0
                        AbstractVehicleAbility.setActive(vehicle, ability.getId(), ability.duration(player), true);
                        ability.toggleOnEvent(player, vehicle);
                    }
                } catch (Exception e) {
                    Thematic.LOGGER.error("Error toggling ability: " + ability.getId(), e);
                }
            }
            case HOLD -> {
                // Dispatch on the server thread
                if (access.runtime() != null) {
                    try {
                        access.runtime().method_40000(() -> AbstractVehicleAbility.startHoldingDown(player, ability.getId()));
                    } catch (Exception e) {
                        Thematic.LOGGER.error("Error starting ability hold: " + ability.getId(), e);
                    }
                }
            }
            case PRESS -> {
                // For PRESS abilities, run on the server thread
                if (access.runtime() != null) {
                    try {
                        access.runtime().method_40000(() -> ability.press(player, vehicle));
                    } catch (Exception e) {
                        Thematic.LOGGER.error("Error pressing ability: " + ability.getId(), e);
                    }
                }
            }
            case PASSIVE -> {
                // Passive abilities don't actually need to be activated
                Thematic.LOGGER.debug("Received press for passive ability: " + ability.getId());
            }
        }
    }

    /**
     * Get the climbing vector for a player and their velocity.
     * @param player The player to get the climbing vector for.
     * @param velocity The velocity of the player.
     * @return The climbing vector for the player, the unchanged velocity if the calculation fails,
     *         or null if either argument is null.
     */
    @Nullable
    private static class_243 getClimbingVector(@Nullable class_3222 player, @Nullable class_243 velocity) {
        // Add null checks for safety
        if (player == null || velocity == null) {
            return null;
        }
        
        try {
            float speed = player.method_6029();
            double verticalSpeed = speed * 0.49;
            return new class_243(velocity.field_1352, velocity.field_1351 + verticalSpeed, velocity.field_1350);
        } catch (Exception e) {
            Thematic.LOGGER.error("Error calculating climbing vector", e);
            return velocity; // Return original velocity as fallback
        }
    }

    // Define record types for network packets
    /**
     * A packet that adds an ability to the power dampener.
     * @param blockPos The position of the power dampener.
     * @param ability The ability to add.
     */
    public record AddAbilityPacket(class_2338 blockPos, String ability) {}

    /**
     * A packet that removes an ability from the power dampener.
     * @param blockPos The position of the power dampener.
     * @param ability The ability to remove.
     */
    public record RemoveAbilityPacket(class_2338 blockPos, String ability) {}

    /**
     * A packet that updates the range of the power dampener.
     * @param blockPos The position of the power dampener.
     * @param range The range to set.
     */
    public record UpdateRangePacket(class_2338 blockPos, int range) {}

    /**
     * A packet that indicates if the power dampener is powered.
     * @param blockPos The position of the power dampener.
     * @param powered Whether the power dampener is powered.
     */
    public record UpdatePoweredPacket(class_2338 blockPos, boolean powered) {}
}
