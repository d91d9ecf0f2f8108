// Stand-in for Minecraft's WorldRenderer (class_761): only the light-map packing the mod calls; draws nothing.
package net.minecraft;

public class class_761 {
    // Packs the world's light level at pos as sky (high half) and block (low half) light, as the light map expects.
    public static int method_23794(class_1937 world, class_2338 pos) {
        int level = world.method_22339(pos);
        // One level fills both halves; Minecraft reads sky and block light separately.
        return level << 20 | level << 4;
    }
}
