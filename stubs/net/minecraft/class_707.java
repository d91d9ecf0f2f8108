// SKELETON
package net.minecraft;

public interface class_707<T> {
}
