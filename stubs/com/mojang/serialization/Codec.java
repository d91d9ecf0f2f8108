// Stand-in for DataFixerUpper's Codec: decodes and encodes values through a DynamicOps format (JSON, NBT).
package com.mojang.serialization;

import com.mojang.datafixers.util.Pair;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.function.Function;

public interface Codec<A> {
    /** Reads a value; the second part of the pair is what is left of the input. */
    <T> DataResult<Pair<A, T>> decode(DynamicOps<T> ops, T input);

    /** Writes a value (simple codecs ignore the prefix; map codecs add their entries to it). */
    <T> DataResult<T> encode(A input, DynamicOps<T> ops, T prefix);

    default <T> DataResult<A> parse(DynamicOps<T> ops, T input) {
        return decode(ops, input).map(Pair::getFirst);
    }

    default <T> DataResult<T> encodeStart(DynamicOps<T> ops, A input) {
        return encode(input, ops, ops.empty());
    }

    Codec<String> STRING = new Codec<>() {
        public <T> DataResult<Pair<String, T>> decode(DynamicOps<T> ops, T input) {
            return ops.getStringValue(input).map(s -> Pair.of(s, ops.empty()));
        }

        // The prefix is ignored here and in the other primitive codecs below; DataFixerUpper's
        // primitive codecs merge the value into the prefix and report an error when the prefix is
        // not empty.
        public <T> DataResult<T> encode(String input, DynamicOps<T> ops, T prefix) {
            return DataResult.success(ops.createString(input));
        }
    };

    Codec<Boolean> BOOL = new Codec<>() {
        public <T> DataResult<Pair<Boolean, T>> decode(DynamicOps<T> ops, T input) {
            return ops.getBooleanValue(input).map(b -> Pair.of(b, ops.empty()));
        }

        public <T> DataResult<T> encode(Boolean input, DynamicOps<T> ops, T prefix) {
            return DataResult.success(ops.createBoolean(input));
        }
    };

    Codec<Integer> INT = new Codec<>() {
        public <T> DataResult<Pair<Integer, T>> decode(DynamicOps<T> ops, T input) {
            return ops.getNumberValue(input).map(n -> Pair.of(n.intValue(), ops.empty()));
        }

        public <T> DataResult<T> encode(Integer input, DynamicOps<T> ops, T prefix) {
            return DataResult.success(ops.createInt(input));
        }
    };

    Codec<Float> FLOAT = new Codec<>() {
        public <T> DataResult<Pair<Float, T>> decode(DynamicOps<T> ops, T input) {
            return ops.getNumberValue(input).map(n -> Pair.of(n.floatValue(), ops.empty()));
        }

        public <T> DataResult<T> encode(Float input, DynamicOps<T> ops, T prefix) {
            return DataResult.success(ops.createFloat(input));
        }
    };

    Codec<Double> DOUBLE = new Codec<>() {
        public <T> DataResult<Pair<Double, T>> decode(DynamicOps<T> ops, T input) {
            return ops.getNumberValue(input).map(n -> Pair.of(n.doubleValue(), ops.empty()));
        }

        public <T> DataResult<T> encode(Double input, DynamicOps<T> ops, T prefix) {
            return DataResult.success(ops.createDouble(input));
        }
    };

    /** Keeps the input as it is, with its ops; encoding converts it to the target format. */
    Codec<Dynamic<?>> PASSTHROUGH = new Codec<>() {
        public <T> DataResult<Pair<Dynamic<?>, T>> decode(DynamicOps<T> ops, T input) {
            return DataResult.success(Pair.of(new Dynamic<>(ops, input), ops.empty()));
        }

        public <T> DataResult<T> encode(Dynamic<?> input, DynamicOps<T> ops, T prefix) {
            return DataResult.success(input.convert(ops).getValue());
        }
    };

    static <E> Codec<List<E>> list(Codec<E> elementCodec) {
        return new Codec<>() {
            public <T> DataResult<Pair<List<E>, T>> decode(DynamicOps<T> ops, T input) {
                return ops.getStream(input).flatMap(stream -> {
                    List<E> values = new ArrayList<>();
                    List<String> errors = new ArrayList<>();
                    stream.forEach(element -> {
                        DataResult<E> r = elementCodec.parse(ops, element);
                        r.result().ifPresent(values::add);
                        r.errorMessage().ifPresent(errors::add);
                    });
                    List<E> list = Collections.unmodifiableList(values);
                    if (!errors.isEmpty()) return DataResult.error(() -> String.join("; ", errors), Pair.of(list, ops.empty()));
                    return DataResult.success(Pair.of(list, ops.empty()));
                });
            }

            // The prefix is ignored, so the new list replaces it; DataFixerUpper's list codec
            // builds the elements onto the prefix.
            public <T> DataResult<T> encode(List<E> input, DynamicOps<T> ops, T prefix) {
                List<T> out = new ArrayList<>();
                for (E e : input) {
                    DataResult<T> r = elementCodec.encodeStart(ops, e);
                    Optional<String> error = r.errorMessage();
                    if (error.isPresent()) return DataResult.error(error::get);
                    out.add(r.result().orElse(ops.empty()));
                }
                return DataResult.success(ops.createList(out.stream()));
            }
        };
    }

    default Codec<List<A>> listOf() {
        return list(this);
    }

    /** A map with any keys (written as strings) and values of one codec. */
    static <K, V> Codec<Map<K, V>> unboundedMap(Codec<K> keyCodec, Codec<V> valueCodec) {
        return new Codec<>() {
            public <T> DataResult<Pair<Map<K, V>, T>> decode(DynamicOps<T> ops, T input) {
                return ops.getMapEntries(input).flatMap(entries -> {
                    Map<K, V> map = new LinkedHashMap<>();
                    List<String> errors = new ArrayList<>();
                    entries.forEach((key, value) -> {
                        DataResult<K> k = keyCodec.parse(ops, ops.createString(key));
                        DataResult<V> v = valueCodec.parse(ops, value);
                        if (k.result().isPresent() && v.result().isPresent()) map.put(k.result().get(), v.result().get());
                        k.errorMessage().ifPresent(errors::add);
                        v.errorMessage().ifPresent(errors::add);
                    });
                    Map<K, V> result = Collections.unmodifiableMap(map);
                    if (!errors.isEmpty()) return DataResult.error(() -> String.join("; ", errors), Pair.of(result, input));
                    return DataResult.success(Pair.of(result, input));
                });
            }

            // The prefix is ignored and a fresh map is returned; DataFixerUpper's unbounded map
            // codec adds its entries to a map prefix.
            public <T> DataResult<T> encode(Map<K, V> input, DynamicOps<T> ops, T prefix) {
                Map<String, T> out = new LinkedHashMap<>();
                for (Map.Entry<K, V> e : input.entrySet()) {
                    DataResult<String> key = keyCodec.encodeStart(ops, e.getKey()).flatMap(ops::getStringValue);
                    DataResult<T> value = valueCodec.encodeStart(ops, e.getValue());
                    if (!key.isSuccess()) return DataResult.error(() -> key.errorMessage().get());
                    if (!value.isSuccess()) return DataResult.error(() -> value.errorMessage().get());
                    out.put(key.result().get(), value.result().orElse(ops.empty()));
                }
                return DataResult.success(ops.createMap(out));
            }
        };
    }

    default <S> Codec<S> xmap(Function<? super A, ? extends S> to, Function<? super S, ? extends A> from) {
        return flatXmap(a -> DataResult.success(to.apply(a)), s -> DataResult.success(from.apply(s)));
    }

    /** Like xmap, but either direction may fail. */
    default <S> Codec<S> flatXmap(Function<? super A, ? extends DataResult<? extends S>> to, Function<? super S, ? extends DataResult<? extends A>> from) {
        Codec<A> self = this;
        return new Codec<>() {
            public <T> DataResult<Pair<S, T>> decode(DynamicOps<T> ops, T input) {
                return self.decode(ops, input).flatMap(p -> widen(to.apply(p.getFirst())).map(s -> Pair.of(s, p.getSecond())));
            }

            public <T> DataResult<T> encode(S input, DynamicOps<T> ops, T prefix) {
                return widen(from.apply(input)).flatMap(a -> self.encode(a, ops, prefix));
            }
        };
    }

    /** Reads and writes this value under the given key of a map. */
    default MapCodec<A> fieldOf(String name) {
        Codec<A> self = this;
        return new MapCodec<>() {
            public <T> DataResult<A> decode(DynamicOps<T> ops, Map<String, T> input) {
                T value = input.get(name);
                if (value == null) return DataResult.error(() -> "No key " + name + " in " + input.keySet());
                return self.parse(ops, value);
            }

            public <T> DataResult<Map<String, T>> encode(A input, DynamicOps<T> ops, Map<String, T> out) {
                if (input == null) return DataResult.error(() -> "No value for field " + name);
                return self.encodeStart(ops, input).map(v -> {
                    out.put(name, v);
                    return out;
                });
            }
        };
    }

    /** An absent key, or a value that does not decode, gives an empty Optional; an empty Optional writes no key. */
    default MapCodec<Optional<A>> optionalFieldOf(String name) {
        Codec<A> self = this;
        return new MapCodec<>() {
            public <T> DataResult<Optional<A>> decode(DynamicOps<T> ops, Map<String, T> input) {
                T value = input.get(name);
                if (value == null) return DataResult.success(Optional.empty());
                return DataResult.success(self.parse(ops, value).result());
            }

            public <T> DataResult<Map<String, T>> encode(Optional<A> input, DynamicOps<T> ops, Map<String, T> out) {
                if (input == null || input.isEmpty()) return DataResult.success(out);
                return self.encodeStart(ops, input.get()).map(v -> {
                    out.put(name, v);
                    return out;
                });
            }
        };
    }

    /** As optionalFieldOf(name), with the default standing for absence; the default value is not written. */
    default MapCodec<A> optionalFieldOf(String name, A defaultValue) {
        MapCodec<Optional<A>> optional = optionalFieldOf(name);
        return new MapCodec<>() {
            public <T> DataResult<A> decode(DynamicOps<T> ops, Map<String, T> input) {
                return optional.decode(ops, input).map(o -> o.orElse(defaultValue));
            }

            public <T> DataResult<Map<String, T>> encode(A input, DynamicOps<T> ops, Map<String, T> out) {
                Optional<A> value = Objects.equals(input, defaultValue) ? Optional.empty() : Optional.ofNullable(input);
                return optional.encode(value, ops, out);
            }
        };
    }

    /**
     * A map holding a type key, read by this codec, and the value written by the codec for that type.
     * A record codec's fields sit beside the type key; any other codec's value goes under "value".
     */
    default <E> Codec<E> dispatch(String typeKey, Function<? super E, ? extends A> type, Function<? super A, ? extends Codec<? extends E>> codec) {
        Codec<A> typeCodec = this;
        return new MapCodec<E>() {
            public <T> DataResult<E> decode(DynamicOps<T> ops, Map<String, T> input) {
                T typeValue = input.get(typeKey);
                if (typeValue == null) return DataResult.error(() -> "Input does not contain a key [" + typeKey + "]: " + input.keySet());
                return typeCodec.parse(ops, typeValue).flatMap(key -> {
                    Codec<? extends E> valueCodec = codec.apply(key);
                    if (valueCodec instanceof MapCodec.MapCodecCodec<?> mapped) {
                        @SuppressWarnings("unchecked") MapCodec<? extends E> fields = (MapCodec<? extends E>) mapped.mapCodec();
                        return widen(fields.decode(ops, input));
                    }
                    T value = input.get("value");
                    if (value == null) return DataResult.error(() -> "Input does not have a \"value\" entry: " + input.keySet());
                    return widen(valueCodec.parse(ops, value));
                });
            }

            public <T> DataResult<Map<String, T>> encode(E input, DynamicOps<T> ops, Map<String, T> out) {
                A key = type.apply(input);
                @SuppressWarnings("unchecked") Codec<E> valueCodec = (Codec<E>) codec.apply(key);
                DataResult<T> typeValue = typeCodec.encodeStart(ops, key);
                if (!typeValue.isSuccess()) return DataResult.error(() -> typeValue.errorMessage().get());
                out.put(typeKey, typeValue.result().get());
                if (valueCodec instanceof MapCodec.MapCodecCodec<?> mapped) {
                    @SuppressWarnings("unchecked") MapCodec<E> fields = (MapCodec<E>) mapped.mapCodec();
                    return fields.encode(input, ops, out);
                }
                return valueCodec.encodeStart(ops, input).map(v -> {
                    out.put("value", v);
                    return out;
                });
            }
        }.codec();
    }

    private static <E> DataResult<E> widen(DataResult<? extends E> result) {
        return result.map(e -> e);
    }
}
