// Stand-in for Minecraft's GameJoinS2CPacket (class_2678): sent when a player joins.
package net.minecraft;

public class class_2678 implements class_2596<class_2602> {
}
