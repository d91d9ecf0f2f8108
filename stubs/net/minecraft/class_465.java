// SKELETON
package net.minecraft;

public class class_465<T> {
}
