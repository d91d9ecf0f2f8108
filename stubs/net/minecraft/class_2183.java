// SKELETON
package net.minecraft;

public class class_2183 {
    public static class class_2184 {
    }
}
