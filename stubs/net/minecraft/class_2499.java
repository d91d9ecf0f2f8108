// Stand-in for Minecraft's NbtList (class_2499): an ordered list of NBT elements.
package net.minecraft;

import java.io.DataOutput;
import java.io.IOException;
import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;

public class class_2499 extends AbstractList<class_2520> implements class_2520 {
    private final List<class_2520> values = new ArrayList<>();

    public class_2499() {}

    public class_2520 get(int index) { return values.get(index); }
    public class_2520 set(int index, class_2520 element) { return values.set(index, element); }
    /**
     * Unlike Minecraft's NbtList, which throws UnsupportedOperationException when an element's
     * type differs from the list's, this stub accepts any element here and in set, so one list can
     * hold mixed types.
     */
    public void add(int index, class_2520 element) { values.add(index, element); }
    public class_2520 remove(int index) { return values.remove(index); }
    public int size() { return values.size(); }

    /** Type of the held elements (0 when empty). */
    public byte method_10601() { return values.isEmpty() ? 0 : values.get(0).method_10711(); }

    public class_2487 method_10602(int i) {
        return i >= 0 && i < size() && get(i) instanceof class_2487 c ? c : new class_2487();
    }

    public class_2499 method_10603(int i) {
        return i >= 0 && i < size() && get(i) instanceof class_2499 l ? l : new class_2499();
    }

    public int method_10600(int i) {
        return i >= 0 && i < size() && get(i) instanceof class_2497 n ? n.method_10701() : 0;
    }

    public double method_10611(int i) {
        return i >= 0 && i < size() && get(i) instanceof class_2489 n ? n.method_10697() : 0.0;
    }

    public String method_10608(int i) {
        if (i < 0 || i >= size()) return "";
        class_2520 e = get(i);
        return e instanceof class_2519 ? e.method_10714() : e.toString();
    }

    public byte method_10711() { return 9; }

    public class_2499 method_10707() {
        class_2499 copy = new class_2499();
        for (class_2520 e : values) copy.add(e.method_10707());
        return copy;
    }

    public String method_10714() { return toString(); }

    public void method_10713(DataOutput out) throws IOException {
        out.writeByte(method_10601());
        out.writeInt(values.size());
        for (class_2520 e : values) e.method_10713(out);
    }

    @Override public String toString() {
        StringBuilder b = new StringBuilder("[");
        for (int i = 0; i < values.size(); i++) b.append(i > 0 ? "," : "").append(values.get(i).method_10714());
        return b.append(']').toString();
    }
}
