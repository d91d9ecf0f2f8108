// Stand-in for Minecraft's JumpControl (class_1334): a mob's pending jump request.
package net.minecraft;

public class class_1334 {
    private final class_1308 entity;
    protected boolean field_6365;

    public class_1334(class_1308 entity) {
        this.entity = entity;
    }

    public void method_6234() {
        // Jumps at once here; Minecraft sets a jumping flag.
        if (field_6365) {
            entity.method_6043();
            field_6365 = false;
        }
    }
}
