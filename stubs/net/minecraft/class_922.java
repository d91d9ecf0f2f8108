// SKELETON
package net.minecraft;

public class class_922<T, U> {
}
