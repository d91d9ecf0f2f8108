// SKELETON
package net.minecraft;

public class class_3730 {
}
