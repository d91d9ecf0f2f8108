// Stand-in for Minecraft's NbtCompound (class_2487): typed values by key; absent keys read as the neutral value.
package net.minecraft;

import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;
import com.mojang.serialization.Dynamic;
import java.io.DataOutput;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public class class_2487 implements class_2520 {
    /** Any format converted to NBT; anything other than a compound is an error. */
    public static final Codec<class_2487> field_25128 = Codec.PASSTHROUGH.flatXmap(
            dynamic -> dynamic.convert(class_2509.field_11560).getValue() instanceof class_2487 c
                    ? DataResult.success(c) : DataResult.error(() -> "Not a compound tag: " + dynamic.getValue()),
            nbt -> DataResult.success(new Dynamic<>(class_2509.field_11560, nbt)));

    /**
     * Entries keep insertion order in this stub, while Minecraft's compound keeps them in a hash
     * map, so iteration, writing and toString have no set key order there.
     */
    private final Map<String, class_2520> entries = new LinkedHashMap<>();

    public class_2487() {}

    private class_2520.Num num(String key) {
        return entries.get(key) instanceof class_2520.Num n ? n : null;
    }

    public Set<String> method_10541() { return entries.keySet(); }
    public int method_10546() { return entries.size(); }

    public class_2520 method_10566(String key, class_2520 element) { return entries.put(key, element); }
    public class_2520 method_10580(String key) { return entries.get(key); }
    public void method_10551(String key) { entries.remove(key); }
    public boolean method_10545(String key) { return entries.containsKey(key); }

    public byte method_10540(String key) {
        class_2520 e = entries.get(key);
        return e == null ? 0 : e.method_10711();
    }

    /** Type 99 matches any number. */
    public boolean method_10573(String key, int type) {
        byte t = method_10540(key);
        if (t == type) return true;
        return type == 99 && t >= 1 && t <= 6;
    }

    public void method_10567(String key, byte v) { entries.put(key, class_2481.method_23233(v)); }
    public void method_10575(String key, short v) { entries.put(key, class_2520.Num.of((byte) 2, v)); }
    public void method_10569(String key, int v) { entries.put(key, class_2497.method_23247(v)); }
    public void method_10544(String key, long v) { entries.put(key, class_2520.Num.of((byte) 4, v)); }
    public void method_10548(String key, float v) { entries.put(key, class_2520.Num.of((byte) 5, v)); }
    public void method_10549(String key, double v) { entries.put(key, class_2489.method_23241(v)); }
    public void method_10556(String key, boolean v) { entries.put(key, class_2481.method_23234(v)); }
    public void method_10582(String key, String v) { entries.put(key, class_2519.method_23256(v)); }

    public void method_25927(String key, UUID uuid) {
        long m = uuid.getMostSignificantBits(), l = uuid.getLeastSignificantBits();
        entries.put(key, new class_2520.IntArray(new int[]{(int) (m >> 32), (int) m, (int) (l >> 32), (int) l}));
    }

    public boolean method_25928(String key) {
        return entries.get(key) instanceof class_2520.IntArray a && a.values.length == 4;
    }

    public UUID method_25926(String key) {
        if (!method_25928(key)) throw new IllegalArgumentException("No UUID under " + key);
        int[] a = ((class_2520.IntArray) entries.get(key)).values;
        return new UUID((long) a[0] << 32 | (a[1] & 0xFFFFFFFFL), (long) a[2] << 32 | (a[3] & 0xFFFFFFFFL));
    }

    public byte method_10571(String key) { class_2520.Num n = num(key); return n == null ? 0 : n.method_10698(); }
    public short method_10568(String key) { class_2520.Num n = num(key); return n == null ? 0 : n.method_10696(); }
    public int method_10550(String key) { class_2520.Num n = num(key); return n == null ? 0 : n.method_10701(); }
    public long method_10537(String key) { class_2520.Num n = num(key); return n == null ? 0L : n.method_10699(); }
    public float method_10583(String key) { class_2520.Num n = num(key); return n == null ? 0f : n.method_10700(); }
    public double method_10574(String key) { class_2520.Num n = num(key); return n == null ? 0d : n.method_10697(); }
    public boolean method_10577(String key) { return method_10571(key) != 0; }

    public String method_10558(String key) {
        return entries.get(key) instanceof class_2519 s ? s.method_10714() : "";
    }

    public class_2487 method_10562(String key) {
        return entries.get(key) instanceof class_2487 c ? c : new class_2487();
    }

    /** The list under key when it holds elements of the given type (or is empty); otherwise a new empty list. */
    public class_2499 method_10554(String key, int type) {
        if (entries.get(key) instanceof class_2499 l && (l.isEmpty() || l.method_10601() == type)) return l;
        return new class_2499();
    }

    public byte method_10711() { return 10; }

    public class_2487 method_10553() {
        class_2487 copy = new class_2487();
        entries.forEach((k, v) -> copy.entries.put(k, v.method_10707()));
        return copy;
    }

    public class_2487 method_10707() { return method_10553(); }

    public String method_10714() { return toString(); }

    public void method_10713(DataOutput out) throws IOException {
        for (Map.Entry<String, class_2520> e : entries.entrySet()) {
            out.writeByte(e.getValue().method_10711());
            out.writeUTF(e.getKey());
            e.getValue().method_10713(out);
        }
        out.writeByte(0);
    }

    @Override public boolean equals(Object o) { return o instanceof class_2487 c && c.entries.equals(entries); }
    @Override public int hashCode() { return entries.hashCode(); }

    @Override public String toString() {
        StringBuilder b = new StringBuilder("{");
        entries.forEach((k, v) -> b.append(b.length() > 1 ? "," : "").append(k).append(':').append(v.method_10714()));
        return b.append('}').toString();
    }
}
