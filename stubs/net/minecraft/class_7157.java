// Stand-in for Minecraft's CommandRegistryAccess (class_7157): registry lookups handed to command registration.
package net.minecraft;

public class class_7157 {
}
