// Stand-in for Minecraft's EntityVelocityUpdateS2CPacket (class_2743): an entity's velocity, sent to clients.
package net.minecraft;

public class class_2743 implements class_2596<class_2602> {
    private final int id;
    private final class_243 velocity;

    public class_2743(class_1297 entity) {
        this.id = entity.method_5628();
        this.velocity = entity.method_18798();
    }
}
