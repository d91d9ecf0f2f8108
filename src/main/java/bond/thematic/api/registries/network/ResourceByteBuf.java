package bond.thematic.api.registries.network;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.mojang.serialization.Codec;
import com.mojang.serialization.JsonOps;

import io.netty.buffer.ByteBuf;

import java.nio.charset.StandardCharsets;

import net.minecraft.class_2540;

import org.jetbrains.annotations.Nullable;

/**
 * A packet buffer that also carries codec-encoded resources (suit data). Each value is written
 * as its JSON text with a varint byte-length prefix, so it is not bound by the string length
 * limit of plain packet strings.
 */
public class ResourceByteBuf extends class_2540 {

    public ResourceByteBuf(ByteBuf parent) {
        super(parent);
    }

    public <T> void writeCodec(Codec<T> codec, T value) {
        JsonElement json = codec.encodeStart(JsonOps.INSTANCE, value).getOrThrow(false, message -> {});
        byte[] bytes = json.toString().getBytes(StandardCharsets.UTF_8);
        this.method_10804(bytes.length);
        this.writeBytes(bytes);
    }

    /**
     * Reads a value written by {@link #writeCodec}; null when the codec cannot decode it.
     */
    @Nullable
    public <T> T readCodec(Codec<T> codec) {
        int length = this.method_10816();
        // A written value's bytes are all in the buffer, so a length beyond them is refused before any array is made
        if (length < 0 || length > this.readableBytes()) {
            throw new IndexOutOfBoundsException("Resource length " + length + " exceeds the " + this.readableBytes() + " readable bytes");
        }
        byte[] bytes = new byte[length];
        this.readBytes(bytes);
        JsonElement json = JsonParser.parseString(new String(bytes, StandardCharsets.UTF_8));
        return codec.parse(JsonOps.INSTANCE, json).result().orElse(null);
    }
}
