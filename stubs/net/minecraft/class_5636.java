// Stand-in for Minecraft's CameraSubmersionType (class_5636).
package net.minecraft;

/**
 * Three constants, where Minecraft has four.
 */
public enum class_5636 {
    field_27885,
    field_27886,
    field_27888
}
