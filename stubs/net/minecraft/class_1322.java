// SKELETON
package net.minecraft;

public class class_1322 {
    public static class class_1323 {
    }
}
