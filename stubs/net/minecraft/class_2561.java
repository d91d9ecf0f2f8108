// SKELETON
package net.minecraft;

public class class_2561 {
    public static class class_2562 {
    }
}
