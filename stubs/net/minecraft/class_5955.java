// SKELETON
package net.minecraft;

public class class_5955 {
    public static class class_5811 {
    }
}
