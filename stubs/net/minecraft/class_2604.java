// Stand-in for Minecraft's EntitySpawnS2CPacket (class_2604): what a client needs to spawn an entity.
package net.minecraft;

import java.util.UUID;

public class class_2604 implements class_2596<class_2602> {
    private final int id;
    private final UUID uuid;
    private final double x, y, z, velocityX, velocityY, velocityZ;
    private final float pitch, yaw;
    private final int entityData;

    public class_2604(class_1297 entity, int entityData) {
        this.id = entity.method_5628();
        this.uuid = entity.method_5667();
        this.x = entity.method_23317();
        this.y = entity.method_23318();
        this.z = entity.method_23321();
        class_243 v = entity.method_18798();
        this.velocityX = v.field_1352;
        this.velocityY = v.field_1351;
        this.velocityZ = v.field_1350;
        this.pitch = entity.method_36455();
        this.yaw = entity.method_36454();
        this.entityData = entityData;
    }

    public class_2604(class_1297 entity) { this(entity, 0); }

    public double method_11170() { return velocityX; }
    public double method_11172() { return velocityY; }
    public double method_11173() { return velocityZ; }
    public int method_11166() { return entityData; }
}
