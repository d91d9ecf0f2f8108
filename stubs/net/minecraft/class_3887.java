// SKELETON
package net.minecraft;

public class class_3887<T, U> {
}
