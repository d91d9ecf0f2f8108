// Stand-in for Minecraft's EntityAnimationS2CPacket (class_2616): an entity's animation (swing, crit...).
package net.minecraft;

public class class_2616 implements class_2596<class_2602> {
    /**
     * Both arguments are dropped here, while Minecraft keeps the entity id and animation.
     */
    public class_2616(class_1297 entity, int animationId) {
    }
}
