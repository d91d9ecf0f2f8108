// SKELETON
package net.minecraft;

public class class_3853 {
    public static class class_1652 {
    }
}
