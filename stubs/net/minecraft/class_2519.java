// Stand-in for Minecraft's NbtString (class_2519).
package net.minecraft;

import java.io.DataOutput;
import java.io.IOException;

public class class_2519 implements class_2520 {
    private final String value;

    private class_2519(String value) { this.value = value; }

    public static class_2519 method_23256(String value) { return new class_2519(value); }

    public byte method_10711() { return 8; }
    public class_2520 method_10707() { return this; }
    public String method_10714() { return value; }
    public void method_10713(DataOutput out) throws IOException { out.writeUTF(value); }

    @Override public boolean equals(Object o) { return o instanceof class_2519 s && s.value.equals(value); }
    @Override public int hashCode() { return value.hashCode(); }
    /**
     * Wraps the text in double quotes without escaping anything, unlike Minecraft's NbtString,
     * whose text form escapes quotes and backslashes.
     */
    @Override public String toString() { return "\"" + value + "\""; }
}
