// Stand-in for shedaniel math's Color (used by REI and Cloth Config): an ARGB colour held as one int.
package me.shedaniel.math;

public final class Color {
    private final int color;

    private Color(int color) {
        this.color = color;
    }

    /** The RGB colour with full alpha (0xFF). */
    public static Color ofOpaque(int rgb) {
        return new Color(0xFF000000 | rgb);
    }

    /** The colour as an ARGB int. */
    public int getColor() {
        return color;
    }
}
