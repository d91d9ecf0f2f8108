// Stand-in for Minecraft's DefaultAttributeContainer (class_5132): the base attribute values an entity type starts with.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

public class class_5132 {
    final Map<class_1320, Double> baseValues;

    class_5132(Map<class_1320, Double> baseValues) {
        this.baseValues = baseValues;
    }

    public static class class_5133 {
        private final Map<class_1320, Double> baseValues = new LinkedHashMap<>();

        public class_5133 method_26868(class_1320 attribute, double base) {
            baseValues.put(attribute, base);
            return this;
        }

        public class_5133 method_26867(class_1320 attribute) {
            return method_26868(attribute, attribute.method_6169());
        }

        public class_5132 method_26866() {
            return new class_5132(new LinkedHashMap<>(baseValues));
        }
    }
}
