// Stand-in for Minecraft's RecipeBookCategory (class_5421).
package net.minecraft;

public enum class_5421 {
    field_25763, field_25764, field_25765, field_25766
}
