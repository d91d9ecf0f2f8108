/*
 * Bundles the stats for one criminal type. DEFAULT, with 40 health, 15 armor, multipliers of 1.0
 * and null texture, model and gear, is the registry's fallback.
 */
package bond.thematic.mod.entity.living.criminal;

import java.util.function.Supplier;

import net.minecraft.class_1799;
import net.minecraft.class_2960;

public record CriminalVariant(
        class_2960 texture,
        class_2960 model,
        double health,
        double armor,
        float damageMultiplier,
        float speedMultiplier,
        Supplier<class_1799> gearOverride
) {
    public static final CriminalVariant DEFAULT =
            new CriminalVariant(null, null, 40.0, 15.0, 1.0f, 1.0f, null);
}
