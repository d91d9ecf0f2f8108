// SKELETON
package net.minecraft;

public class class_3959 {
    public static class class_242 {
    }
    public static class class_3960 {
    }
}
