// Stand-in for Minecraft's RecipeMatcher (class_1662): counts the items offered for recipe matching.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_1662 {
    private final List<class_1799> inputs = new ArrayList<>();

    /** Records a non-empty stack as available input. */
    public void method_7400(class_1799 stack) {
        if (!stack.method_7960()) inputs.add(stack.method_7972());
    }
}
