// Stand-in for Minecraft's PillarBlock (class_2465): a block with an axis, set from the clicked face.
package net.minecraft;

import java.util.Arrays;
import java.util.Collection;
import java.util.List;

public class class_2465 extends class_2248 {
    public static final class_2769<class_2350.class_2351> field_11459 = new class_2769<>("axis", class_2350.class_2351.class) {
        private final List<class_2350.class_2351> values = Arrays.asList(class_2350.class_2351.values());

        public Collection<class_2350.class_2351> method_11898() { return values; }
    };

    public class_2465(class_4970.class_2251 settings) {
        super(settings);
        method_9590(method_9564().method_11657(field_11459, class_2350.class_2351.field_11052));
    }

    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) { builder.method_11667(field_11459); }

    public class_2680 method_9605(class_1750 context) { return method_9564().method_11657(field_11459, context.method_8038().method_10166()); }
}
