// SKELETON
package net.minecraft;

public enum class_2350 {
    ;
    public static class class_2351 {
    }
}
