// Stand-in for Minecraft's Perspective (class_5498): the camera perspective; the stand-in client stays in first person.
package net.minecraft;

public enum class_5498 {
    field_26664;

    /**
     * Always true: only first person exists, unlike Minecraft's three perspectives.
     */
    public boolean method_31034() {
        return this == field_26664;
    }
}
