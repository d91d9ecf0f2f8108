// Stand-in for Minecraft's RecipeMatcher (class_1662): takes the items offered for recipe matching; nothing is matched.
package net.minecraft;

public class class_1662 {
    public void method_7400(class_1799 stack) { }
}
