// SKELETON
package net.minecraft;

public class class_459 {
    public static class class_462 {
    }
}
