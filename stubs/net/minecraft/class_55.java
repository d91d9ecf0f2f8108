// SKELETON
package net.minecraft;

public class class_55 {
    public static class class_56 {
    }
}
