// Stand-in for Minecraft's DirectionProperty (class_2753): a property over a set of directions.
package net.minecraft;

import java.util.Arrays;
import java.util.Collection;
import java.util.List;

public class class_2753 extends class_2769<class_2350> {
    private final List<class_2350> values;

    protected class_2753(String name, List<class_2350> values) {
        super(name, class_2350.class);
        this.values = List.copyOf(values);
    }

    public static class_2753 method_11845(String name, class_2350... values) { return new class_2753(name, Arrays.asList(values)); }

    public Collection<class_2350> method_11898() { return values; }
}
