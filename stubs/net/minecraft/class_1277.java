// SKELETON
package net.minecraft;

public interface class_1277 {
}
