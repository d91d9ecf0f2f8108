// Stand-in for Minecraft's Explosion (class_1927): an explosion; nothing is destroyed or damaged.
package net.minecraft;

public class class_1927 {
}
