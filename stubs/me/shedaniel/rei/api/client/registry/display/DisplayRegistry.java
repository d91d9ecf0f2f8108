// Stand-in for REI's DisplayRegistry: keeps the display fillers by recipe class and turns recipes into displays.
package me.shedaniel.rei.api.client.registry.display;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

import me.shedaniel.rei.api.common.display.Display;

public class DisplayRegistry {
    private final Map<Class<?>, Function<Object, ? extends Display>> fillers = new LinkedHashMap<>();

    public <T, D extends Display> void registerFiller(Class<T> typeClass, Function<T, D> filler) {
        fillers.put(typeClass, value -> filler.apply(typeClass.cast(value)));
    }

    /** The displays that the fillers registered for the value's class (or a supertype) make of it. */
    public List<Display> tryFillDisplay(Object value) {
        List<Display> displays = new ArrayList<>();
        for (Map.Entry<Class<?>, Function<Object, ? extends Display>> entry : fillers.entrySet()) {
            if (entry.getKey().isInstance(value)) {
                Display display = entry.getValue().apply(value);
                if (display != null)
                    displays.add(display);
            }
        }
        return displays;
    }
}
