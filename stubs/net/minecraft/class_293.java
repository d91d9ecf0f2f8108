// Stand-in for Minecraft's VertexFormat (class_293): a named format; holds no elements, since nothing draws.
package net.minecraft;

public class class_293 {
    public class_293(String name) {
    }

    // DrawMode
    public enum class_5596 {
        field_27382
    }
}
