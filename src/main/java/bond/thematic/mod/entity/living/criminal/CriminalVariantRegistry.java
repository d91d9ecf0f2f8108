/*
 * Maps entity types to variants in a static HashMap. Registering a type again replaces its
 * variant, and looking up a type that was never registered yields CriminalVariant.DEFAULT.
 */
package bond.thematic.mod.entity.living.criminal;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.class_1299;

public class CriminalVariantRegistry {

    private static final Map<class_1299<?>, CriminalVariant> VARIANTS = new HashMap<>();

    public static void register(class_1299<?> type, CriminalVariant variant) {
        VARIANTS.put(type, variant);
    }

    public static CriminalVariant getVariant(class_1299<?> type) {
        return VARIANTS.getOrDefault(type, CriminalVariant.DEFAULT);
    }
}
