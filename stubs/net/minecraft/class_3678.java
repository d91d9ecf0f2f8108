// SKELETON
package net.minecraft;

public interface class_3678 {
}
