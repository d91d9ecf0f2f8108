// Stand-in for Minecraft's StatusEffect (class_1291): category and the attribute modifiers it applies; ticking is a no-op unless a subclass overrides it.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

public class class_1291 {
    private final class_4081 category;
    private final Map<class_1320, class_1322> attributeModifiers = new LinkedHashMap<>();

    /**
     * The colour is dropped; Minecraft keeps it for potion tints and particles.
     */
    protected class_1291(class_4081 category, int color) {
        this.category = category;
    }

    public boolean method_5573() { return category == class_4081.field_18271; }

    /** Called each tick that method_5552 allows. */
    public void method_5572(class_1309 entity, int amplifier) { }

    public boolean method_5552(int duration, int amplifier) { return false; }

    public class_1291 method_5566(class_1320 attribute, String uuid, double amount, class_1322.class_1323 operation) {
        attributeModifiers.put(attribute, new class_1322(UUID.fromString(uuid), "effect", amount, operation));
        return this;
    }

    /** Adds this effect's modifiers, scaled by amplifier + 1. */
    public void method_5555(class_1309 entity, class_5131 attributes, int amplifier) {
        attributeModifiers.forEach((attribute, m) -> {
            class_1324 instance = attributes.method_26842(attribute);
            instance.method_6202(m);
            instance.method_26837(new class_1322(m.method_6189(), m.method_6185(), m.method_6186() * (amplifier + 1), m.method_6182()));
        });
    }

    public void method_5562(class_1309 entity, class_5131 attributes, int amplifier) {
        attributeModifiers.forEach((attribute, m) -> attributes.method_26842(attribute).method_6202(m));
    }
}
