// Stand-in for Mojang's RenderSystem (blaze3d): the shader colour and textures the mod sets, kept as plain values; other render state is ignored; no GL calls.
package com.mojang.blaze3d.systems;

import java.util.function.Supplier;
import net.minecraft.class_2960;
import net.minecraft.class_5944;

public final class RenderSystem {
    private static final float[] shaderColor = {1f, 1f, 1f, 1f};
    private static final class_2960[] shaderTextures = new class_2960[12];

    private RenderSystem() {
    }

    public static void enableBlend() { }
    public static void disableBlend() { }
    public static void defaultBlendFunc() { }
    public static void enableDepthTest() { }
    public static void disableDepthTest() { }
    public static void enableCull() { }
    public static void disableCull() { }
    public static void depthMask(boolean mask) { }

    /**
     * This never calls the supplier; blaze3d calls it for the current shader.
     */
    public static void setShader(Supplier<class_5944> program) { }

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
