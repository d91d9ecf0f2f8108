// SKELETON
package net.minecraft;

public interface class_3883<T, U> {
}
