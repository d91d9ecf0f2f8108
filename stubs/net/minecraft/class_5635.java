// SKELETON
package net.minecraft;

public class class_5635 {
}
