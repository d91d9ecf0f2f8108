// Stand-in for Minecraft's MovementType (class_1313): who or what moves an entity.
package net.minecraft;

public enum class_1313 {
    field_6308, field_6310
}
