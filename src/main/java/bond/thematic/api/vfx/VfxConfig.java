/*
 * Immutable record of the parameters needed to draw one effect, passed whole inside the effect
 * packet. Builder starts every field at the DEFAULT_ constants, so callers set only what differs.
 * toBuilder copies an existing config so a registered preset can be tweaked without changing it.
 * The texture is held as a string, with the empty string meaning none, and is turned back into an
 * identifier on demand.
 */
package bond.thematic.api.vfx;

import net.minecraft.class_2960;

/**
 * VFX configuration — Builder pattern.
 *
 * Sever → Client flow:
 *   VfxAPI.triggerVFX(world, pos, config)          // server gửi
 *   VfxManager.spawn(config, pos, ...)             // client nhận
 *
 * Hỗ trợ 2 mode:
 *   Fire-and-forget  → config truyền thẳng qua S2CVfxPacket, không cần registry
 *   Session-based    → config kèm sessionId để stop sau này
 */
public record VfxConfig(
        VfxType type,
        VfxLifecycle lifecycle,
        float radius,
        float height,
        int density,
        int duration,   // tick
        int colorARGB,
        String texture  // namespaced id as string; "" = không dùng
) {
    // Geo particle parameters
    public static final float DEFAULT_RADIUS  = 5.0f;
    public static final float DEFAULT_HEIGHT  = 2.0f;
    public static final int   DEFAULT_DENSITY = 20;
    public static final int   DEFAULT_DURATION = 30;
    public static final int   DEFAULT_COLOR = 0x80FFFFFF;
    public static final VfxType DEFAULT_TYPE      = VfxType.BURST;
    public static final VfxLifecycle DEFAULT_LIFECYCLE = VfxLifecycle.ONCE;

    /**
     * An empty texture maps to null, matching the builder's rule that a null texture is stored as
     * ""; any other text is parsed back into an identifier.
     */
    public class_2960 textureId() {
        return texture.isEmpty() ? null : class_2960.method_12829(texture);
    }

    // ── Builder entry point ──────────────────────────────────────────────────

    public static Builder create() { return new Builder(); }

    /** Trả builder pre-populated từ config hiện tại — dùng cho `triggerVFX(pos, name, builder -> ...)`. */
    public Builder toBuilder() {
        // Round-trips the texture through an identifier because the builder's texture setter takes
        // an identifier; an empty texture passes null, which the setter stores again as "".
        return new Builder()
                .type(type)
                .lifecycle(lifecycle)
                .radius(radius)
                .height(height)
                .density(density)
                .duration(duration)
                .color(colorARGB)
                .texture(texture.isEmpty() ? null : class_2960.method_12829(texture));
    }

    // ── Builder ──────────────────────────────────────────────────────────────

    public static class Builder {
        private VfxType      type      = DEFAULT_TYPE;
        private VfxLifecycle lifecycle = DEFAULT_LIFECYCLE;
        private float        radius    = DEFAULT_RADIUS;
        private float        height    = DEFAULT_HEIGHT;
        private int          density   = DEFAULT_DENSITY;
        private int          duration  = DEFAULT_DURATION;
        private int          colorARGB = DEFAULT_COLOR;
        /**
         * The empty string means no texture, so a record built without calling texture() carries
         * "".
         */
        private String       texture   = "";

        private Builder() {}

        public Builder type(VfxType type)           { this.type = type;           return this; }
        public Builder lifecycle(VfxLifecycle lc)   { this.lifecycle = lc;        return this; }
        public Builder radius(float radius)         { this.radius = radius;       return this; }
        public Builder height(float height)         { this.height = height;       return this; }
        public Builder density(int density)         { this.density = density;     return this; }
        public Builder duration(int ticks)          { this.duration = ticks;      return this; }
        public Builder color(int colorARGB)         { this.colorARGB = colorARGB; return this; }
        /**
         * Null clears the texture to ""; otherwise the identifier's string form is stored, so
         * build() never passes null into the record's texture.
         */
        public Builder texture(class_2960 texture)  { this.texture = texture == null ? "" : texture.toString(); return this; }

        public VfxConfig build() {
            return new VfxConfig(type, lifecycle, radius, height, density, duration, colorARGB, texture);
        }
    }
}
