// Stand-in for DataFixerUpper's MapCodec: reads and writes a value as entries of a map (one field, or a record's fields).
package com.mojang.serialization;

import com.mojang.datafixers.util.Pair;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Function;

public abstract class MapCodec<A> {
    public abstract <T> DataResult<A> decode(DynamicOps<T> ops, Map<String, T> input);

    /** Adds this value's entries to out and hands it back. */
    public abstract <T> DataResult<Map<String, T>> encode(A input, DynamicOps<T> ops, Map<String, T> out);

    /** One field of a record: this codec, read from an object by the getter. */
    public <O> RecordCodecBuilder<O, A> forGetter(Function<O, A> getter) {
        return RecordCodecBuilder.of(getter, this);
    }

    /** A failed read gives the value instead of an error. */
    public MapCodec<A> orElse(A value) {
        MapCodec<A> self = this;
        return new MapCodec<>() {
            public <T> DataResult<A> decode(DynamicOps<T> ops, Map<String, T> input) {
                DataResult<A> result = self.decode(ops, input);
                return result.isSuccess() ? result : DataResult.success(value);
            }

            public <T> DataResult<Map<String, T>> encode(A input, DynamicOps<T> ops, Map<String, T> out) {
                return self.encode(input, ops, out);
            }
        };
    }

    /** This map codec as a codec of whole maps. */
    public Codec<A> codec() {
        return new MapCodecCodec<>(this);
    }

    public static final class MapCodecCodec<A> implements Codec<A> {
        private final MapCodec<A> codec;

        public MapCodecCodec(MapCodec<A> codec) {
            this.codec = codec;
        }

        public MapCodec<A> mapCodec() {
            return codec;
        }

        @Override
        public <T> DataResult<Pair<A, T>> decode(DynamicOps<T> ops, T input) {
            return ops.getMapEntries(input).flatMap(map -> codec.decode(ops, map)).map(a -> Pair.of(a, input));
        }

        @Override
        public <T> DataResult<T> encode(A input, DynamicOps<T> ops, T prefix) {
            // A prefix that is neither empty nor a map is dropped here and encoding still
            // succeeds. DataFixerUpper reports an error for such a prefix.
            Map<String, T> out = new LinkedHashMap<>(ops.getMapEntries(prefix).result().orElse(Map.of()));
            return codec.encode(input, ops, out).map(ops::createMap);
        }
    }
}
