// Stand-in for GeckoLib's Color: an ARGB colour packed in one int.
package software.bernie.geckolib.core.object;

public record Color(int argbInt) {
    public static final Color WHITE = new Color(0xFFFFFFFF);

    public int getAlpha() {
        return argbInt >>> 24;
    }

    public int getRed() {
        return (argbInt >> 16) & 0xFF;
    }

    public int getGreen() {
        return (argbInt >> 8) & 0xFF;
    }

    public int getBlue() {
        return argbInt & 0xFF;
    }

    public float getAlphaFloat() {
        return getAlpha() / 255f;
    }

    public float getRedFloat() {
        return getRed() / 255f;
    }

    public float getGreenFloat() {
        return getGreen() / 255f;
    }

    public float getBlueFloat() {
        return getBlue() / 255f;
    }
}
