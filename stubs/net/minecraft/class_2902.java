// SKELETON
package net.minecraft;

public class class_2902 {
    public static class class_2903 {
    }
}
