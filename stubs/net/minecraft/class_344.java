// Stand-in for Minecraft's TexturedButtonWidget (class_344): a button drawn from a texture region (never drawn here).
package net.minecraft;

public class class_344 extends class_4185 {
    protected final class_2960 field_2127;
    protected final int field_2126;
    protected final int field_2125;
    protected final int field_19079;
    protected final int field_2124;
    protected final int field_19080;

    public class_344(int x, int y, int width, int height, int u, int v, int hoveredVOffset, class_2960 texture,
                     int textureWidth, int textureHeight, class_4241 onPress, class_2561 message) {
        super(x, y, width, height, message, onPress, field_40754);
        this.field_2127 = texture;
        this.field_2126 = u;
        this.field_2125 = v;
        this.field_19079 = hoveredVOffset;
        this.field_2124 = textureWidth;
        this.field_19080 = textureHeight;
    }
}
