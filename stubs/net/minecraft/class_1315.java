// Stand-in for Minecraft's EntityData (class_1315): data a mob carries through its initial spawn.
package net.minecraft;

public interface class_1315 {
}
