// Stand-in for Minecraft's PathNodeType (class_7): kinds of path node a mob can be given a penalty for.
package net.minecraft;

public enum class_7 {
    field_18, field_14, field_9, field_3
}
