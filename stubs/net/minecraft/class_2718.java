// Stand-in for Minecraft's RemoveEntityStatusEffectS2CPacket (class_2718): an entity lost a status effect.
package net.minecraft;

public class class_2718 implements class_2596<class_2602> {
    private final int entityId;
    private final class_1291 effectType;

    public class_2718(int entityId, class_1291 effectType) {
        this.entityId = entityId;
        this.effectType = effectType;
    }

    public class_1297 method_11767(class_1937 world) { return world.method_8469(entityId); }

    public class_1291 method_11768() { return effectType; }
}
