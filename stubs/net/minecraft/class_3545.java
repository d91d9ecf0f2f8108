// SKELETON
package net.minecraft;

public class class_3545<T, U> {
}
