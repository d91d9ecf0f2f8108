// SKELETON
package net.minecraft;

public class class_293 {
    public static class class_5596 {
    }
}
