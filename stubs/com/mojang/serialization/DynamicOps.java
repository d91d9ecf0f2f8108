// Stand-in for DataFixerUpper's DynamicOps: how one serialized format (JSON, NBT) builds and reads values.
// Simplified: maps are keyed by strings, in insertion order.
package com.mojang.serialization;

import java.util.Map;
import java.util.stream.Stream;

public interface DynamicOps<T> {
    T empty();

    T createNumeric(Number value);

    T createString(String value);

    T createBoolean(boolean value);

    T createList(Stream<T> values);

    T createMap(Map<String, T> entries);

    DataResult<Number> getNumberValue(T input);

    DataResult<String> getStringValue(T input);

    DataResult<Boolean> getBooleanValue(T input);

    DataResult<Stream<T>> getStream(T input);

    DataResult<Map<String, T>> getMapEntries(T input);

    /** Rebuilds the value in another format. */
    <U> U convertTo(DynamicOps<U> outOps, T input);

    default T createInt(int value) {
        return createNumeric(value);
    }

    default T createFloat(float value) {
        return createNumeric(value);
    }

    default T createDouble(double value) {
        return createNumeric(value);
    }
}
