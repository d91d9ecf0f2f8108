// Stand-in for Minecraft's Heightmap (class_2902); its Type names which surface is measured.
package net.minecraft;

public class class_2902 {
    public enum class_2903 {
        field_13203
    }
}
