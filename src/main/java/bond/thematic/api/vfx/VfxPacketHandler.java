package bond.thematic.api.vfx;

import bond.thematic.api.lib.network.PacketChannel;
import bond.thematic.api.network.packet.S2CVfxPacket;

import net.minecraft.class_243;
import net.minecraft.class_310;

/**
 * Packet receive handler cho S2CVfxPacket.
 * Không vẽ, chỉ forward đến VfxManager.
 */
public class VfxPacketHandler {

    public static void handlePacket(S2CVfxPacket packet, PacketChannel.ClientAccess access) {
        class_310 client = access.runtime();
        if (client == null || client.field_1687 == null) return;

        // A removal packet only stops the session and never spawns anything.
        if (packet.removal()) {
            VfxManager.stopSession(packet.sessionId());
            return;
        }

        // Camera-aware visibility filter — first-person hides
        // thirdPersonOnly particle, third-person hides firstPersonOnly particle.
        // Cả 2 false = always visible.
        boolean isFirstPerson = client.field_1690.method_31044().method_31034();
        // A packet with both flags set is hidden in either camera mode.
        if (isFirstPerson && packet.thirdPersonOnly()) return;
        if (!isFirstPerson && packet.firstPersonOnly()) return;

        // A missing velocity becomes zero, so the instance stays still.
        class_243 velocity = packet.velocity() != null ? packet.velocity() : class_243.field_1353;
        VfxManager.spawn(packet.config(), packet.pos(), velocity, packet.sessionId(), packet.seed());
    }
}
