// Stand-in for Minecraft's Style (class_2583): colour and bold/italic/... flags of a text, kept as data.
package net.minecraft;

import java.util.Objects;

public final class class_2583 {
    public static final class_2583 field_24360 = new class_2583(null, null, null, null, null, null);

    /**
     * Only the colour and five flags are kept, while Minecraft's Style also holds click and hover
     * events, insertion and font, so equals and hashCode here compare fewer properties.
     */
    private final class_5251 color;
    private final Boolean bold, italic, underlined, strikethrough, obfuscated;

    private class_2583(class_5251 color, Boolean bold, Boolean italic, Boolean underlined, Boolean strikethrough, Boolean obfuscated) {
        this.color = color;
        this.bold = bold;
        this.italic = italic;
        this.underlined = underlined;
        this.strikethrough = strikethrough;
        this.obfuscated = obfuscated;
    }

    public class_2583 method_27703(class_5251 color) {
        return new class_2583(color, bold, italic, underlined, strikethrough, obfuscated);
    }

    /** Applies one formatting: a colour replaces the colour, a style sets its flag, reset clears everything. */
    public class_2583 method_27706(class_124 f) {
        return switch (f) {
            case field_1067 -> new class_2583(color, true, italic, underlined, strikethrough, obfuscated);
            case field_1056 -> new class_2583(color, bold, true, underlined, strikethrough, obfuscated);
            case field_1073 -> new class_2583(color, bold, italic, true, strikethrough, obfuscated);
            case field_1055 -> new class_2583(color, bold, italic, underlined, true, obfuscated);
            case field_1051 -> new class_2583(color, bold, italic, underlined, strikethrough, true);
            case field_1070 -> field_24360;
            default -> method_27703(class_5251.method_27718(f));
        };
    }

    /** Fills every unset property from parent. */
    public class_2583 method_27702(class_2583 parent) {
        return new class_2583(color != null ? color : parent.color, bold != null ? bold : parent.bold,
                italic != null ? italic : parent.italic, underlined != null ? underlined : parent.underlined,
                strikethrough != null ? strikethrough : parent.strikethrough, obfuscated != null ? obfuscated : parent.obfuscated);
    }

    @Override public boolean equals(Object o) {
        return o instanceof class_2583 s && Objects.equals(color, s.color) && Objects.equals(bold, s.bold)
                && Objects.equals(italic, s.italic) && Objects.equals(underlined, s.underlined)
                && Objects.equals(strikethrough, s.strikethrough) && Objects.equals(obfuscated, s.obfuscated);
    }

    @Override public int hashCode() { return Objects.hash(color, bold, italic, underlined, strikethrough, obfuscated); }

    @Override public String toString() {
        return "Style{color=" + color + ", bold=" + bold + ", italic=" + italic + ", underlined=" + underlined
                + ", strikethrough=" + strikethrough + ", obfuscated=" + obfuscated + "}";
    }
}
