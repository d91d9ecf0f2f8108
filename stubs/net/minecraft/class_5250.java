// Stand-in for Minecraft's MutableText (class_5250): a text whose style and siblings can be changed.
package net.minecraft;

import java.util.List;
import java.util.Objects;
import java.util.function.UnaryOperator;

public class class_5250 implements class_2561 {
    private final class_7417 content;
    private final List<class_2561> siblings;
    private class_2583 style;

    class_5250(class_7417 content, List<class_2561> siblings, class_2583 style) {
        this.content = content;
        this.siblings = siblings;
        this.style = style;
    }

    public class_7417 method_10851() { return content; }
    public class_2583 method_10866() { return style; }
    public List<class_2561> method_10855() { return siblings; }

    public class_5250 method_10862(class_2583 style) {
        this.style = style;
        return this;
    }

    public class_5250 method_10852(class_2561 text) {
        siblings.add(text);
        return this;
    }

    public class_5250 method_27693(String text) { return method_10852(class_2561.method_43470(text)); }

    public class_5250 method_27692(class_124 formatting) {
        this.style = style.method_27706(formatting);
        return this;
    }

    public class_5250 method_27695(class_124... formattings) {
        for (class_124 f : formattings) method_27692(f);
        return this;
    }

    @Override public boolean equals(Object o) {
        return o instanceof class_5250 t && t.content.equals(content) && t.style.equals(style) && t.siblings.equals(siblings);
    }

    @Override public int hashCode() { return Objects.hash(content, style, siblings); }

    /**
     * Gives only the plain string, unlike Minecraft, whose MutableText prints its content together
     * with its style and siblings.
     */
    @Override public String toString() { return getString(); }
}
