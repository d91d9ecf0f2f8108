// SKELETON
package net.minecraft;

public class class_694 {
    public static class class_695 {
    }
}
