// SKELETON
package net.minecraft;

public class class_1738 {
    public static class class_8051 {
    }
}
