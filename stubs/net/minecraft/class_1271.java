// SKELETON
package net.minecraft;

public class class_1271<T> {
}
