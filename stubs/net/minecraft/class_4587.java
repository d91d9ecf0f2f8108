// SKELETON
package net.minecraft;

public class class_4587 {
    public static class class_4665 {
    }
}
