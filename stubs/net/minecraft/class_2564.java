// Stand-in for Minecraft's Texts (class_2564): text helpers.
package net.minecraft;

public class class_2564 {
    /** Gives text the properties of style that its own style leaves unset. */
    public static class_5250 method_10889(class_5250 text, class_2583 style) {
        if (!style.equals(class_2583.field_24360)) text.method_10862(text.method_10866().method_27702(style));
        return text;
    }
}
