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
    }
}
