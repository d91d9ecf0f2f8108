/*
 * Registers client-side handlers for twelve server-to-client packet types on the shared
 * THEMATIC_NETWORK channel. Each handler is a lambda that receives the decoded packet and a client
 * access object. init must run after THEMATIC_NETWORK exists; if the channel is null, an error is
 * logged and nothing is registered. Most handlers act on their packet alone. The armor handler
 * stages entries in a local map and loads them in parent-and-tag order, the stat gamerule handler
 * writes a bound onto a registered Stat, and the climbing path sets the "climbing" ability flag,
 * turns the player and may send C2SClimbingMovement back.
 */
package bond.thematic.api.network;

import bond.thematic.api.lib.network.PacketChannel;
import bond.thematic.api.network.packet.C2SClimbingMovement;
import bond.thematic.api.network.packet.S2CAnimPacket;
import bond.thematic.api.network.packet.S2CArmors;
import bond.thematic.api.network.packet.S2CChooseStarter;
import bond.thematic.api.network.packet.S2CClimbing;
import bond.thematic.api.network.packet.S2CHideBone;
import bond.thematic.api.network.packet.S2CJoinServer;
import bond.thematic.api.network.packet.S2CPlayerAttribute;
import bond.thematic.api.network.packet.S2CRequestReload;
import bond.thematic.api.network.packet.S2CStatGamerulePacket;
import bond.thematic.api.network.packet.S2CSyncDampenerDataPacket;
import bond.thematic.api.network.packet.S2CUpdateStats;
import bond.thematic.api.network.packet.S2CVfxPacket;
import bond.thematic.api.registries.armors.armor.ArmorCodec;
import bond.thematic.api.registries.armors.armor.ArmorRegistry;
import bond.thematic.api.registries.armors.armor.ThematicArmor;
import bond.thematic.api.registries.armors.stat.Stat;
import bond.thematic.api.registries.armors.stat.StatRegistry;
import bond.thematic.api.registries.data.EntityComponents;
import bond.thematic.api.registries.data.ability.AbilityDataComponent;
import bond.thematic.api.registries.data.player.StarterComponent;
import bond.thematic.api.registries.network.ResourceByteBuf;
import bond.thematic.api.util.AbilityUtils;
import bond.thematic.api.util.ThematicHelper;
import bond.thematic.api.vfx.VfxPacketHandler;
import bond.thematic.mod.Thematic;
import bond.thematic.mod.abilities.BoneHidingSystem;
import bond.thematic.mod.block.PowerDampenerData;
import bond.thematic.mod.screen.WelcomeScreen;

import com.vicmatskiv.pointblank.client.ClientEventHandler;
import com.vicmatskiv.pointblank.item.GunItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.UUID;

import net.minecraft.class_1132;
import net.minecraft.class_1297;
import net.minecraft.class_1304;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_239;
import net.minecraft.class_2481;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_3965;
import net.minecraft.class_412;
import net.minecraft.class_437;
import net.minecraft.class_442;
import net.minecraft.class_500;
import net.minecraft.class_639;
import net.minecraft.class_642;
import net.minecraft.class_746;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import vazkii.patchouli.client.book.gui.GuiBook;

public class ClientNetwork {
    /**
     * One decoded armor entry, held until its dependencies within the same packet have loaded. It
     * keeps the codec read from the buffer, the armor already registered locally that the codec is
     * applied to, and the alt flag that chose the lookup table, which is passed on to
     * loadArmorCodec.
     */
    private record StagedArmor(ArmorCodec codec, ThematicArmor armor, boolean isAlt) {}

    /**
     * Nothing here retries. If this runs before the channel is created, no handler is registered
     * until init is called again.
     */
    public static void init() {
        if (ThematicNetwork.THEMATIC_NETWORK == null) {
            Thematic.LOGGER.error("Cannot initialize client networking: THEMATIC_NETWORK is null");
            return;
        }

        // Bone hiding packet handler
        ThematicNetwork.THEMATIC_NETWORK.registerClientbound(
                S2CHideBone.class,
                (packet, access) -> {
                    int entityID = packet.entityID();
                    class_1657 player = access.player();
                    // The player or its world can be null, so the handler returns before any
                    // entity lookup is attempted.
                    if (player == null || player.method_37908() == null) return;

                    // The id is resolved in the receiving player's current world. If no entity
                    // matches, or the match is not a class_1309, the packet is dropped without a
                    // log, so a hide sent before the entity exists on this client has no effect.
                    var modifiedEntity = player.method_37908().method_8469(entityID);

                    if (modifiedEntity instanceof class_1309 living) {
                        BoneHidingSystem.INSTANCE.hideBonesTemporary(living, packet.bones(), packet.ticks());
                    }
                }
        );

        // Animation packet handler
        ThematicNetwork.THEMATIC_NETWORK.registerClientbound(
                S2CAnimPacket.class,
                AnimationPacketHandler::handlePacket
        );

        // Starter packet handler
        ThematicNetwork.THEMATIC_NETWORK.registerClientbound(
                S2CChooseStarter.class,
                (packet, access) -> {
                    class_310 client = class_310.method_1551();
                    if (client == null) return;

                    if (client.field_1724 == null) return; // Client player isn't loaded yet
                    if (access.player() != client.field_1724) return; // Client player doesn't match the packet meant for them
                    if (!Thematic.config.startersEnabled()) return; // Starters disabled

                    // The component is fetched before sync. The deferred lambda given to
                    // method_20493 captures this instance and checks hasSelectedStarter on it
                    // later.
                    StarterComponent starterComponent = EntityComponents.STARTERS.get(client.field_1724);
                    EntityComponents.STARTERS.sync(client.field_1724);
                    client.method_20493(() -> {
                        // A true b flag opens WelcomeScreen unconditionally. Otherwise a screen
                        // opens only if no starter is selected and field_1755 is neither a
                        // WelcomeScreen nor a GuiBook, so a second welcome screen is not stacked
                        // on the first and the book is not covered.
                        if (packet.b()) {
                            client.method_1507(new WelcomeScreen());
                        } else if (!starterComponent.hasSelectedStarter() &&
                                !(client.field_1755 instanceof WelcomeScreen) &&
                                !(client.field_1755 instanceof GuiBook)) {
                            client.method_1507(new WelcomeScreen());
                        }
                    });
                }
        );

        // Server joiner packet handler
        ThematicNetwork.THEMATIC_NETWORK.registerClientbound(
                S2CJoinServer.class,
                (packet, access) -> {
                    // Null checks for all parameters
                    if (packet == null || access == null || access.runtime() == null) {
                        Thematic.LOGGER.warn("Received null parameters in S2CJoinServer handler");
                        return;
                    }

                    // Unlike most handlers here, a bad address is logged instead of ignored
                    // silently, and the current world and connection are left untouched when the
                    // address is empty.
                    String serverIP = packet.serverIP();
                    if (serverIP == null || serverIP.isEmpty()) {
                        Thematic.LOGGER.warn("Received empty or null server IP");
                        return;
                    }

                    // Create server info
                    class_642 serverInfo = new class_642("Thematic Server", serverIP, false);

                    // Disconnect the world if player exists
                    if (access.player() != null && access.player().method_37908() != null) {
                        // The steps run in a fixed order: the world call, then runtime
                        // method_18099, then the new class_500 screen is set. The connect call
                        // below reads field_1755 only after that screen is set.
                        access.player().method_37908().method_8525();
                    }

                    // Disconnect current connection
                    access.runtime().method_18099();

                    // Create and display multiplayer screen
                    class_437 multiplayerScreen = new class_500(new class_442());
                    access.runtime().method_1507(multiplayerScreen);

                    // Connect to server
                    class_639 serverAddress = class_639.method_2950(serverInfo.field_3761);

                    // Only try to connect if we have a valid address
                    if (serverAddress != null) {
                        // A null parse result skips the connect call, but by then the world and
                        // connection steps above have already run.
                        class_412.method_36877(
                                access.runtime().field_1755, // Current screen
                                access.runtime(), // Client instance
                                serverAddress, // Server address
                                serverInfo, // Server info
                                false // Quick play
                        );
                    }
                }
        );

        // Player attribute packet handler
        ThematicNetwork.THEMATIC_NETWORK.registerClientbound(
                S2CPlayerAttribute.class,
                (packet, access) -> {
                    // Null checks for all parameters
                    if (packet == null || packet.armorStack() == null || packet.compound() == null) {
                        Thematic.LOGGER.warn("Received null parameters in S2CPlayerAttribute handler");
                        return;
                    }

                    class_1799 stack = packet.armorStack();
                    var compound = packet.compound();

                    // Apply NBT data to the holder's own equipped stack of this suit that has not had it yet
                    // (the packet's stack is a decoded copy)
                    class_1657 holder = access.player() == null ? null : access.player().method_37908().method_18470(compound.method_25926("PlayerUUID"));
                    // The target is the player whose UUID is stored in the compound under
                    // PlayerUUID, not necessarily the receiving player. If no such player is in
                    // the client world, the packet is dropped.
                    if (holder == null) return;
                    // The compound goes to the first equipped stack of the same item whose tag
                    // lacks the PlayerUUID key; the return stops after that one stack. Example:
                    // with two matching suits, the first packet fills one and the second packet
                    // fills the other. A stack that already holds PlayerUUID is never overwritten.
                    for (class_1799 equipped : holder.method_5743()) {
                        if (equipped.method_7909() == stack.method_7909() && !equipped.method_7948().method_10545("PlayerUUID")) {
                            equipped.method_7980(compound);
                            return;
                        }
                    }
                }
        );

        // Update stats packet handler
        ThematicNetwork.THEMATIC_NETWORK.registerClientbound(
                S2CUpdateStats.class,
                (packet, access) -> {
                    class_1657 player = access.player();
                    if (player == null || player.method_37908() == null) {
                        return;
                    }

                    // The client world is tried first by entity id. Only if that misses and
                    // method_1576 is non-null is the UUID string parsed and the lookup repeated
                    // through method_3760 and method_14602. UUID.fromString throws
                    // IllegalArgumentException for a malformed string, and this handler does not
                    // catch it.
                    class_1297 modifiedEntity = player.method_37908().method_8469(packet.entityId());

                    if (modifiedEntity == null) {
                        class_1132 server = access.runtime().method_1576();
                        if (server != null) {
                            UUID uuid = UUID.fromString(packet.playerUUID());
                            modifiedEntity = server.method_3760().method_14602(uuid);
                        }
                    }

                    // Only the id and UUID are read from the packet. The modifiers are recomputed
                    // by ThematicHelper from the entity as it now stands.
                    if (modifiedEntity instanceof class_1309 livingEntity) {
                        ThematicHelper.applyStatModifiers(livingEntity);
                    }
                }
        );

        // Stat gamerule packet handler
        ThematicNetwork.THEMATIC_NETWORK.registerClientbound(
                S2CStatGamerulePacket.class,
                (packet, access) -> {
                    // Null checks for all parameters
                    if (packet == null || access == null || packet.identifier() == null
                            || packet.identifier().isEmpty()) {
                        Thematic.LOGGER.warn("Received null parameters in S2CStatGamerulePacket handler");
                        return;
                    }

                    String id = packet.identifier();

                    // A null parse result is logged and returned on, so a malformed identifier
                    // never reaches StatRegistry.
                    class_2960 identifier = class_2960.method_12829(id);
                    if (identifier == null) {
                        Thematic.LOGGER.warn("Invalid identifier format: {}", id);
                        return;
                    }

                    Stat stat = StatRegistry.getStat(identifier);

                    if (stat == null) {
                        Thematic.LOGGER.warn("Unknown stat: {}", identifier);
                        return;
                    }

                    // The minimum flag selects which bound receives value, so one packet changes
                    // exactly one bound and setting both takes two packets. The change is written
                    // into the Stat object the registry returned.
                    if (packet.minimum()) {
                        stat.minimum = packet.value();
                    } else {
                        stat.maximum = packet.value();
                    }
                });

        // Armor packet handler
        ThematicNetwork.THEMATIC_NETWORK.registerClientbound(
                S2CArmors.class,
                (packet, access) -> {
                    // Null checks for all parameters
                    if (packet == null || access == null || access.player() == null) {
                        return;
                    }

                    // The buffer is read until exhausted, each entry being a string identifier, a
                    // boolean alt flag and an ArmorCodec decoded with ArmorCodec.CODEC.
                    ResourceByteBuf resourceByteBuf = new ResourceByteBuf(packet.buf());
                    // Keyed by identifier, so a later entry with the same id replaces an earlier
                    // one even when the alt flags differ.
                    Map<String, StagedArmor> stagedArmors = new HashMap<>();
                    try {
                        while (resourceByteBuf.isReadable()) {
                            String identifier = resourceByteBuf.method_19772();
                            if (identifier == null || identifier.isEmpty()) {
                                Thematic.LOGGER.warn("Received empty or null armor identifier");
                                continue;
                            }
                            boolean isAlt = resourceByteBuf.readBoolean();

                            ArmorCodec armorCodec = resourceByteBuf.readCodec(ArmorCodec.CODEC);
                            if (armorCodec == null) {
                                Thematic.LOGGER.warn("Received null armor codec for {}", identifier);
                                continue;
                            }

                            ThematicArmor thematicArmor;
                            if (isAlt) {
                                thematicArmor = ArmorRegistry.getAlt(identifier);
                            } else {
                                thematicArmor = ArmorRegistry.getArmor(identifier);
                            }

                            // Only ids already registered locally, in the table the alt flag
                            // selects, are staged. The packet never creates armor, and unknown ids
                            // are logged at debug level and skipped.
                            if (thematicArmor != null) {
                                stagedArmors.put(identifier, new StagedArmor(armorCodec, thematicArmor, isAlt));
                            } else {
                                Thematic.LOGGER.debug("No existing armor found for {}{}",
                                        identifier,
                                        isAlt ? " (alt)" : "");
                            }
                        }

                        // Load staged armors once their staged parent and tags have been loaded
                        List<String> queue = new ArrayList<>(stagedArmors.keySet());
                        // Entries are loaded in repeated passes over the queue. An entry loads
                        // when its parent and every tag are either not staged in this packet or
                        // already processed. Looping stops when the queue is empty or a whole pass
                        // loads nothing. Example: A has parent B and B has no staged dependencies.
                        // If the HashMap order yields A first, pass one skips A and loads B, and
                        // pass two loads A.
                        Set<String> processed = new HashSet<>();
                        boolean progressMade = true;
                        while (!queue.isEmpty() && progressMade) {
                            progressMade = false;
                            Iterator<String> iterator = queue.iterator();
                            while (iterator.hasNext()) {
                                String id = iterator.next();
                                StagedArmor entry = stagedArmors.get(id);
                                ArmorCodec codec = entry.codec();

                                boolean canLoad = true;
                                // Only dependencies staged in this same packet can block. A parent
                                // or tag that is absent from the packet, or that has a null
                                // parent, never delays loading.
                                if (codec.hasParent()) {
                                    if (codec.parent() != null) {
                                        // The parent is matched by its toString form against the
                                        // raw identifier strings from the buffer, so both must use
                                        // the same textual form to be recognized as a dependency.
                                        String parentId = codec.parent().toString();
                                        if (stagedArmors.containsKey(parentId) && !processed.contains(parentId)) {
                                            canLoad = false;
                                        }
                                    }
                                }

                                if (canLoad) {
                                    // Tags use the same rule as the parent: a tag blocks only
                                    // while it is a staged id not yet processed, and the first
                                    // such tag ends the check.
                                    for (String tagId : codec.tags()) {
                                        if (stagedArmors.containsKey(tagId) && !processed.contains(tagId)) {
                                            canLoad = false;
                                            break;
                                        }
                                    }
                                }

                                if (canLoad) {
                                    ArmorRegistry.loadArmorCodec(codec, entry.armor(), entry.isAlt());
                                    processed.add(id);
                                    // Removing through the iterator lets the current pass go on,
                                    // so an entry whose dependency loaded earlier in the same pass
                                    // is also picked up in that pass.
                                    iterator.remove();
                                    progressMade = true;
                                }
                            }
                        }

                        // Whatever is left after a pass with no progress, such as two entries that
                        // name each other as parent or tag, is loaded anyway in queue order with a
                        // warning. Together with the loop above, each staged entry reaches
                        // loadArmorCodec once unless an exception intervenes.
                        for (String id : queue) {
                            Thematic.LOGGER.warn("Force loading synced armor '{}' due to unresolved dependencies.", id);
                            StagedArmor entry = stagedArmors.get(id);
                            ArmorRegistry.loadArmorCodec(entry.codec(), entry.armor(), entry.isAlt());
                        }
                    } catch (Exception e) {
                        // An exception from reading the buffer or from a load stops the remaining
                        // entries, while those already passed to loadArmorCodec stay loaded.
                        Thematic.LOGGER.error("Failed to receive suit data", e);
                    }
                }
        );

        // Reload request packet handler
        ThematicNetwork.THEMATIC_NETWORK.registerClientbound(
                S2CRequestReload.class,
                (packet, access) -> {
                    // Null checks for all parameters
                    if (packet == null || access == null || access.player() == null || packet.gunStack() == null
                            || packet.gunStack().method_7960()) {
                        Thematic.LOGGER.warn("Received null parameters in S2CRequestReload handler");
                        return;
                    }

                    try {
                        // The packet's gunStack is only checked for being present and non-empty.
                        // The reload acts on the stack the player holds in slot
                        // class_1304.field_6173, and only if its item is a GunItem.
                        var mainHandStack = access.player().method_6118(class_1304.field_6173);
                        if (mainHandStack != null && !mainHandStack.method_7960()) {
                            class_1792 heldItemType = mainHandStack.method_7909();
                            if (heldItemType instanceof GunItem gun) {
                                // method_23481(true) is called on the reload key before tryReload
                                // runs on the held stack; any exception from either is logged
                                // below rather than propagated.
                                ClientEventHandler.RELOAD_KEY.get().method_23481(true);
                                gun.tryReload(access.player(), mainHandStack);
                            }
                        }
                    } catch (Exception e) {
                        Thematic.LOGGER.error("Error processing reload request", e);
                    }
                }
        );

        // Climbing packet handler
        ThematicNetwork.THEMATIC_NETWORK.registerClientbound(
                S2CClimbing.class,
                (packet, access) -> {
                    // Null checks
                    if (packet == null || access == null || packet.uuid() == null) {
                        Thematic.LOGGER.warn("Received null parameters in S2CClimbing handler");
                        return;
                    }

                    // The UUID is resolved only among players in the client world, and only a
                    // class_746 is accepted. Nothing is done while method_24828 is true for that
                    // player, so the climbing flag is neither set nor cleared in that case.
                    class_746 clientPlayer = getPlayerByUUID(access, packet.uuid());
                    if (clientPlayer == null || clientPlayer.method_24828()) return;

                    processClimbing(clientPlayer);
                }
        );

        // VFX packets are passed unchanged, together with the access object, to VfxPacketHandler.
        ThematicNetwork.THEMATIC_NETWORK.registerClientbound(
                S2CVfxPacket.class,
                (packet, access) -> {
                    VfxPacketHandler.handlePacket(packet, access);
                }
        );

        // Sync Dampener packet handler
        ThematicNetwork.THEMATIC_NETWORK.registerClientbound(
                S2CSyncDampenerDataPacket.class,
                (message, access) -> {
                    // Dampener data is handed to PowerDampenerData.handleSync; the access object
                    // is not used.
                    PowerDampenerData.handleSync(message);
                }
        );

    }

    /**
     * Processes climbing mechanics for a player:
     * - Raycast detection
     * - Block state validation
     * - Climbing state management
     * - Network communication
     *
     * @param clientPlayer The player climbing (must not be null)
     */
    private static void processClimbing(@NotNull class_746 clientPlayer) {
        // The NotNull annotation does not stop a null argument at runtime; this call rejects it by
        // throwing NullPointerException before any state is touched. The jump flag read next is
        // captured before the raycast and checked only after the block tests.
        Objects.requireNonNull(clientPlayer, "Client player cannot be null");

        // Cache jump state
        final boolean isJumping = clientPlayer.field_3913.field_3904;

        // Get world reference for block interaction
        class_1937 world = clientPlayer.method_37908();
        if (world == null) return; // Skip if no world available

        // Get raycast result
        class_239 hitResult = clientPlayer.method_5745(1.25, 0.0F, false);
        // The raycast uses distance 1.25 and tick delta 0. Any result type other than
        // class_240.field_1332 clears climbing, and that type check is what the cast below relies
        // on.
        if (hitResult == null || hitResult.method_17783() != class_239.class_240.field_1332) {
            setNotClimbing(clientPlayer);
            return;
        }

        class_3965 blockHitResult = (class_3965) hitResult;

        // Null-safe block position access
        class_2338 blockPos = blockHitResult.method_17777();
        if (blockPos == null) {
            setNotClimbing(clientPlayer);
            return;
        }

        // Get block state with null check
        class_2680 state = world.method_8320(blockPos);
        if (state == null) {
            setNotClimbing(clientPlayer);
            return;
        }
        
        // Validate block is solid
        boolean isSolidBlock = state.method_26212(world, blockPos);
        // Climbing needs both a block for which method_26212 holds at the hit position and the
        // jump flag captured at the start. Missing either clears the flag, so letting go of jump
        // ends climbing on the next S2CClimbing packet.
        if (!isSolidBlock || !isJumping) {
            setNotClimbing(clientPlayer);
            return;
        }

        // Send network packet for climbing state (with null check)
        if (ThematicNetwork.THEMATIC_NETWORK != null && 
            ThematicNetwork.THEMATIC_NETWORK.clientHandle() != null) {
            // An empty C2SClimbingMovement is sent for each climbing packet that passes the
            // checks. If the channel or its client handle is missing, the local flag and rotation
            // below are still applied.
            ThematicNetwork.THEMATIC_NETWORK.clientHandle().send(new C2SClimbingMovement());
        }
        
        // Update ability data (with null check)
        AbilityDataComponent abilityData = AbilityUtils.data(clientPlayer);
        if (abilityData != null) {
            // The key is set to class_2481.field_21027 here and to class_2481.field_21026 in
            // setNotClimbing; these are the only two values this code writes to it.
            abilityData.set("climbing", class_2481.field_21027);
        }

        // Calculate look direction based on wall facing
        class_2350 facing = blockHitResult.method_17780().method_10153();
        // The hit face from method_17780 is passed through method_10153, and its method_10144
        // value becomes the yaw, with pitch fixed at 0.
        float newYaw = facing.method_10144();
        float newPitch = 0.0F;

        // Update player rotation
        clientPlayer.method_36456(newYaw);  // Set yaw
        clientPlayer.method_36457(newPitch); // Set pitch
        // The previous yaw and pitch are written with the same values, so previous and current
        // angles match after the turn.
        clientPlayer.field_5982 = newYaw; // Set previous yaw
        clientPlayer.field_6004 = newPitch; // Set previous pitch
    }

    /**
     * Helper method to disable climbing state.
     * 
     * @param clientPlayer The player to disable climbing for
     */
    private static void setNotClimbing(@Nullable class_746 clientPlayer) {
        // Unlike processClimbing, a null player is accepted here and simply ignored.
        if (clientPlayer == null) return;
        
        // The flag is left unchanged when AbilityUtils returns no component for the player.
        AbilityDataComponent abilityData = AbilityUtils.data(clientPlayer);
        if (abilityData != null) {
            abilityData.set("climbing", class_2481.field_21026);
        }
    }

    /**
     * Returns null when access, its runtime or the runtime's field_1687 is missing, or when uuid
     * is null. It also returns null when method_18470 finds no player, or when the match is not a
     * class_746.
     */
    @Nullable
    public static class_746 getPlayerByUUID(@Nullable PacketChannel.ClientAccess access, @Nullable UUID uuid) {
        if (access == null || 
            access.runtime() == null || 
            access.runtime().field_1687 == null ||
            uuid == null) return null;

        var player = access.runtime().field_1687.method_18470(uuid);
        return player instanceof class_746 clientPlayer ? clientPlayer : null;
    }
}
