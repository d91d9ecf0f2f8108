// Stand-in for Minecraft's WitherSkullEntity (class_1687): a flying skull that hurts and withers what it hits, then is gone (no explosion is simulated).
package net.minecraft;

public class class_1687 extends class_1668 {
    public class_1687(class_1299<? extends class_1687> type, class_1937 world) {
        super(type, world);
    }

    public class_1687(class_1937 world, class_1309 owner, double directionX, double directionY, double directionZ) {
        super(class_1299.field_6130, owner, directionX, directionY, directionZ, world);
    }

    @Override
    protected void method_7454(class_3966 hit) {
        class_1297 target = hit.method_17782();
        // Wither fixed at 200 ticks; Minecraft's depends on difficulty.
        if (target.method_5643(class_8109.create("wither_skull", this, method_24921()), 8.0f) && target instanceof class_1309 living)
            living.method_37222(new class_1293(class_1294.field_5920, 200, 1), method_24921());
    }

    @Override
    protected void method_7488(class_239 hitResult) {
        super.method_7488(hitResult);
        if (!method_37908().field_9236) method_31472();
    }
}
