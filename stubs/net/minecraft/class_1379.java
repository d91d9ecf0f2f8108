// SKELETON
package net.minecraft;

public class class_1379 {
}
