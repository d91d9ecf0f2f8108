// SKELETON
package net.minecraft;

public enum class_1934 {
}
