// Stand-in for Minecraft's ModelTransformationMode (class_811): where an item model is being shown.
package net.minecraft;

public enum class_811 {
    field_4320,
    field_4318,
    field_4319
}
