// SKELETON
package net.minecraft;

public class class_2689 {
    public static class class_2690 {
    }
}
