// Stand-in for Minecraft's BowItem (class_1753): only its pull-progress formula is used.
package net.minecraft;

public class class_1753 extends class_1792 {
    public class_1753(class_1792.class_1793 settings) { super(settings); }

    /** Pull progress after {@code useTicks} ticks of drawing: rises to 1 at 20 ticks. */
    public static float method_7722(int useTicks) {
        float f = (float) useTicks / 20.0f;
        f = (f * f + f * 2.0f) / 3.0f;
        return Math.min(f, 1.0f);
    }
}
