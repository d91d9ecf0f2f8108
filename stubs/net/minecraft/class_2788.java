// Stand-in for Minecraft's SynchronizeRecipesS2CPacket (class_2788): the recipes sent to a client.
package net.minecraft;

public class class_2788 implements class_2596<class_2602> {
}
