// SKELETON
package net.minecraft;

public enum class_1304 {
    ;
    public static class class_1305 {
    }
}
