// Stand-in for Minecraft's EntityAttributeInstance (class_1324): an attribute's base value and modifiers on one entity.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

public class class_1324 {
    private final class_1320 attribute;
    private double baseValue;
    private final Map<UUID, class_1322> modifiers = new LinkedHashMap<>();

    public class_1324(class_1320 attribute) {
        this.attribute = attribute;
        this.baseValue = attribute.method_6169();
    }

    public double method_6201() { return baseValue; }

    /**
     * Unlike Minecraft, no update callback tells the owning attribute container when the base
     * value or the modifiers change.
     */
    public void method_6192(double value) { this.baseValue = value; }

    public class_1322 method_6199(UUID id) { return modifiers.get(id); }

    public void method_26837(class_1322 modifier) {
        if (modifiers.putIfAbsent(modifier.method_6189(), modifier) != null)
            throw new IllegalArgumentException("Modifier is already applied on this attribute!");
    }

    public void method_6200(UUID id) { modifiers.remove(id); }

    public void method_6202(class_1322 modifier) { modifiers.remove(modifier.method_6189()); }

    /** Base plus additions, then scaled by the multiply-base sum and each multiply-total factor. */
    public double method_6194() {
        double added = baseValue;
        for (class_1322 m : modifiers.values())
            if (m.method_6182() == class_1322.class_1323.field_6328) added += m.method_6186();
        double result = added;
        for (class_1322 m : modifiers.values())
            if (m.method_6182() == class_1322.class_1323.field_6330) result += added * m.method_6186();
        for (class_1322 m : modifiers.values())
            if (m.method_6182() == class_1322.class_1323.field_6331) result *= 1.0 + m.method_6186();
        return attribute.method_6165(result);
    }
}
