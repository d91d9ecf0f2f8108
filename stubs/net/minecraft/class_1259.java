// Stand-in for Minecraft's BossBar (class_1259): a boss bar; nothing of it is kept or shown.
package net.minecraft;

import java.util.UUID;

public abstract class class_1259 {
    public class_1259(UUID uuid, class_2561 name, class_1260 color, class_1261 style) {
    }

    public void method_5408(float percent) { }

    public class_1259 method_5406(boolean darkenSky) {
        return this;
    }

    public enum class_1260 {
        field_5786
    }

    public enum class_1261 {
        field_5795
    }
}
