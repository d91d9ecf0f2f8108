// Stand-in for Minecraft's Explosion (class_1927): an explosion's source, place and power; nothing is destroyed or damaged.
package net.minecraft;

public class class_1927 {
    private final class_1937 world;
    private final class_1297 entity;
    private final double x, y, z;
    private final float power;
    private final boolean createFire;

    public class_1927(class_1937 world, class_1297 entity, double x, double y, double z, float power, boolean createFire) {
        this.world = world;
        this.entity = entity;
        this.x = x;
        this.y = y;
        this.z = z;
        this.power = power;
        this.createFire = createFire;
    }
}
