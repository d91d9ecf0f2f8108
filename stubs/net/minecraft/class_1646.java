// Stand-in for Minecraft's VillagerEntity (class_1646).
package net.minecraft;

public class class_1646 extends class_1314 implements class_1655 {
    private final class_3850 villagerData = new class_3850(1);

    public class_1646(class_1299<? extends class_1646> type, class_1937 world) {
        super(type, world);
    }

    public class_3850 method_7231() { return villagerData; }
}
