/*
 * Replaces Easing.easeFromString with a three-step lookup: the lowercase-name table, then the
 * exact Ease constant name, then the lowercased name, with LINEAR when every step fails. For
 * example, "EaseOutBounce" lowercases to a table hit and gives OUTBOUNCE; "INSINE" misses the
 * table but matches through Ease.valueOf; "wobble" ends at LINEAR.
 */
package bond.thematic.api.mixin.core;

import bond.thematic.api.core.util.Ease;
import bond.thematic.api.core.util.Easing;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Overwrite;

@Mixin(Easing.class)
public class EasingMixin {

    /**
     * The map is filled once in the static block. Every key must be lowercase because lookups
     * lowercase their input first, so a mixed-case key would never be found.
     */
    private static final Map<String, Ease> EASE_MAP = new HashMap<>();
    static {
        EASE_MAP.put("linear", Ease.LINEAR);
        EASE_MAP.put("step", Ease.STEP);
        EASE_MAP.put("constant", Ease.CONSTANT);
        EASE_MAP.put("catmullrom", Ease.CATMULLROM);

        // Sine
        EASE_MAP.put("easeinsine", Ease.INSINE);
        EASE_MAP.put("easeoutsine", Ease.OUTSINE);
        EASE_MAP.put("easeinoutsine", Ease.INOUTSINE);

        // Quad
        EASE_MAP.put("easeinquad", Ease.INQUAD);
        EASE_MAP.put("easeoutquad", Ease.OUTQUAD);
        EASE_MAP.put("easeinoutquad", Ease.INOUTQUAD);

        // Cubic
        EASE_MAP.put("easeincubic", Ease.INCUBIC);
        EASE_MAP.put("easeoutcubic", Ease.OUTCUBIC);
        EASE_MAP.put("easeinoutcubic", Ease.INOUTCUBIC);

        // Quart
        EASE_MAP.put("easeinquart", Ease.INQUART);
        EASE_MAP.put("easeoutquart", Ease.OUTQUART);
        EASE_MAP.put("easeinoutquart", Ease.INOUTQUART);

        // Quint
        EASE_MAP.put("easeinquint", Ease.INQUINT);
        EASE_MAP.put("easeoutquint", Ease.OUTQUINT);
        EASE_MAP.put("easeinoutquint", Ease.INOUTQUINT);

        // Expo
        EASE_MAP.put("easeinexpo", Ease.INEXPO);
        EASE_MAP.put("easeoutexpo", Ease.OUTEXPO);
        EASE_MAP.put("easeinoutexpo", Ease.INOUTEXPO);

        // Circ
        EASE_MAP.put("easeincirc", Ease.INCIRC);
        EASE_MAP.put("easeoutcirc", Ease.OUTCIRC);
        EASE_MAP.put("easeinoutcirc", Ease.INOUTCIRC);

        // Back
        EASE_MAP.put("easeinback", Ease.INBACK);
        EASE_MAP.put("easeoutback", Ease.OUTBACK);
        EASE_MAP.put("easeinoutback", Ease.INOUTBACK);

        // Elastic
        EASE_MAP.put("easeinelastic", Ease.INELASTIC);
        EASE_MAP.put("easeoutelastic", Ease.OUTELASTIC);
        EASE_MAP.put("easeinoutelastic", Ease.INOUTELASTIC);

        // Bounce
        EASE_MAP.put("easeinbounce", Ease.INBOUNCE);
        EASE_MAP.put("easeoutbounce", Ease.OUTBOUNCE);
        EASE_MAP.put("easeinoutbounce", Ease.INOUTBOUNCE);
    }

    // Looks the name up case-insensitively, falling back to LINEAR for unknown names
    @Overwrite(remap = false)
    public static Ease easeFromString(String string) {
        if (string == null) return Ease.LINEAR;

        String key = string.toLowerCase(Locale.ROOT);
        Ease mapped = EASE_MAP.get(key);
        if (mapped != null) {
            return mapped;
        }

        // valueOf throws IllegalArgumentException for names that are not constants, so each
        // fallback sits in a catch; the exact spelling is tried before the lowercased one.
        try {
            return Ease.valueOf(string);
        } catch (IllegalArgumentException e) {
            try {
                return Ease.valueOf(key);
            } catch (IllegalArgumentException e2) {
                return Ease.LINEAR;
            }
        }
    }
}
