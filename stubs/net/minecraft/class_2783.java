// Stand-in for Minecraft's EntityStatusEffectS2CPacket (class_2783): an entity got a status effect.
package net.minecraft;

public class class_2783 implements class_2596<class_2602> {
    /**
     * Both arguments are dropped here, while Minecraft's packet carries them.
     */
    public class_2783(int entityId, class_1293 effect) {
    }
}
