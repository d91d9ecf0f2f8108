package bond.thematic.api.registries.anims;

import bond.thematic.api.network.ThematicNetwork;
import bond.thematic.api.network.packet.S2CAnimPacket;

import java.util.LinkedHashSet;
import java.util.Set;
import java.util.function.Consumer;

import net.fabricmc.fabric.api.networking.v1.PlayerLookup;
import net.minecraft.class_1657;
import net.minecraft.class_3222;

/**
 * Server-side entry for player animations: builds the animation packet and sends it to the player
 * and to everyone who can see them; each client then plays it (AnimationPacketHandler).
 */
public class AnimationManager {

    /**
     * Plays with default options.
     */
    public static void triggerAnimation(class_1657 player, String animation) {
        triggerAnimation(player, animation, builder -> {
        });
    }

    /**
     * The options set speed, priority, fades, mirroring, removal and so on; without them the
     * animation plays once at normal speed on priority 0. Does nothing on the client.
     */
    public static void triggerAnimation(class_1657 player, String animation, Consumer<S2CAnimPacket.Builder> options) {
        // A null player or a null or empty animation name sends nothing.
        if (player == null || animation == null || animation.isEmpty()) return;
        // Only the server sends; on the client, or with no world, this returns without sending.
        if (player.method_37908() == null || player.method_37908().field_9236) return;

        S2CAnimPacket.Builder builder = S2CAnimPacket.builder()
                .playerUUID(player.method_5667())
                .animation(animation);
        // Options run after the UUID and animation are set, so they can override those too.
        if (options != null) options.accept(builder);
        S2CAnimPacket packet = builder.build();

        // A set, so the player is never sent the packet twice even if already among the trackers.
        Set<class_3222> receivers = new LinkedHashSet<>(PlayerLookup.tracking(player));
        if (player instanceof class_3222 serverPlayer) receivers.add(serverPlayer);
        // With no trackers and no server player, there is no one to send to.
        if (receivers.isEmpty()) return;
        ThematicNetwork.THEMATIC_NETWORK.serverHandle(receivers).send(packet);
    }
}
