// Stand-in for Minecraft's RenderPhase (class_4668): a named piece of render state; its setup/cleanup actions are never run.
package net.minecraft;

public class class_4668 {
    public static final class_4668 field_29429 = new class_4668("lightning_program", () -> { }, () -> { });
    public static final class_4668 field_21350 = new class_4668("weather_target", () -> { }, () -> { });
    public static final class_4668 field_21367 = new class_4668("lightning_transparency", () -> { }, () -> { });
    public static final class_4668 field_21348 = new class_4668("lequal_depth_test", () -> { }, () -> { });
    public static final class_4671 field_21345 = new class_4671("cull", false);

    protected final String name;

    public class_4668(String name, Runnable beginAction, Runnable endAction) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }

    // Cull: a phase that is on or off.
    public static class class_4671 extends class_4668 {
        public class_4671(String name, boolean enabled) {
            // The on/off value is dropped here, unlike Minecraft.
            super(name, () -> { }, () -> { });
        }
    }
}
