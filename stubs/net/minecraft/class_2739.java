// Stand-in for Minecraft's EntityTrackerUpdateS2CPacket (class_2739): tracked data changes of an entity.
package net.minecraft;

public class class_2739 implements class_2596<class_2602> {
}
