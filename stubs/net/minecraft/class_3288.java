// SKELETON
package net.minecraft;

public class class_3288 {
    public static class class_3289 {
    }
}
