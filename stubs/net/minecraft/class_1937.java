// SKELETON
package net.minecraft;

public class class_1937 {
    public static class class_7867 {
    }
}
