// Stand-in for Fabric API's PacketByteBufs: packet buffers over Netty heap buffers.
package net.fabricmc.fabric.api.networking.v1;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;
import net.minecraft.class_2540;

public final class PacketByteBufs {
    private PacketByteBufs() {
    }

    public static class_2540 create() {
        return new class_2540(Unpooled.buffer());
    }

    public static class_2540 empty() {
        // This makes a new buffer on each call, while Fabric API shares one.
        return new class_2540(Unpooled.buffer(0, 0));
    }

    /** A new buffer holding the readable bytes of the given one; the source's indices are left alone. */
    public static class_2540 copy(ByteBuf buf) {
        return new class_2540(buf.copy());
    }
}
