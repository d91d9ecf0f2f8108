// Stand-in for Minecraft's Npc (class_1655): marks villager-like entities.
package net.minecraft;

public interface class_1655 {
}
