// SKELETON
package net.minecraft;

public class class_583<T> {
}
