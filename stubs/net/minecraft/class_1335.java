// SKELETON
package net.minecraft;

public class class_1335 {
    public static class class_1336 {
    }
}
