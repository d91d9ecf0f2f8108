// Stand-in for Minecraft's SmallFireballEntity (class_1677): a small fireball; hitting something does nothing beyond the subclass's own handling.
package net.minecraft;

public class class_1677 extends class_3855 {
    public class_1677(class_1299<? extends class_1677> type, class_1937 world) {
        super(type, world);
    }

    public class_1677(class_1937 world, class_1309 owner, double velocityX, double velocityY, double velocityZ) {
        super(class_1299.field_6049, owner, velocityX, velocityY, velocityZ, world);
    }

    public class_1677(class_1937 world, double x, double y, double z, double velocityX, double velocityY, double velocityZ) {
        super(class_1299.field_6049, x, y, z, velocityX, velocityY, velocityZ, world);
    }
}
