// SKELETON
package net.minecraft;

public class class_350<T> {
    public static class class_351 {
    }
}
