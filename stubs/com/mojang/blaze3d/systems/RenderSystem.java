// Stand-in for Mojang's RenderSystem (blaze3d): the render state the mod sets, kept as plain values; no GL calls.
package com.mojang.blaze3d.systems;

import java.util.function.Supplier;
import net.minecraft.class_2960;
import net.minecraft.class_5944;

public final class RenderSystem {
    private static boolean blend;
    private static boolean depthTest;
    private static boolean cull = true;
    private static boolean depthMask = true;
    private static final float[] shaderColor = {1f, 1f, 1f, 1f};
    private static final class_2960[] shaderTextures = new class_2960[12];
    private static Supplier<class_5944> shader;

    private RenderSystem() {
    }

    public static void enableBlend() { blend = true; }
    public static void disableBlend() { blend = false; }
    public static void defaultBlendFunc() { }
    public static void enableDepthTest() { depthTest = true; }
    public static void disableDepthTest() { depthTest = false; }
    public static void enableCull() { cull = true; }
    public static void disableCull() { cull = false; }
    public static void depthMask(boolean mask) { depthMask = mask; }

    public static void setShader(Supplier<class_5944> program) { shader = program; }

    public static void setShaderTexture(int slot, class_2960 texture) {
        shaderTextures[slot] = texture;
    }

    public static void setShaderColor(float red, float green, float blue, float alpha) {
        shaderColor[0] = red;
        shaderColor[1] = green;
        shaderColor[2] = blue;
        shaderColor[3] = alpha;
    }
}
