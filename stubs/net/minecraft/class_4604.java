// Stand-in for Minecraft's Frustum (class_4604): the view volume; everything counts as visible.
package net.minecraft;

public class class_4604 {
}
