// Stand-in for Minecraft's FluidState (class_3610): a fluid with one value for each of its properties.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

public class class_3610 {
    private final class_3611 fluid;
    private final Map<class_2769<?>, Comparable<?>> values;

    public class_3610(class_3611 fluid, Map<class_2769<?>, Comparable<?>> values) {
        this.fluid = fluid;
        this.values = values;
    }

    public class_3611 method_15772() { return fluid; }

    public boolean method_15769() { return fluid.method_15794(); }

    public boolean method_15771() { return fluid.method_15793(this); }

    public int method_15761() { return fluid.method_15779(this); }

    public <T extends Comparable<T>> T method_11654(class_2769<T> property) {
        Comparable<?> value = values.get(property);
        if (value == null) throw new IllegalArgumentException("Cannot get property " + property + " as it does not exist in " + fluid);
        return property.method_11902().cast(value);
    }

    public <T extends Comparable<T>, V extends T> class_3610 method_11657(class_2769<T> property, V value) {
        // Checks only that the property exists, where Minecraft also throws for a value the
        // property does not allow.
        if (!values.containsKey(property)) throw new IllegalArgumentException("Cannot set property " + property + " as it does not exist in " + fluid);
        Map<class_2769<?>, Comparable<?>> changed = new LinkedHashMap<>(values);
        changed.put(property, value);
        return fluid.method_15783().stateFor(changed);
    }
}
