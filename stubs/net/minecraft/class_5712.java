// SKELETON
package net.minecraft;

public class class_5712 {
    public static class class_7397 {
    }
}
