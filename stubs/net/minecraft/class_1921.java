// SKELETON
package net.minecraft;

public class class_1921 {
    public static class class_4688 {
    }
}
