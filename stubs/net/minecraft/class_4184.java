// Stand-in for Minecraft's Camera (class_4184): follows its focused entity's eye position and rotation.
package net.minecraft;

import org.joml.Quaternionf;

/**
 * Places the camera at the focused entity's eye with its yaw and pitch; unlike Minecraft, the
 * third-person and inverse views neither pull the camera back nor flip it.
 */
public class class_4184 {
    protected class_1297 field_18711;
    protected boolean field_18719;
    private class_243 pos = new class_243(0, 0, 0);
    private float pitch;
    private float yaw;
    private final Quaternionf rotation = new Quaternionf();

    public void method_19321(class_1922 area, class_1297 focusedEntity, boolean thirdPerson, boolean inverseView, float tickDelta) {
        this.field_18711 = focusedEntity;
        this.field_18719 = thirdPerson;
        method_19325(focusedEntity.method_36454(), focusedEntity.method_36455());
        class_243 at = focusedEntity.method_30950(tickDelta);
        this.pos = new class_243(at.field_1352, at.field_1351 + focusedEntity.method_5751(), at.field_1350);
    }

    protected void method_19325(float yaw, float pitch) {
        this.pitch = pitch;
        this.yaw = yaw;
        rotation.rotationYXZ(-yaw * ((float) Math.PI / 180f), pitch * ((float) Math.PI / 180f), 0.0f);
    }

    public class_243 method_19326() { return pos; }
    public float method_19329() { return pitch; }
    public float method_19330() { return yaw; }
    public Quaternionf method_23767() { return rotation; }
    public class_1297 method_19331() { return field_18711; }
    public boolean method_19333() { return field_18719; }

    // No fluids are simulated around the camera.
    public class_5636 method_19334() {
        return class_5636.field_27888;
    }
}
