// Stand-in for Minecraft's OverlayTexture (class_4608): the packed overlay coordinates; the default is no overlay.
package net.minecraft;

public class class_4608 {
    public static final int field_21444 = method_23625(0, 10);

    public static int method_23625(int u, int v) {
        return u | v << 16;
    }
}
