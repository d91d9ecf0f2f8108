// SKELETON
package net.minecraft;

public class class_4095 {
    public static class class_5303 {
    }
}
