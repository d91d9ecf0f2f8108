// SKELETON
package net.minecraft;

public class class_1792 {
    public static class class_1793 {
    }
}
