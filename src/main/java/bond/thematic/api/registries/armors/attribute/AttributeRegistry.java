package bond.thematic.api.registries.armors.attribute;

import net.minecraft.class_1320;
import net.minecraft.class_1329;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

/**
 * The mod's own entity attributes, behind the DEFENSE and UTILITY stats. Players do not carry
 * them, so those two stats are read through ThematicHelper rather than applied as modifiers.
 */
public class AttributeRegistry {
    public static final class_1320 DEFENSE = new class_1329("attribute.name.thematic.defense", 1.0, 0.0, 1024.0);
    public static final class_1320 UTILITY = new class_1329("attribute.name.thematic.utility", 20.0, 0.0, 1024.0);

    /**
     * Must run during startup, while registries still accept entries. The ids become
     * thematic:defense and thematic:utility.
     */
    public static void init() {
        register("defense", DEFENSE);
        register("utility", UTILITY);
    }

    private static void register(String name, class_1320 attribute) {
        class_2378.method_10230(class_7923.field_41190, class_2960.method_43902("thematic", name), attribute);
    }
}
