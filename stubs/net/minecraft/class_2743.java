// Stand-in for Minecraft's EntityVelocityUpdateS2CPacket (class_2743): an entity's velocity, sent to clients.
package net.minecraft;

public class class_2743 implements class_2596<class_2602> {
    /**
     * The entity is ignored here, while Minecraft's packet carries its id and velocity.
     */
    public class_2743(class_1297 entity) {
    }
}
