// SKELETON
package net.minecraft;

public class class_2540 {
    public static class class_7461 {
    }
}
