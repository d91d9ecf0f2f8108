// Stand-in for Minecraft's NbtOps (class_2509): builds and reads NBT elements for codecs.
package net.minecraft;

import com.mojang.serialization.DataResult;
import com.mojang.serialization.DynamicOps;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.stream.Stream;

public class class_2509 implements DynamicOps<class_2520> {
    public static final class_2509 field_11560 = new class_2509();

    /**
     * Gives an empty compound, where Minecraft's NbtOps gives the NBT end element.
     */
    public class_2520 empty() { return new class_2487(); }

    /**
     * Picks the NBT type from the Java number class, so a Short becomes type 2 and a Long type 4,
     * where Minecraft's NbtOps turns every number into a double element.
     */
    public class_2520 createNumeric(Number v) {
        if (v instanceof Byte b) return class_2481.method_23233(b);
        if (v instanceof Short s) return class_2520.Num.of((byte) 2, s);
        if (v instanceof Integer i) return class_2497.method_23247(i);
        if (v instanceof Long l) return class_2520.Num.of((byte) 4, l);
        if (v instanceof Float f) return class_2520.Num.of((byte) 5, f);
        return class_2489.method_23241(v.doubleValue());
    }

    public class_2520 createString(String value) { return class_2519.method_23256(value); }

    public class_2520 createBoolean(boolean value) { return class_2481.method_23234(value); }

    public class_2520 createList(Stream<class_2520> values) {
        class_2499 list = new class_2499();
        values.forEach(list::add);
        return list;
    }

    public class_2520 createMap(Map<String, class_2520> entries) {
        class_2487 compound = new class_2487();
        entries.forEach(compound::method_10566);
        return compound;
    }

    public DataResult<Number> getNumberValue(class_2520 input) {
        return input instanceof class_2520.Num n ? DataResult.success(n.value()) : DataResult.error(() -> "Not a number: " + input);
    }

    public DataResult<String> getStringValue(class_2520 input) {
        return input instanceof class_2519 s ? DataResult.success(s.method_10714()) : DataResult.error(() -> "Not a string: " + input);
    }

    public DataResult<Boolean> getBooleanValue(class_2520 input) {
        return input instanceof class_2520.Num n ? DataResult.success(n.method_10698() != 0) : DataResult.error(() -> "Not a boolean: " + input);
    }

    public DataResult<Stream<class_2520>> getStream(class_2520 input) {
        if (input instanceof class_2499 list) return DataResult.success(list.stream());
        if (input instanceof class_2520.IntArray a) return DataResult.success(Arrays.stream(a.values).mapToObj(class_2497::method_23247));
        return DataResult.error(() -> "Not a list: " + input);
    }

    public DataResult<Map<String, class_2520>> getMapEntries(class_2520 input) {
        if (!(input instanceof class_2487 compound)) return DataResult.error(() -> "Not a map: " + input);
        Map<String, class_2520> map = new LinkedHashMap<>();
        for (String key : compound.method_10541()) map.put(key, compound.method_10580(key));
        return DataResult.success(map);
    }

    public <U> U convertTo(DynamicOps<U> outOps, class_2520 input) {
        if (outOps == this) {
            @SuppressWarnings("unchecked") U same = (U) input;
            return same;
        }
        if (input instanceof class_2487 || input instanceof class_2499 || input instanceof class_2520.IntArray) {
            if (input instanceof class_2487 compound) {
                Map<String, U> map = new LinkedHashMap<>();
                for (String key : compound.method_10541()) map.put(key, convertTo(outOps, compound.method_10580(key)));
                return outOps.createMap(map);
            }
            return outOps.createList(getStream(input).result().orElseThrow().map(e -> convertTo(outOps, e)));
        }
        if (input instanceof class_2519 s) return outOps.createString(s.method_10714());
        if (input instanceof class_2520.Num n) return outOps.createNumeric(n.value());
        return outOps.empty();
    }

    @Override public String toString() { return "NBT"; }
}
