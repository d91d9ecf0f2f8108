// SKELETON
package net.minecraft;

public class class_2440 {
    public static class class_2441 {
    }
}
