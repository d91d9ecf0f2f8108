// SKELETON
package net.minecraft;

public class class_1317 {
    public static class class_1319 {
    }
}
