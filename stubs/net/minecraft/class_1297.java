// SKELETON
package net.minecraft;

public class class_1297 {
    public static class class_4738 {
    }
    public static class class_5529 {
    }
}
