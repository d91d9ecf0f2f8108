/*
 * Sends records from the client side of a PacketChannel and checks what the registered server
 * handlers receive. The channel is made once in a static field, and two record types are
 * registered serverbound with a handler that appends each decoded packet to the shared RECEIVED
 * list, which each test clears first. One test round-trips a record holding every component kind
 * it supports and compares it field by field. The other checks that an unregistered record, a
 * record with an unsupported component, a non-record type and an unknown packet id are refused or
 * dropped.
 */
package bond.thematic.api.lib.network;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import bond.thematic.TestGame;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.UUID;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.networking.v1.PacketByteBufs;
import net.minecraft.class_1268;
import net.minecraft.class_1799;
import net.minecraft.class_1802;
import net.minecraft.class_2338;
import net.minecraft.class_243;
import net.minecraft.class_2487;
import net.minecraft.class_2540;
import net.minecraft.class_2960;
import org.joml.Vector3f;
import org.junit.jupiter.api.Test;

class PacketChannelTest {
    record Inner(String name, List<Integer> values) {}

    /**
     * Covers edge values such as a large negative int, Long.MIN_VALUE and a non-ASCII string, and
     * puts a String after the nested buffer so a reader that takes too many or too few bytes shows
     * up.
     */
    record Everything(int small, int negative, boolean flag, float f, double d, long l, String text, UUID uuid,
                      class_1799 stack, class_2487 nbt, class_2960 id, class_2338 pos, class_243 vec, Vector3f v3f,
                      class_1268 hand, Inner inner, Set<String> set, Map<String, class_2338> map,
                      Optional<String> present, Optional<String> absent, class_2540 nested, String after) {}

    record Unsupported(char c) {}

    record Unregistered(int x) {}

    private static final PacketChannel CHANNEL = PacketChannel.create(new class_2960("t_api", "test"));
    private static final List<Record> RECEIVED = new ArrayList<>();

    static {
        CHANNEL.registerServerbound(Everything.class, (packet, access) -> RECEIVED.add(packet));
        // Registering Unsupported succeeds here; its char component only fails when a packet of it
        // is sent.
        CHANNEL.registerServerbound(Unsupported.class, (packet, access) -> RECEIVED.add(packet));
    }

    @Test
    void aRecordSentByTheClientReachesTheServerHandlerFieldForField() {
        TestGame.game();
        RECEIVED.clear();
        class_1799 stack = new class_1799(class_1802.field_8695, 5);
        stack.method_7948().method_10569("Level", 3);
        class_2487 nbt = new class_2487();
        nbt.method_10582("key", "value");
        class_2540 nested = PacketByteBufs.create();
        nested.writeBytes(new byte[]{1, 2, 3});
        UUID uuid = UUID.randomUUID();
        // The assertions follow send with no tick in between, so the test expects the handler to
        // have run by the time send returns.
        CHANNEL.clientHandle().send(new Everything(7, -300000, true, 1.5f, -2.25, Long.MIN_VALUE, "héllo", uuid,
                stack, nbt, new class_2960("thematic", "steve"), new class_2338(1050, -64, 1020), new class_243(0.5, 1, -2),
                new Vector3f(1, 2, 3), class_1268.field_5810, new Inner("inner", List.of(1, 200, -1)), Set.of("a", "b"),
                Map.of("here", new class_2338(1, 2, 3)), Optional.of("yes"), Optional.empty(), nested, "after"));

        assertEquals(1, RECEIVED.size());
        Everything got = (Everything) RECEIVED.get(0);
        // Boxed into two lists so the primitive and simple components are compared in one
        // assertion, element by element.
        assertEquals(List.of(7, -300000, true, 1.5f, -2.25, Long.MIN_VALUE, "héllo", uuid),
                List.of(got.small(), got.negative(), got.flag(), got.f(), got.d(), got.l(), got.text(), got.uuid()));
        // The item is checked by identity, then the count and the tag value separately.
        assertSame(class_1802.field_8695, got.stack().method_7909());
        assertEquals(5, got.stack().method_7947());
        assertEquals(3, got.stack().method_7969().method_10550("Level"));
        assertEquals(nbt, got.nbt());
        assertEquals(new class_2960("thematic", "steve"), got.id());
        assertEquals(new class_2338(1050, -64, 1020), got.pos());
        assertEquals(new class_243(0.5, 1, -2), got.vec());
        assertEquals(new Vector3f(1, 2, 3), got.v3f());
        assertSame(class_1268.field_5810, got.hand());
        assertEquals(new Inner("inner", List.of(1, 200, -1)), got.inner());
        assertEquals(Set.of("a", "b"), got.set());
        assertEquals(Map.of("here", new class_2338(1, 2, 3)), got.map());
        assertEquals(Optional.of("yes"), got.present());
        assertEquals(Optional.empty(), got.absent());
        byte[] bytes = new byte[got.nested().readableBytes()];
        got.nested().readBytes(bytes);
        assertArrayEquals(new byte[]{1, 2, 3}, bytes);
        assertEquals("after", got.after(), "the fields after a nested buffer stay in step");
    }

    @Test
    void packetsTheChannelCannotCarryAreRefused() {
        TestGame.game();
        RECEIVED.clear();
        assertThrows(IllegalArgumentException.class, () -> CHANNEL.clientHandle().send(new Unregistered(1)));
        RuntimeException e = assertThrows(RuntimeException.class, () -> CHANNEL.clientHandle().send(new Unsupported('x')));
        assertTrue(e.getMessage().contains("component c"), e.getMessage());
        assertThrows(IllegalArgumentException.class, () -> PacketSerializer.deserialize((Class) String.class, PacketByteBufs.create()));

        // A message whose packet id nobody registered is dropped without reading on.
        class_2540 unknown = PacketByteBufs.create();
        unknown.method_10804(999);
        unknown.writeInt(42);
        // Sent through the raw networking API on the channel's own identifier, so the
        // PacketChannel handle does not pick the id; 999 is not registered and the trailing int
        // must go unread.
        ClientPlayNetworking.send(new class_2960("t_api", "test"), unknown);
        assertTrue(RECEIVED.isEmpty());
    }
}
