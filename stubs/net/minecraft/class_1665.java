// SKELETON
package net.minecraft;

public class class_1665 {
    public static class class_1666 {
    }
}
