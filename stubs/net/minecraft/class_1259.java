// Stand-in for Minecraft's BossBar (class_1259): name, colour, style and fill of a boss bar.
package net.minecraft;

import java.util.UUID;

public abstract class class_1259 {
    private final UUID uuid;
    private final class_2561 name;
    private final class_1260 color;
    private final class_1261 style;
    private float percent = 1.0f;
    private boolean darkenSky;

    public class_1259(UUID uuid, class_2561 name, class_1260 color, class_1261 style) {
        this.uuid = uuid;
        this.name = name;
        this.color = color;
        this.style = style;
    }

    public void method_5408(float percent) { this.percent = percent; }

    public class_1259 method_5406(boolean darkenSky) {
        this.darkenSky = darkenSky;
        return this;
    }

    public enum class_1260 {
        field_5786
    }

    public enum class_1261 {
        field_5795
    }
}
