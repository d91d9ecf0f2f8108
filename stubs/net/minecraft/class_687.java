// SKELETON
package net.minecraft;

public class class_687 {
    public static class class_688 {
    }
}
