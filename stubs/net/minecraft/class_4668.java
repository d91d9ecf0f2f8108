// SKELETON
package net.minecraft;

public class class_4668 {
    public static class class_4671 {
    }
}
