// SKELETON
package net.minecraft;

public interface class_4597 {
    public static class class_4598 {
    }
}
