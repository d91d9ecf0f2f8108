package bond.thematic.api.util;

import org.jetbrains.annotations.Nullable;

/**
 * Colour parsing for the hex colours written in suit and ability options.
 */
public class ThematicColorHelper {

    /**
     * Reads "#RRGGBB", "RRGGBB" or "0xRRGGBB" (an eight-digit ARGB value loses its alpha) and
     * returns the RGB part. Null, blank or unreadable text gives the default unchanged.
     */
    public static int parseHexRgbOrDefault(@Nullable String text, int defaultColor) {
        if (text == null) return defaultColor;
        String hex = text.trim();
        if (hex.startsWith("#")) {
            hex = hex.substring(1);
        } else if (hex.startsWith("0x") || hex.startsWith("0X")) {
            hex = hex.substring(2);
        }
        // Checked after the prefix is removed; three-digit shorthand gives the default.
        if (hex.length() != 6 && hex.length() != 8) return defaultColor;
        try {
            // Parsed as a long because eight digits can overflow an int; the mask drops alpha.
            // Example: "#80FF0000" gives 0xFF0000.
            return (int) (Long.parseLong(hex, 16) & 0xFFFFFF);
        } catch (NumberFormatException e) {
            return defaultColor;
        }
    }

    /** The colour with its alpha byte cleared, e.g. 0xFFFF0000 gives 0x00FF0000. */
    public static int zeroAlpha(int color) {
        return color & 0x00FFFFFF;
    }
}
