// SKELETON
package net.minecraft;

public class class_239 {
    public static class class_240 {
    }
}
