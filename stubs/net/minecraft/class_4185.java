// SKELETON
package net.minecraft;

public class class_4185 {
    public static class class_4241 {
    }
}
