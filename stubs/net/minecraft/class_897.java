// SKELETON
package net.minecraft;

public class class_897<T> {
}
