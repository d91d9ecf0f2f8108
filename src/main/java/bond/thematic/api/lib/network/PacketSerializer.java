/*
 * Encodes Java records into a class_2540 buffer and decodes them back by reflection, writing each
 * record component in declaration order and reading in the same order. write and read dispatch on
 * the component's generic type. They handle a fixed set of scalar, game and math types, nested
 * records and enums, and List, Set, Map and Optional over any supported type, recursing for
 * elements. No type tags or field names are written, so both ends must use the same record
 * definition, or the rest of the buffer is misread. Decoding ends by calling the record's
 * canonical constructor with the decoded values.
 */
package bond.thematic.api.lib.network;

import java.lang.reflect.Constructor;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.RecordComponent;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.UUID;

import net.minecraft.class_1799;
import net.minecraft.class_2338;
import net.minecraft.class_2394;
import net.minecraft.class_2396;
import net.minecraft.class_243;
import net.minecraft.class_2487;
import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

import org.joml.Vector3f;

public class PacketSerializer {

    /**
     * Component values come from the record accessors. Any failure, including an unsupported type,
     * is rethrown as a RuntimeException that names the component.
     */
    public static <T extends Record> void serialize(T packet, class_2540 buf) {
        RecordComponent[] components = packet.getClass().getRecordComponents();
        for (RecordComponent component : components) {
            try {
                Object value = component.getAccessor().invoke(packet);
                write(buf, value, component.getGenericType());
            } catch (Exception e) {
                throw new RuntimeException("Failed to serialize record component " + component.getName(), e);
            }
        }
    }

    /**
     * Reads components in declaration order and passes them to the constructor whose parameter
     * types match the component types, the canonical constructor. Exceptions while reading a
     * component propagate unwrapped; only constructor lookup or invocation failures are wrapped.
     */
    public static <T extends Record> T deserialize(Class<T> clazz, class_2540 buf) {
        if (!clazz.isRecord()) {
            throw new IllegalArgumentException("Cannot deserialize class " + clazz.getName() + " as it is not a record");
        }

        RecordComponent[] components = clazz.getRecordComponents();
        Object[] args = new Object[components.length];
        Class<?>[] types = new Class<?>[components.length];

        for (int i = 0; i < components.length; i++) {
            types[i] = components[i].getType();
            // getGenericType keeps type arguments, so a List<String> component reaches read as a
            // ParameterizedType rather than as plain List.class.
            args[i] = read(buf, components[i].getGenericType());
        }

        try {
            Constructor<T> constructor = clazz.getDeclaredConstructor(types);
            return constructor.newInstance(args);
        } catch (Exception e) {
            throw new RuntimeException("Failed to deserialize record " + clazz.getName(), e);
        }
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static void write(class_2540 buf, Object value, Type type) {
        // Primitives share a branch with their boxed types because accessor values arrive boxed.
        if (type instanceof Class<?> clazz) {
            if (clazz == int.class || clazz == Integer.class) {
                buf.method_10804((Integer) value);
            } else if (clazz == boolean.class || clazz == Boolean.class) {
                buf.writeBoolean((Boolean) value);
            } else if (clazz == float.class || clazz == Float.class) {
                buf.writeFloat((Float) value);
            } else if (clazz == double.class || clazz == Double.class) {
                buf.writeDouble((Double) value);
            } else if (clazz == long.class || clazz == Long.class) {
                buf.writeLong((Long) value);
            } else if (clazz == String.class) {
                buf.method_10814((String) value);
            } else if (clazz == UUID.class) {
                buf.method_10797((UUID) value);
            } else if (clazz == class_1799.class) {
                buf.method_10793((class_1799) value);
            } else if (clazz == class_2487.class) {
                buf.method_10794((class_2487) value);
            } else if (clazz == class_2960.class) {
                buf.method_10812((class_2960) value);
            } else if (clazz == class_2338.class) {
                buf.method_10807((class_2338) value);
            } else if (clazz == class_243.class) {
                // class_243 is written as three raw doubles in x, y, z order, 24 bytes in total.
                class_243 vec = (class_243) value;
                buf.writeDouble(vec.field_1352);
                buf.writeDouble(vec.field_1351);
                buf.writeDouble(vec.field_1350);
            } else if (clazz == Vector3f.class) {
                Vector3f vec = (Vector3f) value;
                buf.writeFloat(vec.x);
                buf.writeFloat(vec.y);
                buf.writeFloat(vec.z);
            } else if (clazz == class_2540.class) {
                // A nested buffer is length-prefixed so the reader knows how many bytes to copy
                // out. writeBytes consumes the source buffer's readable bytes.
                class_2540 b = (class_2540) value;
                buf.method_10804(b.readableBytes());
                buf.writeBytes(b);
            } else if (class_2394.class.isAssignableFrom(clazz)) {
                // The particle type goes first, through the registry field_41180, so the reader
                // can pick the matching type before decoding the particle's own data.
                class_2394 particle = (class_2394) value;
                buf.method_42065(class_7923.field_41180, particle.method_10295());
                particle.method_10294(buf);
            } else if (clazz.isRecord()) {
                // Nested records are inlined with no length or marker; their components simply
                // follow in place.
                serialize((Record) value, buf);
            } else if (value instanceof Enum) {
                // The enum check looks at the runtime value and runs after the record and particle
                // checks.
                buf.method_10817((Enum) value);
            } else {
                throw new UnsupportedOperationException("Unsupported type: " + clazz.getName());
            }
        } else if (type instanceof ParameterizedType pType) {
            // Only the exact interfaces List, Set, Map and Optional match. A component declared as
            // ArrayList or HashMap reaches the unsupported branch.
            Class<?> rawType = (Class<?>) pType.getRawType();
            if (rawType == List.class) {
                List<?> list = (List<?>) value;
                // Collections are written as a count followed by each element. A map writes each
                // key directly before its value.
                buf.method_10804(list.size());
                Type subType = pType.getActualTypeArguments()[0];
                for (Object o : list) {
                    write(buf, o, subType);
                }
            } else if (rawType == Set.class) {
                // Set elements go out in the set's iteration order and are read back into a
                // HashSet.
                Set<?> set = (Set<?>) value;
                buf.method_10804(set.size());
                Type subType = pType.getActualTypeArguments()[0];
                for (Object o : set) {
                    write(buf, o, subType);
                }
            } else if (rawType == Map.class) {
                Map<?, ?> map = (Map<?, ?>) value;
                buf.method_10804(map.size());
                Type keyType = pType.getActualTypeArguments()[0];
                Type valType = pType.getActualTypeArguments()[1];
                for (Map.Entry<?, ?> entry : map.entrySet()) {
                    write(buf, entry.getKey(), keyType);
                    write(buf, entry.getValue(), valType);
                }
            } else if (rawType == java.util.Optional.class) {
                java.util.Optional<?> opt = (java.util.Optional<?>) value;
                // Optional is a presence flag, followed by the value only when present.
                buf.writeBoolean(opt.isPresent());
                if (opt.isPresent()) {
                    write(buf, opt.get(), pType.getActualTypeArguments()[0]);
                }
            } else {
                throw new UnsupportedOperationException("Unsupported parameterized type: " + pType.getTypeName());
            }
        }
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static Object read(class_2540 buf, Type type) {
        // Must mirror write branch for branch, since nothing in the stream says which type comes
        // next.
        if (type instanceof Class<?> clazz) {
            if (clazz == int.class || clazz == Integer.class) {
                return buf.method_10816();
            } else if (clazz == boolean.class || clazz == Boolean.class) {
                return buf.readBoolean();
            } else if (clazz == float.class || clazz == Float.class) {
                return buf.readFloat();
            } else if (clazz == double.class || clazz == Double.class) {
                return buf.readDouble();
            } else if (clazz == long.class || clazz == Long.class) {
                return buf.readLong();
            } else if (clazz == String.class) {
                return buf.method_19772();
            } else if (clazz == UUID.class) {
                return buf.method_10790();
            } else if (clazz == class_1799.class) {
                return buf.method_10819();
            } else if (clazz == class_2487.class) {
                return buf.method_10798();
            } else if (clazz == class_2960.class) {
                return buf.method_10810();
            } else if (clazz == class_2338.class) {
                return buf.method_10811();
            } else if (clazz == class_243.class) {
                return new class_243(buf.readDouble(), buf.readDouble(), buf.readDouble());
            } else if (clazz == Vector3f.class) {
                return new Vector3f(buf.readFloat(), buf.readFloat(), buf.readFloat());
            } else if (clazz == class_2540.class) {
                int len = buf.method_10816();
                // Copies exactly len bytes into a new buffer, which becomes the component's value.
                return new class_2540(buf.readBytes(len));
            } else if (clazz.isEnum()) {
                return buf.method_10818((Class) clazz);
            } else if (class_2394.class.isAssignableFrom(clazz)) {
                // Reads the particle type from the same registry that write used, then hands the
                // remaining bytes to that type's reader.
                class_2396<?> type2 = buf.method_42064(class_7923.field_41180);
                return readParticle(buf, type2);
            } else if (clazz.isRecord()) {
                return deserialize((Class<? extends Record>) clazz, buf);
            } else {
                throw new UnsupportedOperationException("Unsupported type: " + clazz.getName());
            }
        } else if (type instanceof ParameterizedType pType) {
            Class<?> rawType = (Class<?>) pType.getRawType();
            if (rawType == List.class) {
                int size = buf.method_10816();
                // Counts come from the stream, so preallocation is bounded by initialCapacity. The
                // loop still reads size elements.
                List<Object> list = new ArrayList<>(initialCapacity(buf, size));
                Type subType = pType.getActualTypeArguments()[0];
                for (int i = 0; i < size; i++) {
                    list.add(read(buf, subType));
                }
                return list;
            } else if (rawType == Set.class) {
                int size = buf.method_10816();
                Set<Object> set = new HashSet<>(initialCapacity(buf, size));
                Type subType = pType.getActualTypeArguments()[0];
                for (int i = 0; i < size; i++) {
                    set.add(read(buf, subType));
                }
                return set;
            } else if (rawType == Map.class) {
                int size = buf.method_10816();
                Map<Object, Object> map = new HashMap<>(initialCapacity(buf, size));
                Type keyType = pType.getActualTypeArguments()[0];
                Type valType = pType.getActualTypeArguments()[1];
                for (int i = 0; i < size; i++) {
                    map.put(read(buf, keyType), read(buf, valType));
                }
                return map;
            } else if (rawType == java.util.Optional.class) {
                // The presence flag comes first; an absent Optional consumes no further bytes.
                boolean present = buf.readBoolean();
                if (present) {
                    return java.util.Optional.of(read(buf, pType.getActualTypeArguments()[0]));
                } else {
                    return java.util.Optional.empty();
                }
            } else {
                throw new UnsupportedOperationException("Unsupported parameterized type: " + pType.getTypeName());
            }
        }
        // Reached for any type that is neither a Class nor a ParameterizedType, such as a wildcard
        // or a type variable.
        throw new UnsupportedOperationException("Unsupported type: " + type.getTypeName());
    }

    /**
     * Caps preallocated capacity at the bytes left in the buffer and floors it at zero. Example: a
     * size of 1000000 with 40 readable bytes gives 40. A size of -3 gives 0, and the read loop
     * then runs zero times.
     */
    private static int initialCapacity(class_2540 buf, int size) {
        return Math.max(0, Math.min(size, buf.readableBytes()));
    }

    /**
     * The type parameter T ties the particle type to its own reader, so the wildcard type read
     * from the registry can be passed back to that reader.
     */
    private static <T extends class_2394> T readParticle(class_2540 buf, class_2396<T> type) {
        return type.method_10298().method_10297(type, buf);
    }
}
