/*
 * Sets up the mod's shared packet channel and ability particle controller as static fields, and
 * wires networking at startup. initServer first registers each server-to-client record packet on
 * the channel, then calls ServerNetwork.init, then adds two global receivers for client messages
 * whose effects run on the server thread. initClient only delegates to ClientNetwork.init.
 * Failures inside either init method are logged instead of thrown, but a failure creating the
 * particle controller is rethrown during class initialization.
 */
package bond.thematic.api.network;

import bond.thematic.api.lib.network.PacketChannel;
import bond.thematic.api.lib.particle.ParticleSystemController;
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
import bond.thematic.mod.Constants;
import bond.thematic.mod.Thematic;

import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_2960;

import org.jetbrains.annotations.NotNull;

public class ThematicNetwork {
    /**
     * Channel named "thematic:main", created when the class loads and used by every packet
     * registered in registerPackets.
     */
    public static final PacketChannel THEMATIC_NETWORK = PacketChannel.create(class_2960.method_43902("thematic", "main"));
    /**
     * Static initializers run in textual order, so this runs after THEMATIC_NETWORK exists; any
     * failure is rethrown and makes loading this class fail with ExceptionInInitializerError.
     */
    public static final ParticleSystemController ABILITY_PARTICLES = createParticleController();

    private static ParticleSystemController createParticleController() {
        try {
            return new ParticleSystemController(createIdentifier("ability_particles"));
        } catch (Throwable e) {
            Thematic.LOGGER.error("Failed to create ability particles controller", e);
            throw new RuntimeException("Failed to initialize ABILITY_PARTICLES", e);
        }
    }

    @NotNull
    private static class_2960 createIdentifier(@NotNull String path) {
        if ("thematic" == null || "thematic".isEmpty()) {
            throw new IllegalStateException("Mod ID is null or empty");
        }
        // For example, "ability_particles" passes and yields a value in namespace "thematic",
        // while an empty path throws IllegalArgumentException.
        if (path == null || path.isEmpty()) {
            throw new IllegalArgumentException("Identifier path cannot be null or empty");
        }
        return class_2960.method_43902("thematic", path);
    }

    public static void initServer() {
        try {
            // Register packet types
            registerPackets();

            // Initialize server networking
            ServerNetwork.init();

            Thematic.LOGGER.debug("Server networking initialized successfully");
            // The float is read from the buffer on the network thread, and only the assignment to
            // field_6017 is handed to server.execute so the player is changed on the server
            // thread.
            ServerPlayNetworking.registerGlobalReceiver(Constants.FALL_DISTANCE, (server, player, handler, buf, responseSender) -> {
                float fallDistance = buf.readFloat();
                server.execute(() -> player.field_6017 = fallDistance);
            });

            // A true value calls method_7322(0.8F) on the server thread; false does nothing.
            ServerPlayNetworking.registerGlobalReceiver(Constants.WALL_JUMP, (server, player, handler, buf, responseSender) -> {
                boolean didWallJump = buf.readBoolean();
                server.execute(() -> {
                    if (didWallJump) {
                        player.method_7322(0.8F);
                    }
                });
            });

        } catch (Exception e) {
            // An exception from ServerNetwork.init or from a receiver registration is logged here
            // and skips the remaining steps, leaving startup to continue with partial networking.
            Thematic.LOGGER.error("Failed to initialize server networking", e);
        }

    }
    /**
     * Helper method to register a packet with a descriptive name
     */
    private static <R extends Record> void safeRegisterPacket(Class<R> packetClass, String packetName) {
        // Failures are logged only at debug level and skipped, so that packet class is absent from
        // the channel while the others still register.
        try {
            ThematicNetwork.THEMATIC_NETWORK.registerClientboundDeferred(packetClass);
            Thematic.LOGGER.debug("Registered {} packet", packetName);
        } catch (Exception e) {
            // Just log and continue if a packet can't be registered
            Thematic.LOGGER.debug("Failed to register {} packet", packetName, e);
        }
    }

    /**
     * Each call catches its own exception, so one failing packet never stops the rest of this
     * list.
     */
    private static void registerPackets() {

        // Animation system
        safeRegisterPacket(S2CAnimPacket.class, "anim packet");

        // Armor sync
        safeRegisterPacket(S2CArmors.class, "sync armors");

        // Starter selection
        safeRegisterPacket(S2CChooseStarter.class, "choose starter");

        // Climbing
        safeRegisterPacket(S2CClimbing.class, "climbing");

        // Bone hiding system
        safeRegisterPacket(S2CHideBone.class, "hide bones");

        // Server updates
        safeRegisterPacket(S2CJoinServer.class, "join server");

        // Player Attributes packet
        safeRegisterPacket(S2CPlayerAttribute.class, "player attribute");

        // Reload request
        safeRegisterPacket(S2CRequestReload.class, "reqeust reload");

        // Stats packet
        safeRegisterPacket(S2CStatGamerulePacket.class, "stat gamerules");

        safeRegisterPacket(S2CSyncDampenerDataPacket.class, "sync dampener");

        safeRegisterPacket(S2CUpdateStats.class, "update stats");

        // VFX System
        safeRegisterPacket(S2CVfxPacket.class, "vfx");

    }



    /**
     * Unlike the server side, a failure here is logged only at debug level.
     */
    public static void initClient() {
        try {
            ClientNetwork.init();
            Thematic.LOGGER.debug("Client networking initialized successfully");
        } catch (Exception e) {
            Thematic.LOGGER.debug("Failed to initialize client networking", e);
        }
    }

}
