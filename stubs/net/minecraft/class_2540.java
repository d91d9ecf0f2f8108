// Stand-in for Minecraft's PacketByteBuf (class_2540): a Netty ByteBuf (every ByteBuf call goes to the wrapped
// buffer) with Minecraft's readers and writers: varints, strings, identifiers, NBT, item stacks, UUIDs, positions...
package net.minecraft;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.mojang.serialization.Codec;
import com.mojang.serialization.JsonOps;
import io.netty.buffer.ByteBuf;
import io.netty.buffer.ByteBufAllocator;
import io.netty.buffer.ByteBufInputStream;
import io.netty.buffer.ByteBufOutputStream;
import java.io.DataInput;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.channels.FileChannel;
import java.nio.channels.GatheringByteChannel;
import java.nio.channels.ScatteringByteChannel;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.function.Function;

public class class_2540 extends ByteBuf {
    private final ByteBuf parent;

    public class_2540(ByteBuf parent) {
        this.parent = parent;
    }

    /** Reads one element of a list. */
    @FunctionalInterface
    public interface class_7461<T> extends Function<class_2540, T> {
    }

    public class_2540 method_10804(int value) {
        while ((value & ~0x7F) != 0) {
            writeByte(value & 0x7F | 0x80);
            value >>>= 7;
        }
        writeByte(value);
        return this;
    }

    public int method_10816() {
        int value = 0, shift = 0;
        byte b;
        do {
            b = readByte();
            value |= (b & 0x7F) << shift;
            shift += 7;
            if (shift > 35) throw new RuntimeException("VarInt too big");
        } while ((b & 0x80) != 0);
        return value;
    }

    public class_2540 method_10814(String s) {
        byte[] bytes = s.getBytes(StandardCharsets.UTF_8);
        // Only the UTF-8 byte count is limited here, to 32767 * 3 = 98301 bytes. Minecraft's
        // writer also rejects any string longer than 32767 characters, so a 40000-character ASCII
        // string passes this stub but not Minecraft.
        if (bytes.length > 32767 * 3) throw new RuntimeException("String too big (was " + bytes.length + " bytes encoded)");
        method_10804(bytes.length);
        writeBytes(bytes);
        return this;
    }

    public String method_19772() {
        int length = method_10816();
        // Only the readable byte count bounds the length here. Minecraft's reader also caps the
        // encoded length and rejects any decoded string over 32767 characters.
        if (length < 0 || length > readableBytes()) throw new RuntimeException("Bad string length " + length);
        String s = toString(readerIndex(), length, StandardCharsets.UTF_8);
        skipBytes(length);
        return s;
    }

    public class_2540 method_10812(class_2960 id) { return method_10814(id.toString()); }

    public class_2960 method_10810() { return new class_2960(method_19772()); }

    public class_2540 method_10797(UUID uuid) {
        writeLong(uuid.getMostSignificantBits());
        writeLong(uuid.getLeastSignificantBits());
        return this;
    }

    public UUID method_10790() { return new UUID(readLong(), readLong()); }

    /**
     * Writes the three coordinates as separate ints, 12 bytes in all, unlike Minecraft's
     * PacketByteBuf, which packs a block position into one long. Only method_10811 reads this
     * stub's form.
     */
    public class_2540 method_10807(class_2338 pos) {
        writeInt(pos.method_10263());
        writeInt(pos.method_10264());
        writeInt(pos.method_10260());
        return this;
    }

    public class_2338 method_10811() { return new class_2338(readInt(), readInt(), readInt()); }

    public class_2540 method_10817(Enum<?> value) { return method_10804(value.ordinal()); }

    public <T> T method_10818(Class<T> type) { return type.getEnumConstants()[method_10816()]; }

    /** Registry values travel as their id. */
    public <T> void method_42065(class_2378<T> registry, T value) { method_10812(registry.method_10221(value)); }

    /**
     * Like method_42065, this uses the identifier string, where Minecraft's PacketByteBuf sends a
     * registry value as its raw integer id in a varint.
     */
    public <T> T method_42064(class_2378<T> registry) { return registry.method_10223(method_10810()); }

    public <T> List<T> method_34066(class_7461<T> reader) {
        int size = method_10816();
        List<T> list = new ArrayList<>(size);
        for (int i = 0; i < size; i++) list.add(reader.apply(this));
        return list;
    }

    /** A compound as type byte, empty name and payload; a null compound is a single 0 byte. */
    public class_2540 method_10794(class_2487 nbt) {
        try {
            if (nbt == null) {
                writeByte(0);
                return this;
            }
            ByteBufOutputStream out = new ByteBufOutputStream(this);
            out.writeByte(10);
            out.writeUTF("");
            nbt.method_10713(out);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
        return this;
    }

    /**
     * Reads with no size limit, unlike Minecraft's reader, which stops at 2 MiB of NBT. A root of
     * any type other than 0 or 10 fails here with a ClassCastException rather than Minecraft's
     * root-tag error.
     */
    public class_2487 method_10798() {
        try {
            DataInput in = new ByteBufInputStream(this);
            byte type = in.readByte();
            if (type == 0) return null;
            in.readUTF();
            return (class_2487) readElement(in, type);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    private static class_2520 readElement(DataInput in, byte type) throws IOException {
        switch (type) {
            case 1: return class_2481.method_23233(in.readByte());
            case 2: return class_2520.Num.of(type, in.readShort());
            case 3: return class_2497.method_23247(in.readInt());
            case 4: return class_2520.Num.of(type, in.readLong());
            case 5: return class_2520.Num.of(type, in.readFloat());
            case 6: return class_2489.method_23241(in.readDouble());
            case 8: return class_2519.method_23256(in.readUTF());
            case 9: {
                byte elementType = in.readByte();
                int size = in.readInt();
                class_2499 list = new class_2499();
                for (int i = 0; i < size; i++) list.add(readElement(in, elementType));
                return list;
            }
            case 10: {
                class_2487 compound = new class_2487();
                for (byte t = in.readByte(); t != 0; t = in.readByte()) {
                    String key = in.readUTF();
                    compound.method_10566(key, readElement(in, t));
                }
                return compound;
            }
            case 11: {
                int[] values = new int[in.readInt()];
                for (int i = 0; i < values.length; i++) values[i] = in.readInt();
                return new class_2520.IntArray(values);
            }
            // Byte arrays (type 7) and long arrays (type 12) end here with an IOException, which
            // method_10798 rethrows as a RuntimeException, while Minecraft reads both types.
            default: throw new IOException("Unknown NBT type " + type);
        }
    }

    /** A stack as: present flag, item id, count, NBT. */
    public class_2540 method_10793(class_1799 stack) {
        if (stack.method_7960()) {
            writeBoolean(false);
            return this;
        }
        writeBoolean(true);
        // Sends the item as its identifier string, not as Minecraft's raw registry id varint. The
        // stack's NBT is always written here, where Minecraft sends it only for damageable items
        // or items that sync their NBT.
        method_10812(class_7923.field_41178.method_10221(stack.method_7909()));
        writeByte(stack.method_7947());
        method_10794(stack.method_7969());
        return this;
    }

    public class_1799 method_10819() {
        if (!readBoolean()) return class_1799.field_8037;
        // Expects the identifier string that method_10793 writes, so this cannot read a stack in
        // Minecraft's raw-id form.
        class_1792 item = class_7923.field_41178.method_10223(method_10810());
        class_1799 stack = new class_1799(item, readByte());
        stack.method_7980(method_10798());
        return stack;
    }

    /** A value encoded by the codec to JSON and written as a string. */
    public <T> void method_49395(Codec<T> codec, T value) {
        JsonElement json = codec.encodeStart(JsonOps.INSTANCE, value).getOrThrow(false, msg -> {});
        method_10814(json.toString());
    }

    public <T> T method_49394(Codec<T> codec) {
        JsonElement json = JsonParser.parseString(method_19772());
        return codec.parse(JsonOps.INSTANCE, json).getOrThrow(false, msg -> {});
    }

    // ---- ByteBuf, handed on to the wrapped buffer ----
    @Override public int refCnt() { return parent.refCnt(); }
    @Override public boolean release() { return parent.release(); }
    @Override public boolean release(int decrement) { return parent.release(decrement); }
    @Override public int capacity() { return parent.capacity(); }
    @Override public ByteBuf capacity(int a0) { return parent.capacity(a0); }
    @Override public int maxCapacity() { return parent.maxCapacity(); }
    @Override public ByteBufAllocator alloc() { return parent.alloc(); }
    @Override public java.nio.ByteOrder order() { return parent.order(); }
    @Override public ByteBuf order(java.nio.ByteOrder a0) { return parent.order(a0); }
    @Override public ByteBuf unwrap() { return parent.unwrap(); }
    @Override public boolean isDirect() { return parent.isDirect(); }
    @Override public boolean isReadOnly() { return parent.isReadOnly(); }
    @Override public ByteBuf asReadOnly() { return parent.asReadOnly(); }
    @Override public int readerIndex() { return parent.readerIndex(); }
    @Override public ByteBuf readerIndex(int a0) { return parent.readerIndex(a0); }
    @Override public int writerIndex() { return parent.writerIndex(); }
    @Override public ByteBuf writerIndex(int a0) { return parent.writerIndex(a0); }
    @Override public ByteBuf setIndex(int a0, int a1) { return parent.setIndex(a0, a1); }
    @Override public int readableBytes() { return parent.readableBytes(); }
    @Override public int writableBytes() { return parent.writableBytes(); }
    @Override public int maxWritableBytes() { return parent.maxWritableBytes(); }
    @Override public boolean isReadable() { return parent.isReadable(); }
    @Override public boolean isReadable(int a0) { return parent.isReadable(a0); }
    @Override public boolean isWritable() { return parent.isWritable(); }
    @Override public boolean isWritable(int a0) { return parent.isWritable(a0); }
    @Override public ByteBuf clear() { return parent.clear(); }
    @Override public ByteBuf markReaderIndex() { return parent.markReaderIndex(); }
    @Override public ByteBuf resetReaderIndex() { return parent.resetReaderIndex(); }
    @Override public ByteBuf markWriterIndex() { return parent.markWriterIndex(); }
    @Override public ByteBuf resetWriterIndex() { return parent.resetWriterIndex(); }
    @Override public ByteBuf discardReadBytes() { return parent.discardReadBytes(); }
    @Override public ByteBuf discardSomeReadBytes() { return parent.discardSomeReadBytes(); }
    @Override public ByteBuf ensureWritable(int a0) { return parent.ensureWritable(a0); }
    @Override public int ensureWritable(int a0, boolean a1) { return parent.ensureWritable(a0, a1); }
    @Override public boolean getBoolean(int a0) { return parent.getBoolean(a0); }
    @Override public byte getByte(int a0) { return parent.getByte(a0); }
    @Override public short getUnsignedByte(int a0) { return parent.getUnsignedByte(a0); }
    @Override public short getShort(int a0) { return parent.getShort(a0); }
    @Override public short getShortLE(int a0) { return parent.getShortLE(a0); }
    @Override public int getUnsignedShort(int a0) { return parent.getUnsignedShort(a0); }
    @Override public int getUnsignedShortLE(int a0) { return parent.getUnsignedShortLE(a0); }
    @Override public int getMedium(int a0) { return parent.getMedium(a0); }
    @Override public int getMediumLE(int a0) { return parent.getMediumLE(a0); }
    @Override public int getUnsignedMedium(int a0) { return parent.getUnsignedMedium(a0); }
    @Override public int getUnsignedMediumLE(int a0) { return parent.getUnsignedMediumLE(a0); }
    @Override public int getInt(int a0) { return parent.getInt(a0); }
    @Override public int getIntLE(int a0) { return parent.getIntLE(a0); }
    @Override public long getUnsignedInt(int a0) { return parent.getUnsignedInt(a0); }
    @Override public long getUnsignedIntLE(int a0) { return parent.getUnsignedIntLE(a0); }
    @Override public long getLong(int a0) { return parent.getLong(a0); }
    @Override public long getLongLE(int a0) { return parent.getLongLE(a0); }
    @Override public char getChar(int a0) { return parent.getChar(a0); }
    @Override public float getFloat(int a0) { return parent.getFloat(a0); }
    @Override public double getDouble(int a0) { return parent.getDouble(a0); }
    @Override public ByteBuf getBytes(int a0, ByteBuf a1) { return parent.getBytes(a0, a1); }
    @Override public ByteBuf getBytes(int a0, ByteBuf a1, int a2) { return parent.getBytes(a0, a1, a2); }
    @Override public ByteBuf getBytes(int a0, ByteBuf a1, int a2, int a3) { return parent.getBytes(a0, a1, a2, a3); }
    @Override public ByteBuf getBytes(int a0, byte[] a1) { return parent.getBytes(a0, a1); }
    @Override public ByteBuf getBytes(int a0, byte[] a1, int a2, int a3) { return parent.getBytes(a0, a1, a2, a3); }
    @Override public ByteBuf getBytes(int a0, java.nio.ByteBuffer a1) { return parent.getBytes(a0, a1); }
    @Override public ByteBuf getBytes(int a0, java.io.OutputStream a1, int a2) throws java.io.IOException { return parent.getBytes(a0, a1, a2); }
    @Override public int getBytes(int a0, java.nio.channels.GatheringByteChannel a1, int a2) throws java.io.IOException { return parent.getBytes(a0, a1, a2); }
    @Override public int getBytes(int a0, java.nio.channels.FileChannel a1, long a2, int a3) throws java.io.IOException { return parent.getBytes(a0, a1, a2, a3); }
    @Override public CharSequence getCharSequence(int a0, int a1, java.nio.charset.Charset a2) { return parent.getCharSequence(a0, a1, a2); }
    @Override public ByteBuf setBoolean(int a0, boolean a1) { return parent.setBoolean(a0, a1); }
    @Override public ByteBuf setByte(int a0, int a1) { return parent.setByte(a0, a1); }
    @Override public ByteBuf setShort(int a0, int a1) { return parent.setShort(a0, a1); }
    @Override public ByteBuf setShortLE(int a0, int a1) { return parent.setShortLE(a0, a1); }
    @Override public ByteBuf setMedium(int a0, int a1) { return parent.setMedium(a0, a1); }
    @Override public ByteBuf setMediumLE(int a0, int a1) { return parent.setMediumLE(a0, a1); }
    @Override public ByteBuf setInt(int a0, int a1) { return parent.setInt(a0, a1); }
    @Override public ByteBuf setIntLE(int a0, int a1) { return parent.setIntLE(a0, a1); }
    @Override public ByteBuf setLong(int a0, long a1) { return parent.setLong(a0, a1); }
    @Override public ByteBuf setLongLE(int a0, long a1) { return parent.setLongLE(a0, a1); }
    @Override public ByteBuf setChar(int a0, int a1) { return parent.setChar(a0, a1); }
    @Override public ByteBuf setFloat(int a0, float a1) { return parent.setFloat(a0, a1); }
    @Override public ByteBuf setDouble(int a0, double a1) { return parent.setDouble(a0, a1); }
    @Override public ByteBuf setBytes(int a0, ByteBuf a1) { return parent.setBytes(a0, a1); }
    @Override public ByteBuf setBytes(int a0, ByteBuf a1, int a2) { return parent.setBytes(a0, a1, a2); }
    @Override public ByteBuf setBytes(int a0, ByteBuf a1, int a2, int a3) { return parent.setBytes(a0, a1, a2, a3); }
    @Override public ByteBuf setBytes(int a0, byte[] a1) { return parent.setBytes(a0, a1); }
    @Override public ByteBuf setBytes(int a0, byte[] a1, int a2, int a3) { return parent.setBytes(a0, a1, a2, a3); }
    @Override public ByteBuf setBytes(int a0, java.nio.ByteBuffer a1) { return parent.setBytes(a0, a1); }
    @Override public int setBytes(int a0, java.io.InputStream a1, int a2) throws java.io.IOException { return parent.setBytes(a0, a1, a2); }
    @Override public int setBytes(int a0, java.nio.channels.ScatteringByteChannel a1, int a2) throws java.io.IOException { return parent.setBytes(a0, a1, a2); }
    @Override public int setBytes(int a0, java.nio.channels.FileChannel a1, long a2, int a3) throws java.io.IOException { return parent.setBytes(a0, a1, a2, a3); }
    @Override public ByteBuf setZero(int a0, int a1) { return parent.setZero(a0, a1); }
    @Override public int setCharSequence(int a0, CharSequence a1, java.nio.charset.Charset a2) { return parent.setCharSequence(a0, a1, a2); }
    @Override public boolean readBoolean() { return parent.readBoolean(); }
    @Override public byte readByte() { return parent.readByte(); }
    @Override public short readUnsignedByte() { return parent.readUnsignedByte(); }
    @Override public short readShort() { return parent.readShort(); }
    @Override public short readShortLE() { return parent.readShortLE(); }
    @Override public int readUnsignedShort() { return parent.readUnsignedShort(); }
    @Override public int readUnsignedShortLE() { return parent.readUnsignedShortLE(); }
    @Override public int readMedium() { return parent.readMedium(); }
    @Override public int readMediumLE() { return parent.readMediumLE(); }
    @Override public int readUnsignedMedium() { return parent.readUnsignedMedium(); }
    @Override public int readUnsignedMediumLE() { return parent.readUnsignedMediumLE(); }
    @Override public int readInt() { return parent.readInt(); }
    @Override public int readIntLE() { return parent.readIntLE(); }
    @Override public long readUnsignedInt() { return parent.readUnsignedInt(); }
    @Override public long readUnsignedIntLE() { return parent.readUnsignedIntLE(); }
    @Override public long readLong() { return parent.readLong(); }
    @Override public long readLongLE() { return parent.readLongLE(); }
    @Override public char readChar() { return parent.readChar(); }
    @Override public float readFloat() { return parent.readFloat(); }
    @Override public double readDouble() { return parent.readDouble(); }
    @Override public ByteBuf readBytes(int a0) { return parent.readBytes(a0); }
    @Override public ByteBuf readSlice(int a0) { return parent.readSlice(a0); }
    @Override public ByteBuf readRetainedSlice(int a0) { return parent.readRetainedSlice(a0); }
    @Override public ByteBuf readBytes(ByteBuf a0) { return parent.readBytes(a0); }
    @Override public ByteBuf readBytes(ByteBuf a0, int a1) { return parent.readBytes(a0, a1); }
    @Override public ByteBuf readBytes(ByteBuf a0, int a1, int a2) { return parent.readBytes(a0, a1, a2); }
    @Override public ByteBuf readBytes(byte[] a0) { return parent.readBytes(a0); }
    @Override public ByteBuf readBytes(byte[] a0, int a1, int a2) { return parent.readBytes(a0, a1, a2); }
    @Override public ByteBuf readBytes(java.nio.ByteBuffer a0) { return parent.readBytes(a0); }
    @Override public ByteBuf readBytes(java.io.OutputStream a0, int a1) throws java.io.IOException { return parent.readBytes(a0, a1); }
    @Override public int readBytes(java.nio.channels.GatheringByteChannel a0, int a1) throws java.io.IOException { return parent.readBytes(a0, a1); }
    @Override public CharSequence readCharSequence(int a0, java.nio.charset.Charset a1) { return parent.readCharSequence(a0, a1); }
    @Override public int readBytes(java.nio.channels.FileChannel a0, long a1, int a2) throws java.io.IOException { return parent.readBytes(a0, a1, a2); }
    @Override public ByteBuf skipBytes(int a0) { return parent.skipBytes(a0); }
    @Override public ByteBuf writeBoolean(boolean a0) { return parent.writeBoolean(a0); }
    @Override public ByteBuf writeByte(int a0) { return parent.writeByte(a0); }
    @Override public ByteBuf writeShort(int a0) { return parent.writeShort(a0); }
    @Override public ByteBuf writeShortLE(int a0) { return parent.writeShortLE(a0); }
    @Override public ByteBuf writeMedium(int a0) { return parent.writeMedium(a0); }
    @Override public ByteBuf writeMediumLE(int a0) { return parent.writeMediumLE(a0); }
    @Override public ByteBuf writeInt(int a0) { return parent.writeInt(a0); }
    @Override public ByteBuf writeIntLE(int a0) { return parent.writeIntLE(a0); }
    @Override public ByteBuf writeLong(long a0) { return parent.writeLong(a0); }
    @Override public ByteBuf writeLongLE(long a0) { return parent.writeLongLE(a0); }
    @Override public ByteBuf writeChar(int a0) { return parent.writeChar(a0); }
    @Override public ByteBuf writeFloat(float a0) { return parent.writeFloat(a0); }
    @Override public ByteBuf writeDouble(double a0) { return parent.writeDouble(a0); }
    @Override public ByteBuf writeBytes(ByteBuf a0) { return parent.writeBytes(a0); }
    @Override public ByteBuf writeBytes(ByteBuf a0, int a1) { return parent.writeBytes(a0, a1); }
    @Override public ByteBuf writeBytes(ByteBuf a0, int a1, int a2) { return parent.writeBytes(a0, a1, a2); }
    @Override public ByteBuf writeBytes(byte[] a0) { return parent.writeBytes(a0); }
    @Override public ByteBuf writeBytes(byte[] a0, int a1, int a2) { return parent.writeBytes(a0, a1, a2); }
    @Override public ByteBuf writeBytes(java.nio.ByteBuffer a0) { return parent.writeBytes(a0); }
    @Override public int writeBytes(java.io.InputStream a0, int a1) throws java.io.IOException { return parent.writeBytes(a0, a1); }
    @Override public int writeBytes(java.nio.channels.ScatteringByteChannel a0, int a1) throws java.io.IOException { return parent.writeBytes(a0, a1); }
    @Override public int writeBytes(java.nio.channels.FileChannel a0, long a1, int a2) throws java.io.IOException { return parent.writeBytes(a0, a1, a2); }
    @Override public ByteBuf writeZero(int a0) { return parent.writeZero(a0); }
    @Override public int writeCharSequence(CharSequence a0, java.nio.charset.Charset a1) { return parent.writeCharSequence(a0, a1); }
    @Override public int indexOf(int a0, int a1, byte a2) { return parent.indexOf(a0, a1, a2); }
    @Override public int bytesBefore(byte a0) { return parent.bytesBefore(a0); }
    @Override public int bytesBefore(int a0, byte a1) { return parent.bytesBefore(a0, a1); }
    @Override public int bytesBefore(int a0, int a1, byte a2) { return parent.bytesBefore(a0, a1, a2); }
    @Override public int forEachByte(io.netty.util.ByteProcessor a0) { return parent.forEachByte(a0); }
    @Override public int forEachByte(int a0, int a1, io.netty.util.ByteProcessor a2) { return parent.forEachByte(a0, a1, a2); }
    @Override public int forEachByteDesc(io.netty.util.ByteProcessor a0) { return parent.forEachByteDesc(a0); }
    @Override public int forEachByteDesc(int a0, int a1, io.netty.util.ByteProcessor a2) { return parent.forEachByteDesc(a0, a1, a2); }
    @Override public ByteBuf copy() { return parent.copy(); }
    @Override public ByteBuf copy(int a0, int a1) { return parent.copy(a0, a1); }
    @Override public ByteBuf slice() { return parent.slice(); }
    @Override public ByteBuf retainedSlice() { return parent.retainedSlice(); }
    @Override public ByteBuf slice(int a0, int a1) { return parent.slice(a0, a1); }
    @Override public ByteBuf retainedSlice(int a0, int a1) { return parent.retainedSlice(a0, a1); }
    @Override public ByteBuf duplicate() { return parent.duplicate(); }
    @Override public ByteBuf retainedDuplicate() { return parent.retainedDuplicate(); }
    @Override public int nioBufferCount() { return parent.nioBufferCount(); }
    @Override public java.nio.ByteBuffer nioBuffer() { return parent.nioBuffer(); }
    @Override public java.nio.ByteBuffer nioBuffer(int a0, int a1) { return parent.nioBuffer(a0, a1); }
    @Override public java.nio.ByteBuffer internalNioBuffer(int a0, int a1) { return parent.internalNioBuffer(a0, a1); }
    @Override public java.nio.ByteBuffer[] nioBuffers() { return parent.nioBuffers(); }
    @Override public java.nio.ByteBuffer[] nioBuffers(int a0, int a1) { return parent.nioBuffers(a0, a1); }
    @Override public boolean hasArray() { return parent.hasArray(); }
    @Override public byte[] array() { return parent.array(); }
    @Override public int arrayOffset() { return parent.arrayOffset(); }
    @Override public boolean hasMemoryAddress() { return parent.hasMemoryAddress(); }
    @Override public long memoryAddress() { return parent.memoryAddress(); }
    @Override public String toString(java.nio.charset.Charset a0) { return parent.toString(a0); }
    @Override public String toString(int a0, int a1, java.nio.charset.Charset a2) { return parent.toString(a0, a1, a2); }
    @Override public int hashCode() { return parent.hashCode(); }
    @Override public boolean equals(Object a0) { return parent.equals(a0); }
    @Override public int compareTo(ByteBuf a0) { return parent.compareTo(a0); }
    @Override public String toString() { return parent.toString(); }
    @Override public ByteBuf retain(int a0) { return parent.retain(a0); }
    @Override public ByteBuf retain() { return parent.retain(); }
    @Override public ByteBuf touch() { return parent.touch(); }
    @Override public ByteBuf touch(Object a0) { return parent.touch(a0); }
}
