// Stand-in for Minecraft's MathHelper (class_3532): the small maths helpers the mod calls.
package net.minecraft;

public class class_3532 {
    /**
     * Sine and cosine are exact here, unlike Minecraft, which reads both from a precomputed table,
     * so results can differ slightly.
     */
    public static float method_15374(float rad) { return (float) Math.sin(rad); }
    public static float method_15362(float rad) { return (float) Math.cos(rad); }
    public static float method_15355(float v) { return (float) Math.sqrt(v); }
    public static int method_15357(double v) { return (int) Math.floor(v); }
    public static int method_15375(float v) { return (int) Math.floor(v); }
    public static float method_15379(float v) { return Math.abs(v); }
    public static double method_15349(double y, double x) { return Math.atan2(y, x); }

    public static int method_15340(int v, int min, int max) { return Math.min(Math.max(v, min), max); }
    public static float method_15363(float v, float min, float max) { return v < min ? min : Math.min(v, max); }
    public static double method_15350(double v, double min, double max) { return v < min ? min : Math.min(v, max); }

    /** Wraps an angle in degrees into [-180, 180). */
    public static float method_15393(float deg) {
        float f = deg % 360.0f;
        if (f >= 180.0f) f -= 360.0f;
        if (f < -180.0f) f += 360.0f;
        return f;
    }

    public static double method_15338(double deg) {
        double d = deg % 360.0;
        if (d >= 180.0) d -= 360.0;
        if (d < -180.0) d += 360.0;
        return d;
    }

    public static float method_16439(float delta, float start, float end) { return start + delta * (end - start); }
    public static double method_16436(double delta, double start, double end) { return start + delta * (end - start); }

    /** Interpolates between two angles in degrees the short way round. */
    public static float method_17821(float delta, float start, float end) {
        return start + delta * method_15393(end - start);
    }

    public static float method_22450(float v) { return v - (float) Math.floor(v); }
}
