// Stand-in for Minecraft's AttributeContainer (class_5131): the attribute instances of one entity.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_5131 {
    private final Map<class_1320, class_1324> instances = new HashMap<>();

    public class_5131(class_5132 defaults) {
        if (defaults != null)
            defaults.baseValues.forEach((attribute, base) -> method_26842(attribute).method_6192(base));
    }

    /** The entity's instance of the attribute; created at the attribute's default value when first asked for. */
    public class_1324 method_26842(class_1320 attribute) {
        // Any attribute gets an instance; Minecraft gives null for one missing from the defaults.
        return attribute == null ? null : instances.computeIfAbsent(attribute, class_1324::new);
    }

}
