package bond.thematic.api.registries.data.bars;

/**
 * The bars the HUD can show in place of the food bar: where each sits in the HUD icons texture (a
 * 5-pixel background row with its fill row just below) and the colour of its text.
 */
public enum BarType {
    /**
     * Bars are 10 pixels apart: a background row at v and its fill row at v + 5. SPEED's fill is
     * at 54, and a new bar would go at 119.
     */
    SPEED(0, 49, 0xFFFF55),
    HEAT_VISION(0, 59, 0xFF5555),
    HAND_BEAM(0, 69, 0x55FF55),
    SUPER_BREATH(0, 79, 0xFFFFFF),
    WATER_SHIELD(0, 89, 0x5555FF),
    BLUE(0, 99, 0x55FFFF),
    FROST_BREATH(0, 109, 0xAAFFFF);

    private final int uOffset;
    private final int vOffset;
    private final int color;

    BarType(int uOffset, int vOffset, int color) {
        this.uOffset = uOffset;
        this.vOffset = vOffset;
        this.color = color;
    }

    public int getUOffset() {
        return uOffset;
    }

    public int getVOffset() {
        return vOffset;
    }

    public int getColor() {
        return color;
    }
}
