package bond.thematic.api.core.util;

import java.util.Locale;

/**
 * Entry points for easing by enum or by the name written in animation files.
 */
public class Easing {

    /**
     * Reads an easing name such as "easeInOutQuad" or "INOUTQUAD"; null and unknown names give
     * LINEAR.
     */
    public static Ease easeFromString(String string) {
        if (string == null) return Ease.LINEAR;
        // Locale.ROOT keeps the upper-casing independent of the user's language. Removing
        // underscores lets "ease_in_out_quad" match as well.
        String key = string.toUpperCase(Locale.ROOT).replace("_", "");
        // "EASEINOUTQUAD" becomes "INOUTQUAD".
        if (key.startsWith("EASE")) key = key.substring(4);
        try {
            return Ease.valueOf(key);
        } catch (IllegalArgumentException e) {
            return Ease.LINEAR;
        }
    }
}
