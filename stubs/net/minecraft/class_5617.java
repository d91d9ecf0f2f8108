// SKELETON
package net.minecraft;

public class class_5617 {
    public static class class_5618 {
    }
}
