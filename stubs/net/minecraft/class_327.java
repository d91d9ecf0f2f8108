// Stand-in for Minecraft's TextRenderer (class_327): measures text with a fixed advance per character; draws nothing.
package net.minecraft;

public class class_327 {
    public static final int GLYPH_ADVANCE = 6;

    public int method_1727(String text) {
        return text == null ? 0 : text.codePointCount(0, text.length()) * GLYPH_ADVANCE;
    }

    public int method_27525(class_2561 text) {
        return method_1727(text.getString());
    }

    public int method_30880(class_5481 text) {
        return method_1727(text.asString());
    }

    // trimToWidth: the longest prefix that fits in maxWidth.
    public String method_27523(String text, int maxWidth) {
        int chars = Math.max(0, maxWidth / GLYPH_ADVANCE);
        int count = text.codePointCount(0, text.length());
        return count <= chars ? text : text.substring(0, text.offsetByCodePoints(0, chars));
    }
}
