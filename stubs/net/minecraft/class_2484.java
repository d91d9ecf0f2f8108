// SKELETON
package net.minecraft;

public class class_2484 {
    public static class class_2486 {
    }
}
