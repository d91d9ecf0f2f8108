// SKELETON
package net.minecraft;

public class class_591<T> {
}
