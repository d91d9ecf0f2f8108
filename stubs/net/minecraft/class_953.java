// SKELETON
package net.minecraft;

public class class_953<T> {
}
