// Stand-in for Minecraft's EntitySpawnS2CPacket (class_2604): what a client needs to spawn an entity (its velocity and entity data).
package net.minecraft;

public class class_2604 implements class_2596<class_2602> {
    private final double velocityX, velocityY, velocityZ;
    private final int entityData;

    public class_2604(class_1297 entity, int entityData) {
        class_243 v = entity.method_18798();
        // These are kept unclamped, while Minecraft clamps each one to ±3.9.
        this.velocityX = v.field_1352;
        this.velocityY = v.field_1351;
        this.velocityZ = v.field_1350;
        this.entityData = entityData;
    }

    public double method_11170() { return velocityX; }
    public double method_11172() { return velocityY; }
    public double method_11173() { return velocityZ; }
    public int method_11166() { return entityData; }
}
