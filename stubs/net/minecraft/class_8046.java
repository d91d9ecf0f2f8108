// SKELETON
package net.minecraft;

public interface class_8046 {
}
