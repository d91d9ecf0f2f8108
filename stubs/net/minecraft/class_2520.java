// Stand-in for Minecraft's NbtElement (class_2520): the common type of every NBT value.
package net.minecraft;

import java.io.DataOutput;
import java.io.IOException;

public interface class_2520 {
    /** Type id: 1 byte, 2 short, 3 int, 4 long, 5 float, 6 double, 8 string, 9 list, 10 compound, 11 int array. */
    byte method_10711();

    class_2520 method_10707();

    String method_10714();

    /** Writes the payload (no type byte, no name). */
    void method_10713(DataOutput out) throws IOException;

    /** Numeric elements; byte, int and double have their own classes, short/long/float use {@link #of}. */
    abstract class Num implements class_2520 {
        public abstract Number value();

        public long method_10699() { return value().longValue(); }
        public int method_10701() { return value().intValue(); }
        public short method_10696() { return value().shortValue(); }
        public byte method_10698() { return value().byteValue(); }
        public double method_10697() { return value().doubleValue(); }
        public float method_10700() { return value().floatValue(); }

        public static Num of(byte type, Number v) {
            return new Num() {
                public Number value() { return v; }
                public byte method_10711() { return type; }
                public class_2520 method_10707() { return this; }
            };
        }

        public String method_10714() {
            return switch (method_10711()) {
                case 1 -> value() + "b";
                case 2 -> value() + "s";
                case 4 -> value() + "L";
                case 5 -> value() + "f";
                case 6 -> value() + "d";
                default -> String.valueOf(value());
            };
        }

        public void method_10713(DataOutput out) throws IOException {
            switch (method_10711()) {
                case 1 -> out.writeByte(method_10698());
                case 2 -> out.writeShort(method_10696());
                case 3 -> out.writeInt(method_10701());
                case 4 -> out.writeLong(method_10699());
                case 5 -> out.writeFloat(method_10700());
                default -> out.writeDouble(method_10697());
            }
        }

        @Override public boolean equals(Object o) {
            return o instanceof Num n && n.method_10711() == method_10711() && n.value().equals(value());
        }
        @Override public int hashCode() { return value().hashCode(); }
        @Override public String toString() { return method_10714(); }
    }

    /** Int array element (UUIDs are kept as four ints). */
    final class IntArray implements class_2520 {
        public final int[] values;
        public IntArray(int[] values) { this.values = values; }
        public byte method_10711() { return 11; }
        public class_2520 method_10707() { return new IntArray(values.clone()); }
        /**
         * Gives Arrays.toString output such as [1, 2, 3], unlike Minecraft's int array element,
         * whose text form is [I;1,2,3].
         */
        public String method_10714() { return java.util.Arrays.toString(values); }
        public void method_10713(DataOutput out) throws IOException {
            out.writeInt(values.length);
            for (int v : values) out.writeInt(v);
        }
        @Override public boolean equals(Object o) { return o instanceof IntArray a && java.util.Arrays.equals(a.values, values); }
        @Override public int hashCode() { return java.util.Arrays.hashCode(values); }
        @Override public String toString() { return method_10714(); }
    }
}
