// Stand-in for Minecraft's ClickType (class_5536): which mouse button clicked a slot.
package net.minecraft;

/**
 * No constants, unlike Minecraft's left and right.
 */
public enum class_5536 {
}
