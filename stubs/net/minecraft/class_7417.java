// Stand-in for Minecraft's TextContent (class_7417): what a text says, before its siblings.
package net.minecraft;

public interface class_7417 {
    /** The plain string of this content; no language is loaded, so a translation shows its key. */
    default String plainString() { return ""; }

    record Literal(String text) implements class_7417 {
        public String plainString() { return text; }
    }

    record Translatable(String key, Object[] args) implements class_7417 {
        public String plainString() { return key; }

        // Arguments compare by content, as two texts made from the same key and arguments are equal.
        @Override public boolean equals(Object o) { return o instanceof Translatable t && t.key.equals(key) && java.util.Arrays.equals(t.args, args); }
        @Override public int hashCode() { return 31 * key.hashCode() + java.util.Arrays.hashCode(args); }
    }
}
