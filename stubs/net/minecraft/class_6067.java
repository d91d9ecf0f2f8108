// SKELETON
package net.minecraft;

public interface class_6067 {
}
